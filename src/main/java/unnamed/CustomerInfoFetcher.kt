/*
 * Used as a suspend function object that fetches RevenueCat customer info. It forces a current
 * fetch when fetchCurrent is true and otherwise uses the SDK's default cache policy, ignoring the
 * scope argument.
 */
package unnamed

import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.awaitCustomerInfo
import kotlinx.coroutines.CoroutineScope

class CustomerInfoFetcher(
    private val purchases: Purchases,
    private val fetchCurrent: Boolean,
) : suspend (CoroutineScope) -> CustomerInfo {
    override suspend fun invoke(scope: CoroutineScope): CustomerInfo {
        val policy = if (fetchCurrent) CacheFetchPolicy.FETCH_CURRENT else CacheFetchPolicy.default()
        return purchases.awaitCustomerInfo(policy)
    }
}
