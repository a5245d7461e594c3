/*
 * Writes captured messages through the DAO on the given dispatcher. The sender, app context and
 * file manager are held but not used by insert.
 */
package unnamed

import android.content.Context
import com.elsavik.peepreader.line.infra.db.dao.MessageDao
import com.elsavik.peepreader.line.infra.db.entity.MessageEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** The messages captured from LINE's notifications. */
class MessageRepository(
    @JvmField val dao: MessageDao,
    @JvmField val sender: MessageSender,
    @JvmField val context: CoroutineDispatcher,
    @JvmField val appContext: Context,
    @JvmField val files: FileManager,
) {
    /** Stores the notification's message unread: a sticker or photo by its URL, else its text. */
    suspend fun insert(status: StatusNotification): Long = withContext(context) {
        // Fields go in the order post time, chat id, title, text and sticker URL. The Long result
        // is whatever dao.insert returns.
        dao.insert(MessageEntity(0, status.postTime, status.chatId.id, status.title, status.text,
            status.stickerUrl, true))
    }
}
