// Stand-in for Google Mobile Ads' entry point (play-services-ads), which no registry serves here:
// initialize starts the SDK once per process.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @Volatile
    @JvmStatic
    var isInitialized: Boolean = false
        private set

    @JvmStatic
    fun initialize(context: Context) {
        // Only sets the flag here; the library actually starts the SDK.
        isInitialized = true
    }
}
