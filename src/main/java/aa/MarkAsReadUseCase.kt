/*
 * Clears the unread flag of one chat's messages on the IO dispatcher; other chats and already read
 * messages stay untouched.
 */
package aa

import com.elsavik.peepreader.line.infra.db.dao.MessageDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import l6.ChatId

/** Marks every message of one chat read. */
class MarkAsReadUseCase(private val messageDao: MessageDao) {

    suspend operator fun invoke(chatId: ChatId) = withContext(Dispatchers.IO) { messageDao.markRead(chatId.id) }
}
