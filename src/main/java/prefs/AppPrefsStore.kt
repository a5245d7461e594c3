/*
 * Reads and writes boolean flags in a PrefsDataSource. Missing keys read as false, except
 * post_notification_request_enabled, which reads true. acknowledgeNotice and
 * disablePostNotificationRequest each set one flag, and nothing here sets it back.
 */
package prefs

import unnamed.PrefsDataSource

/** The app's settings and notice flags the screens read from the default preferences. */
class AppPrefsStore(private val store: PrefsDataSource) {

    /** Links open in the app's own browser view only when the user turned it on. */
    fun isInAppBrowserEnabled(): Boolean = store.readBoolean("in_app_browser_enabled", false)

    /** True once the first-launch notice has been acknowledged. */
    fun hasLaunchedBefore(): Boolean = store.readBoolean("first_launch_notice_acknowledged", false)

    fun acknowledgeNotice() = store.putBoolean("first_launch_notice_acknowledged", true)

    /** The app asks for the notification permission until it has asked once. */
    fun isPostNotificationRequestEnabled(): Boolean = store.readBoolean("post_notification_request_enabled", true)

    fun disablePostNotificationRequest() = store.putBoolean("post_notification_request_enabled", false)
}
