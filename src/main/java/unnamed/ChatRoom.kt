package unnamed

import l6.ChatId

/** A chat with the title of its latest notification; [hidden] is false for a posted one. */
class ChatRoom(@JvmField val key: ChatId, @JvmField val title: String?, @JvmField val hidden: Boolean)
