/*
 * ClockSuccessListener hands the client to ClockCallback, which sets client here; every
 * currentTimeMillis call then reads whatever is set.
 */
package unnamed

import com.google.android.gms.time.TrustedTimeClient
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the TrustedTime client once TrustedTimeInitializer has created it, and tells the time from
 * it, falling back to the device clock until then or when it knows no trusted time.
 */
class ClockProvider {

    /** Set by the first TrustedTimeInitializer run, so the client is created once per process. */
    val started = AtomicBoolean(false)

    /**
     * Volatile because the client is set from a task callback and may be read from any thread.
     */
    @Volatile
    var client: TrustedTimeClient? = null

    fun currentTimeMillis(): Long =
        client?.computeCurrentUnixEpochMillis() ?: System.currentTimeMillis()
}
