/*
 * Wraps one preferences DataStore, with an empty companion object.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The "cache" preferences DataStore. */
class CacheRepository(val dataStore: DataStore<Preferences>) {
    companion object
}
