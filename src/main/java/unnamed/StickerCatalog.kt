/*
 * Builds the PendingIntent for a chat through NotificationHelper, with the context given at
 * construction.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import l6.ChatId

/** Opens a sticker notification's chat. */
class StickerCatalog(val context: Context) {
    fun create(chatId: ChatId): PendingIntent = NotificationHelper.chatIntent(context, chatId)
}
