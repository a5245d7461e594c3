/*
 * Failure end of the TrustedTime request: it only logs, which leaves ClockProvider.client null, so
 * the device clock is read.
 */
package unnamed

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

/** Logs a TrustedTime client that could not be made; the device clock stays in use. */
class ClockFailureListener(private val kind: Byte) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Timber.w(e, "TrustedTime client could not be created")
    }
}
