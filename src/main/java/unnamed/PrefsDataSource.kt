/*
 * Wraps one SharedPreferences file, private to the app and named after the package plus
 * "_preferences", behind typed reads and writes. Each write opens its own editor and applies it,
 * so the value changes in memory at once and reaches disk asynchronously.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's default SharedPreferences ("<package>_preferences"), with the typed reads and writes
 * the repositories over it use.
 */
class PrefsDataSource(context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences(
        context.packageName + "_preferences",
        Context.MODE_PRIVATE,
    )

    /**
     * Hands out the same instance for reads with no helper here, such as getInt.
     */
    fun prefs(): SharedPreferences = preferences

    fun contains(key: String): Boolean = preferences.contains(key)

    fun readBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun setLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun getString(key: String, defaultValue: String?): String? =
        preferences.getString(key, defaultValue)

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }
}
