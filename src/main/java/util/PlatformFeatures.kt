package util

import android.os.Build

object PlatformFeatures {
    /** POST_NOTIFICATIONS is a runtime permission from Android 13 (API 33). */
    @JvmStatic
    fun hasPostNotification(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
