/*
 * Reads premium status from PurchaseManager's cached customer info after asking it to sync, and
 * passes purchases, restores and in-app messages through to it. Status answers are false, and the
 * customer is null, whenever that state is not Loaded. Its own scope on the main dispatcher runs
 * the fire-and-forget work and the Rx bridge.
 */
package com.elsavik.peepreader.line

import android.app.Activity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesTransactionException
import com.revenuecat.purchases.VerificationResult
import com.revenuecat.purchases.models.StoreTransaction
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.CustomerInfoState
import unnamed.PurchaseManager

/** The screens' premium client: the "subscription" entitlement, purchase and restore, over PurchaseManager. */
class RevenueCatClient(private val purchaseManager: PurchaseManager) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later calls can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** True when the "subscription" entitlement is active and its verification did not fail. */
    suspend fun isPremium(): Boolean {
        // Only the state left after the sync is judged; a state that is not Loaded gives false.
        purchaseManager.syncPurchases(false)
        return currentInfo()?.let(::isPremium) == true
    }

    /** Like [isPremium], fetching the customer info afresh. */
    suspend fun fetchPremiumStatus(): Boolean {
        purchaseManager.syncPurchases(true)
        return currentInfo()?.let(::isPremium) == true
    }

    /** [fetchPremiumStatus] for Rx callers: one answer, or the error the fetch threw. */
    fun isSubscribed(): Single<Boolean> = Single.create { emitter ->
        scope.launch { runCatching { fetchPremiumStatus() }.fold(emitter::onSuccess) { emitter.tryOnError(it) } }
    }

    /** The customer whose info was fetched afresh, or null when none could be fetched. */
    suspend fun fetchCustomer(): Customer? {
        purchaseManager.syncPurchases(true)
        // Null when the state is not Loaded; otherwise the id is the customer's original app user
        // id.
        return currentInfo()?.let { Customer(AppUserId(it.originalAppUserId)) }
    }

    /**
     * Returns at once; the messages are shown from the scope, and any failure is only logged.
     */
    fun onPremiumContentShown(activity: Activity) {
        scope.launch {
            runCatching { purchaseManager.showInAppMessages(activity) }.onFailure { Timber.e(it) }
        }
    }

    /** The transaction of a purchase that left the entitlement active; null when the user cancelled. */
    suspend fun purchase(activity: Activity, pkg: Package, offeringId: String?): StoreTransaction? {
        // offeringId is only logged.
        Timber.d("purchase ${pkg.identifier} (current offering $offeringId)")
        return try {
            purchaseManager.purchaseSubscription(activity, pkg)
        } catch (e: PurchasesTransactionException) {
            // A cancel by the user is a normal null result; every other purchase error reaches the
            // caller.
            if (e.userCancelled) null else throw e
        }
    }

    /** The restored customer info, or null when nothing premium was restored. */
    suspend fun restore(): CustomerInfo? = purchaseManager.restore().takeIf(::isPremium)

    /**
     * Any state other than Loaded gives null.
     */
    private fun currentInfo(): CustomerInfo? =
        (purchaseManager.customerInfoState.value as? CustomerInfoState.Loaded)?.customerInfo

    /** A RevenueCat customer: data.value is its app user id. */
    class Customer(val data: AppUserId)

    @JvmInline
    value class AppUserId(val value: String)

    /**
     * Any verification result except FAILED passes, including NOT_REQUESTED, so unverified info
     * can still count as premium.
     */
    companion object {
        /** True when the "subscription" entitlement is active and its verification did not fail. */
        @JvmStatic
        fun isPremium(info: CustomerInfo): Boolean =
            info.entitlements.takeIf { it.verification != VerificationResult.FAILED }
                ?.active?.get("subscription")?.isActive == true
    }
}
