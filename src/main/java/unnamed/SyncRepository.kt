package unnamed

import com.revenuecat.purchases.VerificationResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SyncRepository(val network: NetworkClient, val api: ApiService, val dispatcher: CoroutineDispatcher) {

    /** The app-lock features the user has: the biometric lock with an active "subscription". */
    suspend fun loadFeatures(): Set<LockFeature> = withContext(dispatcher) {
        val purchases = network.purchases
        purchases.syncPurchases(false)
        val info = (purchases.customerInfoState.value as? CustomerInfoState.Loaded)?.customerInfo
        val premium = info?.entitlements?.takeIf { it.verification != VerificationResult.FAILED }
            ?.active?.get("subscription")?.isActive == true
        if (premium) setOf(LockFeature.BiometricLock) else emptySet()
    }
}
