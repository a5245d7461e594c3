package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** The photos and stickers of the chat screen's messages. */
class ChatMessageRepository(
    val session: SessionRepository,
    val images: ImageCache,
    val stickers: StickerCache,
    val dispatcher: CoroutineDispatcher,
)
