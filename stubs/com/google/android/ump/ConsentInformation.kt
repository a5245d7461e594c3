// Stand-in for Google's User Messaging Platform consent state (UMP consent SDK), which no registry
// serves here. The state is unknown until an update is asked for; this machine has no consent form
// to show, so an update finds consent not required.
package com.google.android.ump

class ConsentInformation internal constructor() {

    @Volatile
    var consentStatus: Int = UNKNOWN
        private set

    fun canRequestAds(): Boolean = consentStatus == NOT_REQUIRED || consentStatus == OBTAINED

    /** Updates the consent state, then calls [onUpdated]. */
    fun requestConsentInfoUpdate(onUpdated: Runnable) {
        if (consentStatus == UNKNOWN) {
            consentStatus = NOT_REQUIRED
        }
        onUpdated.run()
    }

    companion object {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }
}
