// Stand-in for Google's User Messaging Platform (UMP consent SDK), which no registry serves here:
// hands out the app's one consent state.
package com.google.android.ump

import android.content.Context

object UserMessagingPlatform {
    private val information = ConsentInformation()

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = information
}
