package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/** The stickers of the chats. */
class StickerRepository(
    val context: Context,
    val chat: ChatRepositoryImpl,
    val notifPoster: NotificationPoster,
    val catalog: StickerCatalog,
    val dispatcher: CoroutineDispatcher,
)
