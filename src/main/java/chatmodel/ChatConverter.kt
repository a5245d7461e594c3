/*
 * Maps each message to the binding model of its kind, formatting its time of day with the device's
 * 12- or 24-hour setting, and counts the photos.
 */
package chatmodel

import android.content.Context
import android.text.format.DateFormat
import binding.PhotoBindingModel
import binding.StickerBindingModel
import binding.TextBindingModel

/** Turns the chat's messages into the binding models of its list. */
class ChatConverter(private val context: Context) {

    fun convert(messages: List<ChatMessage>): ChatMenu {
        val timeFormat = DateFormat.getTimeFormat(context)
        val items = messages.map { message ->
            val time = timeFormat.format(message.time)
            when (message) {
                is ChatMessage.Text -> TextBindingModel(message.id, message.text, time)
                is ChatMessage.Sticker -> StickerBindingModel(message.id, message.stickerUrl, time)
                is ChatMessage.Photo -> PhotoBindingModel(message.id, message.filePath, time)
            }
        }
        // photoCount counts every photo message, including those whose file could not be found.
        return ChatMenu(items, messages.count { it is ChatMessage.Photo })
    }
}
