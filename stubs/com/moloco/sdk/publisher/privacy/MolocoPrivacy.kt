// Stand-in for Moloco's privacy settings (com.moloco.sdk.publisher.privacy.MolocoPrivacy), which no
// registry serves here: it records the settings the app sets.
package com.moloco.sdk.publisher.privacy

object MolocoPrivacy {
    @JvmStatic
    var privacySettings: PrivacySettings? = null
        private set

    @JvmStatic
    fun setPrivacy(settings: PrivacySettings) {
        privacySettings = settings
    }

    class PrivacySettings(val isUserConsent: Boolean?, val isAgeRestrictedUser: Boolean?, val isDoNotSell: Boolean?)
}
