/*
 * Returns the cached native ad while it is under an hour old. Otherwise it loads a new ad and
 * caches it. All of this runs under the shared cache mutex, so fills run one at a time. The
 * version read before loading is compared afterwards; if it changed meanwhile, the fresh ad is
 * destroyed and null is returned.
 */
package unnamed

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

class NativeAdCacheFill(
    private val requestId: Long,
    private val cache: SyncScheduler,
) {
    suspend fun fill(): NativeAd? {
        val mutex = cache.mutex
        mutex.lock()
        try {
            val now = cache.clock.millis()
            val currentCache = cache.entry
            // A cached ad is reused for up to one hour.
            if (currentCache != null && now - currentCache.timeMillis < 3_600_000L) {
                return currentCache.ad
            }
            val expectedLastVersion = synchronized(cache.lock) { cache.lastVersion }
            val newAd = Delayer.awaitWithin(requestId, AdTaskCoroutine(expectedLastVersion, null, cache))
            val isLastVersionSame = synchronized(cache.lock) { expectedLastVersion == cache.lastVersion }
            if (newAd != null) {
                if (!isLastVersionSame) {
                    newAd.destroy()
                    ConsentLog.Log2.log("Discarded a native ad loaded before clear().")
                    return null
                }
                // The previously cached ad is destroyed before its entry is replaced, so the old
                // ad is not left alive after it stops being reachable.
                cache.entry?.ad?.destroy()
                cache.entry = CachedAd(newAd, cache.clock.millis())
                ConsentLog.Log2.log("Cache is filled.")
                return newAd
            }
            return null
        } finally {
            mutex.unlock(null)
        }
    }
}
