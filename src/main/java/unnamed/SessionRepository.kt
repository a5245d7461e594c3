/*
 * Holds the DataStore of preferences that the session values live in.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The "session" preferences DataStore. */
class SessionRepository(val dataStore: DataStore<Preferences>) {
    companion object
}
