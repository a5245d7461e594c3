/*
 * load clears the view, tags it with the url, downloads on the holder's dispatcher, and shows the
 * bitmap back in the scope's context.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/** Loads the images of the chat's messages. */
class ImageLoader2(val context: Context) {
    /**
     * Downloads the image at url with the app's HTTP client and shows it in view. When the download
     * or the decoding fails, or the view was bound to another url meanwhile, the view keeps its
     * placeholder background.
     */
    fun load(view: ImageView, url: String?, holder: HttpHolder, scope: CoroutineScope) {
        view.setImageDrawable(null)
        // The tag records which url the view currently wants; a later load overwrites it.
        view.tag = url
        url ?: return
        scope.launch {
            val image = withContext(holder.dispatcher) {
                // use closes the response on every path, and runCatching turns any exception into
                // null.
                runCatching { holder.http.newCall(Request.Builder().url(url).build()).execute().use { if (it.isSuccessful) BitmapFactory.decodeStream(it.body!!.byteStream()) else null } }.getOrNull()
            }
            if (image != null && view.tag == url) view.setImageBitmap(image)
        }
    }
}
