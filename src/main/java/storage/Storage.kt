/*
 * StoragePermissions splits on Android 11 (API 30): below it only requiresFilePermission is true,
 * from it only requiresStorageAccess is true, so exactly one holds. StorageAccessHelper checks and
 * keeps the tree grant.
 */
package storage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import timber.log.Timber
import unnamed.ExternalStorageUriResolver

/** What the platform asks before LINE's folder may be read. */
object StoragePermissions {
    /** Up to Android 10 the folder is read as files with the storage permission. */
    @JvmStatic
    fun requiresFilePermission(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.R

    /** From Android 11 on, Android/data is read only through a storage-access grant. */
    @JvmStatic
    fun requiresStorageAccess(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

/** The storage-access grant on LINE's folder. */
class StorageAccessHelper(private val context: Context, private val resolver: ExternalStorageUriResolver) {

    fun hasAccess(): Boolean = resolver.hasPersistedTreePermission()

    /** Keeps the read grant on the tree the user picked; a uri that grants nothing is logged. */
    fun saveAccessUri(uri: Uri) {
        try {
            // Persisting keeps the read grant across restarts. A uri without a persistable grant
            // throws SecurityException, which is logged and leaves nothing kept.
            context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
            Timber.e(e)
        }
    }
}
