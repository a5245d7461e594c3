// Stand-in for RevenueCat's com.revenuecat.purchases.Purchases (purchases-android), which no
// registry serves here. It keeps one configured instance and answers unpaid: customer info has no
// entitlements, offerings are empty and a purchase fails.
package com.revenuecat.purchases

import android.app.Activity
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.StoreTransaction

class Purchases private constructor(val configuration: PurchasesConfiguration) {

    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null
        set(value) {
            field = value
            value?.onReceived(customerInfo())
        }

    private fun customerInfo() = CustomerInfo(
        EntitlementInfos(entitlements, VerificationResult.NOT_REQUESTED),
        configuration.appUserID ?: "\$RCAnonymousID:local",
    )

    fun getCustomerInfo(fetchPolicy: CacheFetchPolicy, onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
        onSuccess(customerInfo())
    }

    fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        onSuccess(Offerings(null, emptyMap()))
    }

    fun purchase(params: PurchaseParams, onError: (PurchasesError, Boolean) -> Unit, onSuccess: (StoreTransaction, CustomerInfo) -> Unit) {
        onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "Purchases are not available"), false)
    }

    fun restorePurchases(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
        onSuccess(customerInfo())
    }

    fun showInAppMessagesIfNeeded(activity: Activity) {
    }

    companion object {
        @JvmStatic
        var logLevel: LogLevel = LogLevel.WARN

        /** The entitlements every customer info carries: none (unpaid) unless a test's own call sets them. */
        @JvmStatic
        var entitlements: Map<String, EntitlementInfo> = emptyMap()

        private var instance: Purchases? = null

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
