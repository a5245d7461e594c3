/*
 * Turns each row of a documents-provider cursor into a DocumentEntry and hands it out lazily as a
 * sequence element. Each entry gets a document Uri built under the tree root, plus its display
 * name, modification time, MIME type and size. Every entry also holds the same ContentResolver.
 */
package unnamed

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract

// Yields one entry per cursor row and closes the cursor afterwards.
class DocumentListCoroutine(
    private val rootCursor: Cursor,
    private val rootUri: Uri,
    private val rootResolver: ContentResolver
) {

    suspend fun SequenceScope<DocumentEntry>.invokeSuspend() {
        rootCursor.use { cursor ->
            while (cursor.moveToNext()) {
                // Column 0 is read as the document id, and each id becomes a child Uri of rootUri.
                val documentId = cursor.getString(0)
                val documentUri = DocumentsContract.buildDocumentUriUsingTree(rootUri, documentId)

                val nameIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
                // Null columns get fixed defaults: an empty string for name and MIME type, and 0L
                // for modification time and size.
                val name = if (cursor.isNull(nameIndex)) {
                    ""
                } else {
                    cursor.getString(nameIndex)
                }

                val modifiedIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED)
                val lastModified = if (cursor.isNull(modifiedIndex)) {
                    0L
                } else {
                    cursor.getLong(modifiedIndex)
                }

                val mimeTypeIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE)
                val mimeType = if (cursor.isNull(mimeTypeIndex)) {
                    ""
                } else {
                    cursor.getString(mimeTypeIndex)
                }

                val sizeIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_SIZE)
                val size = if (cursor.isNull(sizeIndex)) {
                    0L
                } else {
                    cursor.getLong(sizeIndex)
                }

                val entry = DocumentEntry(documentUri, name, lastModified, mimeType, size, rootResolver)
                // yield suspends here, so the next row is read only when the consumer asks for
                // another element.
                yield(entry)
            }
        }
    }
}
