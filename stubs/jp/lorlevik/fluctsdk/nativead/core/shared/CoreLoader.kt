// Stand-in for the ad SDK's native ad core (loader, session, cached assets and the information
// icon): a load asks the ad server (the stand-in LorlevikAdService) for the group and unit; a fill
// is a session over blank assets (no texts, no images) whose icon is a blank view. The session's
// impression and click reports have no server to go to here.
package jp.lorlevik.fluctsdk.nativead.core.shared

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import jp.lorlevik.fluctsdk.LorlevikAdService
import jp.lorlevik.fluctsdk.nativead.core.MediaId

class CoreLoader(private val mediaId: MediaId, private val callback: Callback) {
    interface Callback {
        fun onResult(result: Result)
    }

    sealed class Result {
        class Succeeded(val session: CoreSession) : Result()

        class Failed(val cause: Exception?) : Result()
    }

    fun load(context: Context) {
        LorlevikAdService.request(mediaId.groupId, mediaId.unitId, {
            callback.onResult(Result.Succeeded(CoreSession(CachedAssets())))
        }, { callback.onResult(Result.Failed(null)) })
    }
}

class CoreSession(val assets: CachedAssets) {
    var isStarted = false
        private set

    fun start() {
        isStarted = true
    }

    fun destroy() {
        isStarted = false
    }

    fun fireImpressionIfNeeded() {}

    fun handleClick(context: Context) {}
}

class CachedAssets(
    val advertiser: String? = null,
    val body: String? = null,
    val callToAction: String? = null,
    val headline: String? = null,
    val icon: Media.Image? = null,
    val media: List<Media> = emptyList(),
    val price: String? = null,
    val starRating: Double? = null,
    val store: String? = null,
) {
    sealed class Media {
        class Image(val drawable: Drawable?, val scale: Double, val uri: Uri?) : Media()
    }
}

class InformationIconViewFactory {
    fun create(context: Context, assets: CachedAssets): View = View(context)
}
