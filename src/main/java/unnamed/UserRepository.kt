package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/** The user's analytics identity: the user properties set by the app (e.g. "purchase_journey"). */
class UserRepository(
    val context: Context,
    val prefs: PrefsRepository,
    val storage: StorageRepository,
    val settings: AppSettings,
    val config: RepositoryConfig,
) {
    val properties = ConcurrentHashMap<String, String>()

    fun setProperty(key: String, value: String) {
        properties[key] = value
        Log.d("UserRepository", "user property $key = $value")
    }

    /** The analytics events go to the log. */
    fun logEvent(name: String) {
        Log.i("Analytics", name)
    }
}
