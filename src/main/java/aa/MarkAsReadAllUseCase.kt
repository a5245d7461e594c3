/*
 * Clears the unread flag of every stored message off the main thread, which zeroes each chat's
 * unread count.
 */
package aa

import com.elsavik.peepreader.line.infra.db.dao.MessageDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Marks the messages of every chat read. */
class MarkAsReadAllUseCase(private val messageDao: MessageDao) {

    suspend operator fun invoke() = withContext(Dispatchers.IO) { messageDao.markAllRead() }
}
