/*
 * Success end of the TrustedTime client task: it only forwards the new client to the callback,
 * such as ClockCallback, which stores it in ClockProvider.
 */
package unnamed

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.time.TrustedTimeClient

/** Hands the TrustedTime client to [callback]. */
class ClockSuccessListener(
    private val callback: (TrustedTimeClient) -> Unit,
    private val kind: Byte,
) : OnSuccessListener<TrustedTimeClient> {
    override fun onSuccess(client: TrustedTimeClient) {
        callback(client)
    }
}
