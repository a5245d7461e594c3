/*
 * Compares the version code stored under updated_dialog_version with the installed one. markShown
 * stores the installed code, so shouldShow stays false until that code grows.
 */
package dialog

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import prefs.AppPrefsStore
import unnamed.PrefsDataSource

/** The "app updated" dialog shows once per version, to a user who had the app before. */
class UpdatedDialogHelper(private val context: Context, private val store: PrefsDataSource, appPrefsStore: AppPrefsStore) {

    /**
     * Read once, when the helper is built.
     */
    private val launchedBefore = appPrefsStore.hasLaunchedBefore()

    private fun currentVersion(): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    fun shouldShow(): Boolean {
        if (!launchedBefore) {
            // A new install starts on the current version: nothing to tell about it.
            markShown()
            return false
        }
        // E.g. stored 41 and installed 42 gives true; after markShown both are 42, giving false.
        return store.getLong("updated_dialog_version", 0L) < currentVersion()
    }

    fun markShown() = store.setLong("updated_dialog_version", currentVersion())
}
