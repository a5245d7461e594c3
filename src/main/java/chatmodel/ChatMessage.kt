/*
 * Gives each message an id and a time in milliseconds, plus the one payload its kind needs; a
 * sticker's URL is never null.
 */
package chatmodel

import message.MessageId

/** A stored message, read as one of the three kinds the chat shows. */
sealed class ChatMessage {
    abstract val id: MessageId
    abstract val time: Long

    data class Text(override val id: MessageId, override val time: Long, val text: String?) : ChatMessage()
    data class Sticker(override val id: MessageId, override val time: Long, val stickerUrl: String) : ChatMessage()
    data class Photo(override val id: MessageId, override val time: Long, val filePath: String?) : ChatMessage()
}
