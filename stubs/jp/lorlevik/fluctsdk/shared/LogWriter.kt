// Stand-in for the ad SDK's log writer: warnings go to the device log, under the tag given after
// an optional prefix.
package jp.lorlevik.fluctsdk.shared

import android.util.Log

interface LogWriter {
    fun warn(tag: String, message: String)
}

class LogWriterImpl(private val tagPrefix: String?, private val enabled: Boolean?) : LogWriter {
    override fun warn(tag: String, message: String) {
        if (enabled != false) Log.w((tagPrefix ?: "") + tag, message)
    }
}
