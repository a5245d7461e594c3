package unnamed

import android.util.Log
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

class RemoteSessionConfig(
    context: CoroutineContext,
    val timeSource: TimeSource,
    val configFetcher: DataSource
) {
    /**
     * Holds null until the data source emits for the first time or the config getter fills it.
     */
    val cachedConfig = AtomicReference<SessionConfig>()

    init {
        // Keep the cached config in step with the stored values.
        CoroutineScope(context).launch {
            configFetcher.data.collect { cachedConfig.set(it) }
        }
    }

    val config: SessionConfig
        get() {
            if (cachedConfig.get() == null) {
                // Blocks the calling thread until the data source emits once.
                val newConfig = runBlocking {
                    configFetcher.data.first()
                }
                // Only set if another coroutine hasn't obtained the value before.
                while (!cachedConfig.compareAndSet(null, newConfig) && cachedConfig.get() == null) { }
            }
            return cachedConfig.get()
        }

    /**
     * Whether the cached config values are missing or out of date.
     */
    val isConfigExpired: Boolean
        get() {
            val fetchedTime = config.cacheUpdatedTime
            val cacheDuration = config.cacheDuration

            // If config values are null, the config counts as expired
            if (fetchedTime == null ||
                cacheDuration == null) {
                return true
            }

            val currentTime = timeSource.currentTime().value

            // The difference is compared in the same unit as cacheDuration. Fetched 1000, duration
            // 3600 and current 4600 gives 3600 >= 3600, which counts as expired.
            return currentTime - fetchedTime >= cacheDuration
        }

    /**
     * Stores the given config values.
     */
    suspend fun updateConfig(config: SessionConfig) {
        try {
            configFetcher.update { config }
        } catch (ex: IOException) {
            Log.w("FirebaseSessions", "Failed to update config values: $ex")
        }
    }
}
