/*
 * Removes one chat's rows from three tables, on the IO dispatcher so the caller's thread is never
 * blocked.
 */
package aa

import com.elsavik.peepreader.line.infra.db.PeepReaderDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import l6.ChatId

/** Deletes one chat: its messages, its reply draft and the chat itself, together. */
class DeleteChatUseCase(private val database: PeepReaderDatabase) {

    suspend operator fun invoke(chatId: ChatId) = withContext(Dispatchers.IO) {
        // One transaction, so a failure in any delete rolls back all three and no chat is left
        // half removed.
        database.runInTransaction {
            database.messageDao().delete(chatId.id)
            database.draftDao().delete(chatId.id)
            database.chatDao().delete(chatId.id)
        }
    }
}
