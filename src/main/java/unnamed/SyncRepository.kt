/*
 * Derives the app-lock features from the RevenueCat purchases state, running on the given
 * dispatcher.
 */
package unnamed

import com.elsavik.peepreader.line.RevenueCatClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SyncRepository(val network: NetworkClient, val api: ApiService, val dispatcher: CoroutineDispatcher) {

    /** The app-lock features the user has: the biometric lock with an active "subscription". */
    suspend fun loadFeatures(): Set<LockFeature> = withContext(dispatcher) {
        val purchases = network.purchases
        purchases.syncPurchases(false)
        // The state is read right after the sync; when it is not Loaded, the result is the empty
        // set.
        val info = (purchases.customerInfoState.value as? CustomerInfoState.Loaded)?.customerInfo
        if (info != null && RevenueCatClient.isPremium(info)) setOf(LockFeature.BiometricLock) else emptySet()
    }
}
