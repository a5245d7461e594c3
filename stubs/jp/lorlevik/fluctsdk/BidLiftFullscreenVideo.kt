// Stand-in for the ad SDK's bid-lift fullscreen videos (interstitial and rewarded, optimizer and
// starter): a load asks the ad server (the stand-in LorlevikAdService) for the group and unit; a
// loaded video shows nothing and reports its opening, start, reward (rewarded only) and close.
package jp.lorlevik.fluctsdk

import android.app.Activity
import android.content.Context
import jp.lorlevik.fluctsdk.shared.logevent.LogEventDataProvider
import jp.lorlevik.fluctsdk.shared.logevent.LogEventRecorder

abstract class BidLiftFullscreenVideoOptimizer(
    private val groupId: String,
    private val unitId: String,
    private val bidLiftId: String,
    private val listener: Listener,
    private val rewards: Boolean,
) {
    interface Listener {
        fun onLoaded()

        fun onStarted()

        fun onFailedToLoad(message: String?, errorCode: LorlevikErrorCode)

        fun onFailedToPlay(message: String?, errorCode: LorlevikErrorCode)

        fun onOpened()

        fun onClosed()

        fun onShouldReward()

        fun onClicked()
    }

    var isAdLoaded = false
        private set

    fun load(activity: Activity, targeting: LorlevikAdRequestTargeting) {
        LorlevikAdService.request(groupId, unitId, {
            isAdLoaded = true
            listener.onLoaded()
        }, { listener.onFailedToLoad(null, it) })
    }

    fun show(context: Context) {
        if (!isAdLoaded) return listener.onFailedToPlay("not loaded", LorlevikErrorCode.NOT_READY)
        isAdLoaded = false
        listener.onOpened()
        listener.onStarted()
        if (rewards) listener.onShouldReward()
        listener.onClosed()
    }
}

class BidLiftVideoInterstitialOptimizer(
    groupId: String, unitId: String, bidLiftId: String, listener: Listener,
    settings: LorlevikVideoInterstitialSettings, activity: Activity,
) : BidLiftFullscreenVideoOptimizer(groupId, unitId, bidLiftId, listener, false)

class BidLiftRewardedVideoOptimizer(
    groupId: String, unitId: String, bidLiftId: String, listener: Listener,
    settings: LorlevikRewardedVideoSettings, activity: Activity,
) : BidLiftFullscreenVideoOptimizer(groupId, unitId, bidLiftId, listener, true)

abstract class BidLiftFullscreenVideoStarter(
    private val groupId: String,
    private val unitId: String,
    private val bidLiftId: String,
    private val listener: Listener,
    private val rewards: Boolean,
) {
    interface Listener {
        fun onLoad()

        fun onStarted()

        fun onFailedToLoad(message: String?, errorCode: LorlevikErrorCode)

        fun onFailedToPlay(message: String?, errorCode: LorlevikErrorCode)

        fun onOpened()

        fun onClosed()

        fun onShouldReward()

        fun onClicked()
    }

    var isAdLoaded = false
        private set

    fun load(activity: Activity) {
        LorlevikAdService.request(groupId, unitId, {
            isAdLoaded = true
            listener.onLoad()
        }, { listener.onFailedToLoad(null, it) })
    }

    fun show(context: Context) {
        if (!isAdLoaded) return listener.onFailedToPlay("not loaded", LorlevikErrorCode.NOT_READY)
        isAdLoaded = false
        listener.onOpened()
        listener.onStarted()
        if (rewards) listener.onShouldReward()
        listener.onClosed()
    }
}

class BidLiftVideoInterstitialStarter(
    groupId: String, unitId: String, bidLiftId: String, listener: Listener,
    settings: LorlevikVideoInterstitialSettings, targeting: LorlevikAdRequestTargeting,
    dataProvider: LogEventDataProvider, recorder: LogEventRecorder,
) : BidLiftFullscreenVideoStarter(groupId, unitId, bidLiftId, listener, false)

class BidLiftRewardedVideoStarter(
    groupId: String, unitId: String, bidLiftId: String, listener: Listener,
    settings: LorlevikRewardedVideoSettings, targeting: LorlevikAdRequestTargeting,
    dataProvider: LogEventDataProvider, recorder: LogEventRecorder,
) : BidLiftFullscreenVideoStarter(groupId, unitId, bidLiftId, listener, true)
