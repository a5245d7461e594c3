/*
 * Clears the whole message table on the IO dispatcher, while the chat, draft and search history
 * rows stay stored.
 */
package aa

import com.elsavik.peepreader.line.infra.db.dao.MessageDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes every message, which empties the recent chat list. */
class DeleteAllChatUseCase(private val messageDao: MessageDao) {

    suspend operator fun invoke() = withContext(Dispatchers.IO) { messageDao.deleteAll() }
}
