// Stand-in for the ad SDK's bid-lift banner optimizer and starter: a request asks the ad server
// (the stand-in LorlevikAdService) for the group and unit and, on a fill, hands over a blank
// LorlevikAdView of the requested size.
package jp.lorlevik.fluctsdk

import android.content.Context

class BidLiftBannerOptimizer(
    private val groupId: String,
    private val unitId: String,
    private val bidLiftId: String,
    private val listener: Listener,
) {
    interface Listener {
        fun onLoaded(adView: LorlevikAdView)

        fun onFailedToLoad(errorCode: LorlevikErrorCode)

        fun onLeftApplication()
    }

    fun request(width: Int, height: Int, context: Context) {
        LorlevikAdService.request(groupId, unitId, { listener.onLoaded(LorlevikAdView(context, groupId, unitId, width, height)) }, listener::onFailedToLoad)
    }
}

class BidLiftBannerStarter(
    private val groupId: String,
    private val unitId: String,
    private val bidLiftId: String,
    private val listener: Listener,
) {
    interface Listener {
        fun onLoaded(adView: LorlevikAdView)

        fun onFailedToLoad(errorCode: LorlevikErrorCode)

        fun onLeftApplication()
    }

    fun request(width: Int, height: Int, context: Context, targeting: LorlevikAdRequestTargeting) {
        LorlevikAdService.request(groupId, unitId, {
            listener.onLoaded(LorlevikAdView(context, groupId, unitId, width, height, targeting))
        }, listener::onFailedToLoad)
    }
}
