// Stand-in for Google's User Messaging Platform consent state (UMP consent SDK), which no registry
// serves here. The state is unknown until an update is asked for; this machine has no consent form
// to show, so an update finds consent not required.
package com.google.android.ump

import android.app.Activity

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

    /** Updates the consent state for [activity]'s user, then tells [onSuccess]; nothing here fails. */
    fun requestConsentInfoUpdate(
        activity: Activity,
        parameters: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        // The UMP SDK sends parameters with a network request and can report a FormError. Here
        // parameters and onFailure go unused, and an UNKNOWN status simply becomes NOT_REQUIRED.
        requestConsentInfoUpdate { onSuccess.onConsentInfoUpdateSuccess() }
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    companion object {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }
}
