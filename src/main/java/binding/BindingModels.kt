package binding

import message.MessageId

/** One text message as the chat list shows it; time is the formatted time of day. */
data class TextBindingModel(val messageId: MessageId, val text: String?, val time: String)

/** One sticker message: stickerUrl is the sticker's address as LINE's notification gives it. */
data class StickerBindingModel(val messageId: MessageId, val stickerUrl: String?, val time: String)

/** One photo message: filePath is the photo found in LINE's folder, null when none could be read. */
data class PhotoBindingModel(val messageId: MessageId, val filePath: String?, val time: String)
