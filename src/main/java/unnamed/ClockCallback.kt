/*
 * Last step of the TrustedTime chain: it stores the client that ClockSuccessListener passes in, so
 * ClockProvider reads it from then on.
 */
package unnamed

import com.google.android.gms.time.TrustedTimeClient

/** Keeps the TrustedTime client, once made, in [clock]. */
class ClockCallback(private val clock: ClockProvider, private val kind: Byte) : (TrustedTimeClient) -> Unit {
    override fun invoke(client: TrustedTimeClient) {
        clock.client = client
    }
}
