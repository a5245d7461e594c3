// Stand-in for InMobi's SDK entry point (com.inmobi.sdk.InMobiSdk), which no registry serves here:
// nothing in this app initializes InMobi, so it stays uninitialized; a GDPR consent handed to it
// is recorded.
package com.inmobi.sdk

import org.json.JSONObject

object InMobiSdk {
    const val IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available"

    @Volatile
    private var initialized = false

    @JvmStatic
    var gdprConsent: JSONObject? = null
        private set

    /**
     * Always false here, unlike InMobi once its init succeeds.
     */
    @JvmStatic
    fun isSDKInitialized(): Boolean = initialized

    @JvmStatic
    fun updateGDPRConsent(consent: JSONObject) {
        gdprConsent = consent
    }
}
