/*
 * Values move from fetch into a pending map, and activate swaps that map in as active. Reads fall
 * through from the active values to the defaults in store, and then to an empty string.
 */
package unnamed

import android.content.Context
import com.google.firebase.remoteconfig.RemoteConfigBackend
import java.util.concurrent.Executor

/**
 * The app's Remote Config: the values fetched from the backend once activated, over the defaults
 * in [store] (read from res/xml/remote_config_defaults.xml at start).
 */
class ConfigService(
    val context: Context,
    val executor: Executor,
    private val backend: RemoteConfigBackend,
) {
    val store = ConfigStore(executor)

    @Volatile
    private var fetched: Map<String, String>? = null

    @Volatile
    private var active: Map<String, String> = emptyMap()

    /** Fetches the published values; they take effect on [activate]. */
    fun fetch() {
        fetched = backend.fetch(context.packageName)
    }

    /** Makes the last fetched values active; false when nothing new was fetched. */
    fun activate(): Boolean {
        // When nothing was fetched since the last activate, the active map is kept and false is
        // returned.
        val values = fetched ?: return false
        active = values
        fetched = null
        return true
    }

    fun getString(key: String): String = active[key] ?: store.defaults[key] ?: ""

    /**
     * Example: " Yes " trims and lowercases to "yes", which is true; a missing key reads "" and is
     * false.
     */
    fun getBoolean(key: String): Boolean = getString(key).trim().lowercase() in TRUE_VALUES

    /**
     * A blank or non-numeric value, such as "12a", gives 0.
     */
    fun getLong(key: String): Long = getString(key).trim().toLongOrNull() ?: 0L

    fun isEnabled(key: String): Boolean = getBoolean(key)

    private companion object {
        val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
    }
}
