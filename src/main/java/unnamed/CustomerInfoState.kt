/*
 * Loading and Empty are singletons and only Loaded carries data, so a when over the three needs no
 * else branch.
 */
package unnamed

import com.revenuecat.purchases.CustomerInfo

/** What PurchaseManager knows of the customer: still loading, nothing known, or the latest info. */
sealed interface CustomerInfoState {
    data object Loading : CustomerInfoState

    data object Empty : CustomerInfoState

    data class Loaded(val customerInfo: CustomerInfo) : CustomerInfoState
}
