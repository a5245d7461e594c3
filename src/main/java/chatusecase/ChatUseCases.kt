/*
 * Small chat screen actions: reading a chat's title, deleting one message, and keeping per-dialog
 * never-show-again choices as booleans in preferences.
 */
package chatusecase

import com.elsavik.peepreader.line.infra.db.dao.ChatDao
import com.elsavik.peepreader.line.infra.db.dao.MessageDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import l6.ChatId
import message.MessageId
import unnamed.PrefsDataSource

/** Which media a chat's messages may read: none, LINE's folder as files, or a storage-access grant. */
enum class MediaAccess { None, FileAccess, StorageAccess }

/** The confirm dialogs the user may ask never to see again. */
enum class ConfirmDialogType { DeleteText, DeleteSticker, LaunchLine }

/**
 * One key per dialog type, built from its lowercased name, so DeleteText gives
 * never_show_confirm_dialog_deletetext and renaming a constant forgets the earlier choice.
 */
private fun neverShowKey(type: ConfirmDialogType) = "never_show_confirm_dialog_" + type.name.lowercase()

/** The chat's name: a group's own name, else the sender's. Throws when the chat is not stored. */
class GetChatTitleUseCase(private val chatDao: ChatDao) {
    suspend operator fun invoke(chatId: ChatId): String = withContext(Dispatchers.IO) {
        val chat = chatDao.find(chatId.id) ?: throw NoSuchElementException("No chat " + chatId.id)
        chat.conversationTitle ?: chat.title
    }
}

/**
 * Deletes by row id on the IO dispatcher; an id with no row deletes nothing.
 */
class DeleteMessageUseCase(private val messageDao: MessageDao) {
    suspend operator fun invoke(messageId: MessageId) {
        withContext(Dispatchers.IO) { messageDao.deleteMessage(messageId.id) }
    }
}

/** True until the user chose never to see the dialog again. */
class GetShouldShowConfirmDialogUseCase(private val store: PrefsDataSource) {
    /**
     * An unset key reads as false, so every dialog shows until SaveNeverShowConfirmDialogUseCase
     * sets its key.
     */
    operator fun invoke(type: ConfirmDialogType): Boolean = !store.readBoolean(neverShowKey(type), false)
}

class SaveNeverShowConfirmDialogUseCase(private val store: PrefsDataSource) {
    operator fun invoke(type: ConfirmDialogType) {
        store.putBoolean(neverShowKey(type), true)
    }
}
