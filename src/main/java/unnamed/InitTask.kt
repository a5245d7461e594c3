/*
 * Runs as a Runnable: it asks UMP to refresh the consent information and, in the block passed
 * along, starts MobileAds only if ads may be requested.
 */
package unnamed

import android.content.Context
import com.elsavik.peepreader.line.startup.MobileAdsInitializer
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.UserMessagingPlatform
import timber.log.Timber

/** Starts the ads SDK once the consent state is known and lets ads be requested. */
class InitTask(
    private val initializer: MobileAdsInitializer,
    private val context: Context,
) : Runnable {
    override fun run() {
        val consent = UserMessagingPlatform.getConsentInformation(context)
        consent.requestConsentInfoUpdate {
            if (consent.canRequestAds()) {
                // A failing initialize is logged and swallowed, so the failure goes no further
                // than this block.
                runCatching { MobileAds.initialize(context) }
                    .onFailure { Timber.e(it, "MobileAds initialization failed") }
            }
        }
    }
}
