package chatmodel

/** The loaded chat: its items (text, sticker and photo binding models, oldest first). */
data class ChatMenu(val items: List<Any>, val photoCount: Int)
