// Stand-in for the ad SDK's event log: the device data its events carry and the recorder that
// sends them to the SDK's server, one of each per process. Nothing is sent here: there is no server.
package jp.lorlevik.fluctsdk.shared.logevent

import android.content.Context

class LogEventDataProvider private constructor(val applicationContext: Context) {
    companion object {
        private var instance: LogEventDataProvider? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context) =
            instance ?: LogEventDataProvider(context.applicationContext).also { instance = it }
    }
}

class LogEventRecorder private constructor() {
    companion object {
        private val instance = LogEventRecorder()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
