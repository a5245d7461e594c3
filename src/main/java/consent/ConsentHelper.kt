/*
 * Asks the consent SDK to refresh its consent information, then turns the status it reports into
 * one call on the given listener. NOT_REQUIRED goes to onConsentNotRequired. Every other status
 * goes to onConsentStatusUpdated, as NON_PERSONALIZED or as UNKNOWN.
 */
package consent

import android.content.Context
import com.google.ads.consent.ConsentStatus
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** Asks the consent SDK for the user's ads consent and tells the listener what it found. */
class ConsentHelper(private val context: Context) {

    interface ConsentListener {
        fun onFailure(message: String?)
        fun onConsentStatusUpdated(consentStatus: ConsentStatus?)
        fun onConsentNotRequired()
    }

    fun requestConsentStatus(listener: ConsentListener) {
        val information = UserMessagingPlatform.getConsentInformation(context)
        try {
            information.requestConsentInfoUpdate {
                when (information.consentStatus) {
                    ConsentInformation.NOT_REQUIRED -> listener.onConsentNotRequired()
                    // A consent obtained through the SDK's form does not say it allowed
                    // personalized ads.
                    ConsentInformation.OBTAINED -> listener.onConsentStatusUpdated(ConsentStatus.NON_PERSONALIZED)
                    else -> listener.onConsentStatusUpdated(ConsentStatus.UNKNOWN)
                }
            }
        } catch (e: RuntimeException) {
            // A RuntimeException raised inside the try reaches the listener as onFailure; its
            // message may be null, which the listener's signature allows.
            listener.onFailure(e.message)
        }
    }
}
