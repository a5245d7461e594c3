// Stand-ins for RevenueCat's com.revenuecat.purchases.models.StoreTransaction and
// StoreReplacementMode (purchases-android).
package com.revenuecat.purchases.models

enum class StoreReplacementMode {
    WITHOUT_PRORATION, WITH_TIME_PRORATION, CHARGE_FULL_PRICE, CHARGE_PRORATED_PRICE, DEFERRED
}

/**
 * Keeps only four of the fields that RevenueCat's StoreTransaction carries.
 */
class StoreTransaction(
    val orderId: String?,
    val productIds: List<String>,
    val purchaseTime: Long,
    val purchaseToken: String,
)
