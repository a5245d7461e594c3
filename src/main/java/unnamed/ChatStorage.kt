/*
 * Stores one PNG icon per chat in a chat_icons folder under the app's files directory, named by
 * chat id.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import l6.ChatId

/** The chat icons, one PNG per chat under the app's files directory. */
class ChatStorage(val context: Context) {
    fun iconFile(chatId: ChatId): File = File(File(context.filesDir, "chat_icons"), chatId.id + ".png")

    /** A null icon keeps the stored one. */
    fun save(chatId: ChatId, icon: Bitmap?) {
        if (icon == null) return
        val file = iconFile(chatId)
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument has no effect, and use closes the stream even
        // when compress fails.
        file.outputStream().use { icon.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Returns null when there is no file, or when decodeFile cannot decode it.
     */
    fun load(chatId: ChatId): Bitmap? = iconFile(chatId).takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.path) }

    fun delete(chatId: ChatId) {
        // A missing file is not an error, because the result of delete is ignored.
        iconFile(chatId).delete()
    }
}
