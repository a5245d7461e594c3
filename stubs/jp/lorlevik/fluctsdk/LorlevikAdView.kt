// Stand-in for the ad SDK's banner view LorlevikAdView: loadAd asks the ad server (the stand-in
// LorlevikAdService) for the group and unit; a fill leaves the view blank.
package jp.lorlevik.fluctsdk

import android.content.Context
import android.widget.FrameLayout

class LorlevikAdView @JvmOverloads constructor(
    context: Context,
    private val groupId: String,
    private val unitId: String,
    val adWidth: Int,
    val adHeight: Int,
    private val targeting: LorlevikAdRequestTargeting? = null,
    private val listener: Listener? = null,
) : FrameLayout(context) {
    interface Listener {
        fun onLoaded()

        fun onFailedToLoad(errorCode: LorlevikErrorCode)

        fun onUnloaded()

        fun onLeftApplication()
    }

    fun loadAd() {
        LorlevikAdService.request(groupId, unitId, { listener?.onLoaded() }, { listener?.onFailedToLoad(it) })
    }
}
