package prefs

import unnamed.PrefsDataSource

/** The app's settings the screens read from the default preferences. */
class AppPrefsStore(private val store: PrefsDataSource) {

    /** Links open in the app's own browser view only when the user turned it on. */
    fun isInAppBrowserEnabled(): Boolean = store.readBoolean("in_app_browser_enabled", false)
}
