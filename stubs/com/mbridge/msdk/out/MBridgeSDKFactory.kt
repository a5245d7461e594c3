// Stand-in for Mintegral's SDK (com.mbridge.msdk.out.MBridgeSDKFactory and its SDK object), which
// no registry serves here: one SDK object that records the consent status the app sets.
package com.mbridge.msdk.out

import android.content.Context

class MBridgeSDK internal constructor() {
    /** The last consent status set: 1 granted, 0 not granted, -1 never set. */
    @Volatile
    var consentStatus: Int = -1
        private set

    fun setConsentStatus(context: Context, status: Int) {
        consentStatus = status
    }
}

object MBridgeSDKFactory {
    private val sdk = MBridgeSDK()

    @JvmStatic
    fun getMBridgeSDK(): MBridgeSDK = sdk
}
