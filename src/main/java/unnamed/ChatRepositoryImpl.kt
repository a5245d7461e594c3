/*
 * Reads and saves chat rows through the DAO on the given dispatcher, writing each chat's icon
 * through ChatStorage before the row. save merges a notification into any stored row, so fields
 * that the notification lacks keep their stored values.
 */
package unnamed

import com.elsavik.peepreader.line.infra.db.dao.ChatDao
import com.elsavik.peepreader.line.infra.db.entity.ChatEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import l6.ChatId

/** The chats captured from LINE's notifications, with their icons. */
class ChatRepositoryImpl(
    @JvmField val dao: ChatDao,
    @JvmField val storage: ChatStorage,
    @JvmField val dispatcher: CoroutineDispatcher,
) {
    suspend fun fetch(chatId: ChatId): ChatEntity? = withContext(dispatcher) { dao.find(chatId.id) }

    /**
     * Saves the chat of a notification and its icon. A chat seen before keeps its notification
     * setting; a new chat starts enabled.
     */
    suspend fun save(status: StatusNotification, icon: android.graphics.Bitmap?) = withContext(dispatcher) {
        // If writing the icon throws, the row is not saved.
        storage.save(status.chatId, icon)
        val existing = dao.find(status.chatId.id)
        // Example: for a stored row with shouldNotify false and a notification without a hidden
        // title, the saved row keeps the stored conversation title and false.
        dao.save(ChatEntity(status.chatId.id, status.postTime, status.roomKey.title,
            status.hiddenConversationTitle ?: existing?.conversationTitle, existing?.shouldNotify ?: true))
    }
}
