package message

/** The database id of one stored message. */
data class MessageId(@JvmField val id: Long)
