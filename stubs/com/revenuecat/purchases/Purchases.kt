// Stand-in for RevenueCat's com.revenuecat.purchases.Purchases (purchases-android), which no
// registry serves here. It keeps one configured instance. Its offerings are built from the
// configuration's catalogue (or one a test sets). A purchase of a catalogue package completes as a
// store transaction, but it answers unpaid: no "subscription" entitlement becomes active unless a
// test calls setPaidForTesting(true).
package com.revenuecat.purchases

import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.StoreTransaction

class Purchases private constructor(val configuration: PurchasesConfiguration) {

    private val catalogue: List<Package> get() = testCatalogue ?: configuration.catalogue

    /** Products bought through this instance, latest last. */
    private val purchasedProductIds = mutableListOf<String>()

    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null
        set(value) {
            field = value
            value?.onReceived(customerInfo())
        }

    private fun customerInfo(): CustomerInfo {
        val productId = purchasedProductIds.lastOrNull()
        val entitlements = if (paid && productId != null) {
            mapOf(
                "subscription" to EntitlementInfo(
                    "subscription", true, true, PeriodType.NORMAL, null, productId, null,
                )
            )
        } else {
            emptyMap()
        }
        val verification = if (configuration.verificationMode == EntitlementVerificationMode.DISABLED) {
            VerificationResult.NOT_REQUESTED
        } else {
            VerificationResult.VERIFIED
        }
        return CustomerInfo(
            EntitlementInfos(entitlements, verification),
            configuration.appUserID ?: "\$RCAnonymousID:local",
        )
    }

    fun getCustomerInfo(fetchPolicy: CacheFetchPolicy, onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
        onSuccess(customerInfo())
    }

    fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        val all = catalogue.groupBy { it.offering }.mapValues { (id, packages) -> Offering(id, packages) }
        onSuccess(Offerings(catalogue.firstOrNull()?.let { all[it.offering] }, all))
    }

    fun purchase(params: PurchaseParams, onError: (PurchasesError, Boolean) -> Unit, onSuccess: (StoreTransaction, CustomerInfo) -> Unit) {
        val product = params.packageToPurchase.product
        if (catalogue.none { it.product.id == product.id }) {
            onError(PurchasesError(PurchasesErrorCode.ProductNotAvailableForPurchaseError, "${product.id} is not sold"), false)
            return
        }
        purchasedProductIds += product.id
        val time = System.currentTimeMillis()
        val transaction = StoreTransaction("GPA.local-${purchasedProductIds.size}", listOf(product.id), time, "token-$time")
        val info = customerInfo()
        updatedCustomerInfoListener?.onReceived(info)
        onSuccess(transaction, info)
    }

    fun restorePurchases(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
        onSuccess(customerInfo())
    }

    fun showInAppMessagesIfNeeded(activity: Activity) {
    }

    companion object {
        @JvmStatic
        var logLevel: LogLevel = LogLevel.WARN

        private var instance: Purchases? = null

        private var testCatalogue: List<Package>? = null

        private var paid = false

        /** Test-only: the packages every instance sells in place of its configuration's catalogue. */
        @VisibleForTesting
        @JvmStatic
        fun setCatalogueForTesting(packages: List<Package>?) {
            testCatalogue = packages
        }

        /** Test-only: whether a purchase grants the "subscription" entitlement. */
        @VisibleForTesting
        @JvmStatic
        fun setPaidForTesting(paid: Boolean) {
            this.paid = paid
        }

        @JvmStatic
        val isConfigured: Boolean
            @Synchronized get() = instance != null

        @JvmStatic
        val sharedInstance: Purchases
            @Synchronized get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        @JvmStatic
        @Synchronized
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}
