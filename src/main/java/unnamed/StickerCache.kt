package unnamed

import android.app.Application

/** The stickers already loaded. */
class StickerCache(val app: Application)
