/*
 * Wraps the RevenueCat Purchases client behind a Deferred, so every call waits until the client
 * exists and this object is its customer-info listener. Each fetched, purchased or restored
 * CustomerInfo is published into customerInfoState as Loaded. Sync runs under a mutex with a
 * ten-second timeout and falls back to Empty on failure. A purchase first reads the active
 * subscription to name the product being replaced. trackPurchaseJourney turns the "subscription"
 * entitlement into a Journey name sent as an analytics property.
 */
package unnamed

import android.app.Activity
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.VerificationResult
import com.revenuecat.purchases.awaitCustomerInfo
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.awaitPurchase
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.StoreReplacementMode
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.restorePurchasesWith
import dagger.Lazy
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

class PurchaseManager(
    private val settings: PrefsRepository,
    private val analytics: UserRepository,
    private val dataSource: ChatRepository,
    private val purchases: Lazy<Purchases>,
    context: CoroutineContext,
) : UpdatedCustomerInfoListener {

    /** A flow that emits the customer info state */
    val customerInfoState = MutableStateFlow<CustomerInfoState>(CustomerInfoState.Loading)

    /**
     * Only syncPurchases takes this lock, so concurrent syncs run one after another; the other
     * methods do not wait for it.
     */
    private val purchaseMutex = Mutex()

    private val purchasesProvider: Deferred<Purchases>

    init {
        // SupervisorJob keeps a failed async from cancelling the startup restore, and the restore
        // from cancelling it; a failure stays in the Deferred and is rethrown by each await.
        val scope = CoroutineScope(SupervisorJob() + context)
        // Every call awaits this Deferred, so the listener is registered before any Purchases call
        // made through this class. purchases.get() configures RevenueCat (tag 13) on first use.
        purchasesProvider = scope.async {
            purchases.get().also { it.updatedCustomerInfoListener = this@PurchaseManager }
        }
        // Startup restore; restorePurchases catches an unavailable client itself, so this launch
        // does not fail on it.
        scope.launch {
            restorePurchases()
        }
    }

    suspend fun getActiveSubscriptions(forceRefresh: Boolean): List<SubscribingPlanInfo> {
        // FETCH_CURRENT bypasses RevenueCat's cache; otherwise the library's default policy
        // decides.
        val cachePolicy = if (forceRefresh) CacheFetchPolicy.FETCH_CURRENT else CacheFetchPolicy.default()
        val customerInfo = purchasesProvider.await().awaitCustomerInfo(cachePolicy)
        updateCustomerInfoState(customerInfo)
        // Entitlements with FAILED verification yield an empty list, the same as having no active
        // entitlements.
        return customerInfo.entitlements
            .takeIf { it.verification != VerificationResult.FAILED }
            ?.active
            ?.map {
                val premiumPlanId = PremiumPlanId(
                    it.value.productIdentifier.let { product ->
                        val plan = it.value.productPlanIdentifier
                        // For example, product "pro" with plan "p1m" gives "pro:p1m"; with no plan
                        // the id is just "pro".
                        if (plan != null) "$product:$plan" else product
                    }
                )
                SubscribingPlanInfo(premiumPlanId, it.value.periodType)
            }.orEmpty()
    }

    suspend fun fetchOfferings(): Offerings {
        return purchasesProvider.await().awaitOfferings()
    }

    fun clearCustomerInfo() {
        // A Loaded state is kept as it is, so a failed refresh never hides customer info that was
        // already shown; any other state becomes Empty.
        customerInfoState.update { (it as? CustomerInfoState.Loaded) ?: CustomerInfoState.Empty }
    }

    suspend fun purchaseSubscription(
        activity: Activity,
        packageToPurchase: Package,
    ): StoreTransaction {
        // This is a forced refresh, so it also republishes customer info. The first active plan
        // becomes oldProductId, and the store replaces it without proration; with no active plan
        // it is a plain purchase.
        val planId = getActiveSubscriptions(true).firstOrNull()?.premiumPlanId
        val params = PurchaseParams.Builder(activity, packageToPurchase)
            .replacementMode(StoreReplacementMode.WITHOUT_PRORATION)
            .apply {
                planId?.let { oldProductId(planId.value) }
            }
            .build()
        val result = purchasesProvider.await().awaitPurchase(params)
        updateCustomerInfoState(result.customerInfo)
        // The purchase counts only if the "subscription" entitlement is active and verification
        // did not FAIL. Otherwise error throws IllegalStateException after the new customer info
        // has already been published.
        val isPremiumActive = result.customerInfo.entitlements.takeIf {
            it.verification != VerificationResult.FAILED
        }?.active?.get("subscription")?.isActive == true
        return if (isPremiumActive) {
            result.storeTransaction
        } else {
            error("Entitlement subscription is not active")
        }
    }

    suspend fun syncPurchases(forced: Boolean) {
        purchaseMutex.withLock {
            // Existing Loaded info stays visible during the fetch; any other state shows Loading.
            customerInfoState.update { (it as? CustomerInfoState.Loaded) ?: CustomerInfoState.Loading }
            try {
                val purchases = purchasesProvider.await()
                // After 10 seconds this gives null, and the state becomes Empty unless it is
                // already Loaded.
                val customerInfo = withTimeoutOrNull(10_000L.milliseconds) {
                    purchases.awaitCustomerInfo(
                        if (forced) CacheFetchPolicy.FETCH_CURRENT else CacheFetchPolicy.default()
                    )
                }
                if (customerInfo != null) {
                    updateCustomerInfoState(customerInfo)
                } else {
                    clearCustomerInfo()
                }
            } catch (e: CancellationException) {
                clearCustomerInfo()
                throw e
            } catch (e: Throwable) {
                clearCustomerInfo()
                throw e
            }
        }
    }

    suspend fun restorePurchases() {
        // Runs only when the "purchase_restored" flag is false and the FIRST_SHOW_INITIAL_SETTINGS
        // milestone is absent.
        if (settings.store.readBoolean("purchase_restored", false) ||
            settings.contains(MilestoneType.FIRST_SHOW_INITIAL_SETTINGS)
        ) {
            return
        }

        val purchases = try {
            purchasesProvider.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(e, "Skip restorePurchases because Purchases is unavailable")
            return
        }
        // The call is callback-based: this returns without waiting, errors are dropped, and a
        // success publishes its info later.
        purchases.restorePurchasesWith(
            onError = { },
            onSuccess = { customerInfo ->
                updateCustomerInfoState(customerInfo)
            },
        )
    }

    /** Restores the store's purchases into RevenueCat and publishes the customer info it returns. */
    suspend fun restore(): CustomerInfo {
        val purchases = purchasesProvider.await()
        // Bridges the callback into a suspension; an error resumes as PurchasesException, thrown
        // from restore.
        val customerInfo = suspendCoroutine { cont ->
            purchases.restorePurchasesWith(
                onError = { cont.resumeWithException(PurchasesException(it)) },
                onSuccess = { cont.resume(it) },
            )
        }
        updateCustomerInfoState(customerInfo)
        return customerInfo
    }

    suspend fun showInAppMessages(activity: Activity) {
        purchasesProvider.await().showInAppMessagesIfNeeded(activity)
    }

    suspend fun refreshEntitlements(
        journeyState: PurchaseJourneyState,
    ) {
        // Uses the default cache policy, then tracks the journey with the caller's state.
        val customerInfo = purchasesProvider.await().awaitCustomerInfo()
        updateCustomerInfoState(customerInfo)
        trackPurchaseJourney(customerInfo.entitlements, journeyState)
    }

    /**
     * @param customerInfo CustomerInfo instance
     */
    fun updateCustomerInfoState(customerInfo: CustomerInfo) {
        // Failed verification is only logged; the info is still published as Loaded, so readers
        // check verification themselves.
        if (customerInfo.entitlements.verification == VerificationResult.FAILED) {
            Timber.w("Verification failed, ${customerInfo.originalAppUserId}")
        }
        val state = CustomerInfoState.Loaded(customerInfo)
        customerInfoState.value = state
    }

    fun trackPurchaseJourney(
        entitlements: EntitlementInfos,
        journeyState: PurchaseJourneyState,
    ) {
        val subscription = entitlements.all["subscription"]
        // Without a "subscription" entitlement, the journey simply mirrors the caller's state.
        val journey = if (subscription == null) {
            when (journeyState) {
                PurchaseJourneyState.Fresh -> Journey.Fresh
                PurchaseJourneyState.Restart -> Journey.Restart
                PurchaseJourneyState.Foreground -> Journey.Foreground
            }
        } else if (entitlements.active.isEmpty()) {
            if (subscription.expirationDate != null
                && subscription.periodType == PeriodType.TRIAL
            ) {
                Journey.Expired
            } else if (subscription.expirationDate != null
                && subscription.periodType == PeriodType.INTRO
            ) {
                Journey.OnIntro
            } else if (subscription.expirationDate != null
                && subscription.periodType == PeriodType.NORMAL
            ) {
                Journey.Terminated
            } else {
                Journey.Default
            }
        } else if (subscription.expirationDate == null && !subscription.willRenew) {
            Journey.Forever
        } else {
            // For example, TRIAL with willRenew true gives Trialing, and TRIAL with willRenew
            // false gives Pro; any other period type gives Default.
            val dismiss = subscription.periodType to subscription.willRenew
            // first: journey while renewing, second: journey once renewal is off
            val journeys = when (dismiss.first) {
                PeriodType.TRIAL -> Journey.Trialing to Journey.Pro
                PeriodType.INTRO -> Journey.InIntro to Journey.Free
                PeriodType.NORMAL -> Journey.Pending to Journey.Yearly
                else -> null
            }
            if (journeys == null) {
                Journey.Default
            } else if (dismiss.second) {
                journeys.first
            } else {
                journeys.second
            }
        }
        val name = journey.name
        Timber.d("purchaseJourney: $name")
        // The enum constant's name is the value of the "purchase_journey" property.
        analytics.setProperty("purchase_journey", name)
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        // RevenueCat pushes updates here; each is published and always tracked as a Foreground
        // journey.
        updateCustomerInfoState(customerInfo)
        trackPurchaseJourney(customerInfo.entitlements, PurchaseJourneyState.Foreground)
    }
}
