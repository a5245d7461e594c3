/*
 * Pairs one preferences DataStore with the article repository and a coroutine scope; the companion
 * object is empty.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope

/** The "chat" preferences DataStore with the content settings, run in its own scope. */
class ChatRepository(
    val dataStore: DataStore<Preferences>,
    val articles: ArticleRepository,
    val scope: CoroutineScope,
) {
    companion object
}
