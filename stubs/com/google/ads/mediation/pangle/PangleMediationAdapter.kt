// Stand-in for Pangle's Google Mobile Ads mediation adapter (com.google.ads.mediation.pangle),
// which no registry serves here: it records the personalized-ads consent the app hands it.
package com.google.ads.mediation.pangle

object PangleMediationAdapter {
    /** The last consent set: 1 granted, 0 not granted, -1 never set. */
    @JvmStatic
    var paConsent: Int = -1
        private set

    @JvmStatic
    fun setPAConsent(consent: Int) {
        paConsent = consent
    }
}
