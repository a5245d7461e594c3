/*
 * Posts a chat notification for a sticker status. The sticker image is downloaded over HTTP on the
 * holder's dispatcher and decoded to a bitmap. The constructor's type byte then decides how it is
 * shown: centred on a 600 by 300 canvas as the big picture, or as the large icon. Both paths build
 * the same title, intent, channel and extras, then raise a stored shown counter and log an event.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.util.Locale
import java.util.regex.Pattern

class StickerNotifier(
    val context: Context,
    val httpHolder: HttpHolder,
    val chatRepository: ChatRepositoryImpl,
    val notifier: NotificationPoster,
    val pendingIntentFactory: StickerCatalog,
    val preferences: PrefsRepository,
    val logger: UserRepository,
    val dispatcher: CoroutineDispatcher,
    val type: Byte,
) {
    /**
     * Downloads and decodes the sticker, then posts it: type 0 as the big picture, type 1 as the
     * large icon. False when the download or the decoding fails and nothing was posted.
     */
    suspend fun notifySticker(status: StatusNotification): Boolean {
        // A null sticker URL returns false before any request is built.
        val request = Request.Builder().url(status.stickerUrl ?: return false).build()
        val image = withContext(httpHolder.dispatcher) {
            // runCatching turns network exceptions into null. An unsuccessful response or an
            // undecodable body also gives null, and any null makes the method return false.
            runCatching { httpHolder.http.newCall(request).execute().use { if (it.isSuccessful) BitmapFactory.decodeStream(it.body!!.byteStream()) else null } }.getOrNull()
        } ?: return false
        // Any type other than 0 takes the large icon path.
        if (type == 0.toByte()) showStickerNotification(status, image) else showPlainStickerNotification(status, image)
        return true
    }

    suspend fun showStickerNotification(
        status: StatusNotification,
        image: Bitmap,
    ) {
        val chatId = status.chatId
        val chat = chatRepository.fetch(chatId)
        // Equal chat ids always yield the same notification id.
        val id = chatId.id.hashCode()
        val threadKey = status.roomKey
        val isGroup = threadKey.key.isGroup()
        // In group chats everything up to the last ": " is dropped from the title.
        val threadTitle = threadKey.title?.let { title ->
            val pattern = if (isGroup) {
                // Titles without ": " stay as they are, and a null title stays null.
                Pattern.compile("^.*: ")
            } else {
                return@let title
            }
            pattern.matcher(title).replaceAll("")
        }
        val largeIcon = status.loadLargeIcon(context)
        val compositeBitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)
        val originalWidth = image.width
        val originalHeight = image.height
        val scaledBitmap = if (originalWidth > originalHeight) {
            // The longer side becomes 250 and the other keeps its proportion through integer
            // division, so 1000 by 500 becomes 250 by 125.
            val targetHeight = (250 * originalHeight) / originalWidth
            Bitmap.createScaledBitmap(image, 250, targetHeight, true)
        } else {
            val targetWidth = (250 * originalWidth) / originalHeight
            Bitmap.createScaledBitmap(image, targetWidth, 250, true)
        }
        // For a 250 by 125 image, this centres it at left 175 and top 87.5, leaving the rest of
        // the new canvas transparent.
        val left = (600 - scaledBitmap.width) / 2.0f
        val top = (300 - scaledBitmap.height) / 2.0f
        Canvas(compositeBitmap).drawBitmap(
            scaledBitmap,
            left,
            top,
            null,
        )
        val pendingIntent = pendingIntentFactory.create(chatId)
        val channelId = context.packageName
        val text = status.text
        val subText = chat?.conversationTitle
        val extras = bundleOf("chatId" to chatId.id)
        // The status's own icon is the large icon and the centred composite is the big picture,
        // posted at maximum priority with the chat id in the extras.
        NotificationPoster.post(
            notifier,
            id,
            threadTitle,
            largeIcon,
            compositeBitmap,
            pendingIntent,
            channelId,
            text,
            subText,
            NotificationCompat.PRIORITY_MAX,
            extras,
            894978,
        )
        val prefs = preferences.store
        // This is a read-then-write increment of the stored count, which starts from 0 when the
        // key is absent.
        prefs.setLong(
            "total_sticker_notification_shown_count",
            prefs.prefs().getLong("total_sticker_notification_shown_count", 0L) + 1L,
        )
        StringFormat.logEvent("STICKER_NOTIFICATION_SHOWN", Locale.ROOT, logger)
    }

    suspend fun showPlainStickerNotification(
        status: StatusNotification,
        image: Bitmap,
    ) {
        val chatId = status.chatId
        val chat = chatRepository.fetch(chatId)
        val id = chatId.id.hashCode()
        val threadKey = status.roomKey
        val isGroup = threadKey.key.isGroup()
        // In group chats everything up to the last ": " is dropped from the title.
        val threadTitle = threadKey.title?.let { title ->
            val pattern = if (isGroup) {
                Pattern.compile("^.*: ")
            } else {
                return@let title
            }
            pattern.matcher(title).replaceAll("")
        }
        val pendingIntent = pendingIntentFactory.create(chatId)
        val channelId = context.packageName
        val text = status.text
        val subText = chat?.conversationTitle
        val extras = bundleOf("chatId" to chatId.id)
        // Here the downloaded sticker itself is the large icon, and no big picture is passed.
        NotificationPoster.post(
            notifier,
            id,
            threadTitle,
            image,
            null,
            pendingIntent,
            channelId,
            text,
            subText,
            NotificationCompat.PRIORITY_MAX,
            extras,
            895010,
        )
        val prefs = preferences.store
        // This uses the same counter and event as the big-picture path, so both kinds add to one
        // total.
        prefs.setLong(
            "total_sticker_notification_shown_count",
            prefs.prefs().getLong("total_sticker_notification_shown_count", 0L) + 1L,
        )
        StringFormat.logEvent("STICKER_NOTIFICATION_SHOWN", Locale.ROOT, logger)
    }
}
