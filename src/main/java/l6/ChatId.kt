/*
 * Wraps a chat id string; isGroup checks only its first letter: "c12" and "r7" are groups, "u3"
 * and "" are not.
 */
package l6

/**
 * The id of a LINE chat, as LINE puts it in a notification's `line.chat.id` extra. Group chats
 * ("c...") and multi-person rooms ("r...") have ids of their own; a one-to-one chat starts "u".
 */
data class ChatId(@JvmField val id: String) {
    fun isGroup(): Boolean = id.startsWith("c") || id.startsWith("r")
}
