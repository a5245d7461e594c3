/*
 * Builds a live list for one chat. A Room invalidation observer sends a signal, and each signal
 * rereads the messages and the candidate images on the IO dispatcher, then classifies each
 * message. Any one image goes to at most one photo message.
 */
package chatusecase

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import androidx.room.InvalidationTracker
import chatmodel.ChatMessage
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.infra.db.PeepReaderDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import l6.ChatId
import message.MessageId
import unnamed.ExternalStorageUriResolver
import unnamed.StorageUriKind
import java.io.File
import kotlin.math.abs

/**
 * The chat's messages, oldest first, read again each time the message table changes. A message
 * with a sticker URL is a sticker; one whose text ends with LINE's photo notice is a photo, matched
 * (when mediaAccess allows) to the image in LINE's folder last changed closest to its time, within
 * a minute.
 */
class GetMessageListUseCase(
    private val context: Context,
    private val database: PeepReaderDatabase,
    private val resolver: ExternalStorageUriResolver,
) {
    /**
     * The observer watches the whole message table, so a write to any chat causes this chat to be
     * read again; the signal itself carries no data.
     */
    operator fun invoke(chatId: ChatId, mediaAccess: MediaAccess): Flow<List<ChatMessage>> = callbackFlow {
        val observer = object : InvalidationTracker.Observer(arrayOf("message")) {
            override fun onInvalidated(tables: Set<String>) {
                trySend(Unit)
            }
        }
        database.invalidationTracker.addObserver(observer)
        // Sent before any change, so a collector gets the current list right away.
        trySend(Unit)
        // Runs when the collector cancels, and detaches the observer from the database's
        // invalidation tracker.
        awaitClose { database.invalidationTracker.removeObserver(observer) }
    }.map { read(chatId, mediaAccess) }.flowOn(Dispatchers.IO)

    private fun read(chatId: ChatId, mediaAccess: MediaAccess): List<ChatMessage> {
        val photoSuffix = context.getString(R.string.chat__photo_message_suffix)
        // Made mutable so that matched images can be taken out; with None, every photo message
        // gets a null path.
        val images = when (mediaAccess) {
            MediaAccess.None -> emptyList()
            MediaAccess.FileAccess -> imageFiles()
            MediaAccess.StorageAccess -> imageDocuments()
        }.toMutableList()
        return database.messageDao().messages(chatId.id).map { message ->
            val id = MessageId(message.id)
            when {
                message.stickerUrl != null -> ChatMessage.Sticker(id, message.time, message.stickerUrl)
                message.body != null && message.body.endsWith(photoSuffix) -> {
                    // Candidates lie within 60 000 ms on either side, inclusive. A photo at 1 000
                    // 000 with images changed at 1 030 000 and 940 000 has gaps of 30 000 and 60
                    // 000; both qualify and the closer one wins, while an image at 1 060 001 would
                    // be out.
                    val image = images.filter { abs(it.second - message.time) <= 60_000L }
                        .minByOrNull { abs(it.second - message.time) }
                    // Taking the match out keeps a later photo message from getting the same
                    // image; messages come oldest first, so earlier ones choose first.
                    image?.let { images.remove(it) }
                    ChatMessage.Photo(id, message.time, image?.first)
                }
                else -> ChatMessage.Text(id, message.time, message.body)
            }
        }
    }

    /** Path and last change of each image file under LINE's folder. */
    private fun imageFiles(): List<Pair<String, Long>> =
        File(Environment.getExternalStorageDirectory(), "Android/data/jp.naver.line.android")
            .walkTopDown()
            .filter { it.isFile && it.extension.lowercase() in IMAGE_EXTENSIONS }
            .map { it.absolutePath to it.lastModified() }
            .toList()

    /** Uri and last change of each image document under the granted tree. */
    private fun imageDocuments(): List<Pair<String, Long>> {
        // Walks the granted tree breadth first from its root document, with one child query per
        // folder.
        val tree = resolver.buildUri(StorageUriKind.Tree)
        val found = mutableListOf<Pair<String, Long>>()
        val pending = ArrayDeque(listOf(DocumentsContract.getTreeDocumentId(tree)))
        while (pending.isNotEmpty()) {
            val children = DocumentsContract.buildChildDocumentsUriUsingTree(tree, pending.removeFirst())
            val columns = arrayOf(
                DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                DocumentsContract.Document.COLUMN_MIME_TYPE,
                DocumentsContract.Document.COLUMN_LAST_MODIFIED,
            )
            // A folder whose query returns null is skipped; the columns are read by position, in
            // the order of the array.
            context.contentResolver.query(children, columns, null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val documentId = cursor.getString(0)
                    // A missing MIME type reads as empty, so that entry is neither a folder nor an
                    // image and is skipped.
                    val mimeType = cursor.getString(1) ?: ""
                    if (mimeType == DocumentsContract.Document.MIME_TYPE_DIR) {
                        pending.add(documentId)
                    } else if (mimeType.startsWith("image/")) {
                        val uri: Uri = DocumentsContract.buildDocumentUriUsingTree(tree, documentId)
                        found.add(uri.toString() to cursor.getLong(2))
                    }
                }
            }
        }
        return found
    }

    private companion object {
        /**
         * Compared with the lowercased extension, so JPG files match as well.
         */
        val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "webp", "gif")
    }
}
