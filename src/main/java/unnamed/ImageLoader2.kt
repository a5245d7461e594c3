package unnamed

import android.content.Context

/** Loads the photos of photo messages. */
class ImageLoader2(val context: Context)
