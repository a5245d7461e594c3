package unnamed

import android.net.Uri
import java.io.File

/** A photo is a file path (read as a file) or, through a storage-access grant, a content uri. */
object PhotoFiles {
    fun uriOf(filePath: String): Uri =
        if (filePath.startsWith("content:")) Uri.parse(filePath) else Uri.fromFile(File(filePath))
}
