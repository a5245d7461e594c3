/*
 * With kind 0 it asks the billing client to sync; any other kind hands a
 * PurchaseNotAvailableException to consumePending.
 */
package unnamed

import com.elsavik.peepreader.line.ui.premium.PurchaseNotAvailableException

class PurchaseFlowLambda(
    private val host: PremiumViewModel,
    private val kind: Byte,
) {
    suspend fun invoke() {
        if (kind == 0.toByte()) {
            host.billing.client.sync(true)
        } else {
            host.lifecycleDelegate.consumePending(PurchaseNotAvailableException())
        }
    }
}
