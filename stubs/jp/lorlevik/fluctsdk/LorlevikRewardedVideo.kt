// Stand-in for the ad SDK's rewarded video and its settings: a load asks the ad server (the
// stand-in LorlevikAdService); a loaded ad shows nothing and reports its opening, start, reward and
// close.
package jp.lorlevik.fluctsdk

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable

class LorlevikRewardedVideo private constructor(private val groupId: String, private val unitId: String) {
    interface Listener {
        fun onLoaded(groupId: String, unitId: String)

        fun onStarted(groupId: String, unitId: String)

        fun onFailedToLoad(groupId: String, unitId: String, errorCode: LorlevikErrorCode)

        fun onFailedToPlay(groupId: String, unitId: String, errorCode: LorlevikErrorCode)

        fun onOpened(groupId: String, unitId: String)

        fun onShouldReward(groupId: String, unitId: String)

        fun onClosed(groupId: String, unitId: String)
    }

    private var listener: Listener? = null
    var isAdLoaded = false
        private set

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun loadAd(targeting: LorlevikAdRequestTargeting) {
        LorlevikAdService.request(groupId, unitId, {
            isAdLoaded = true
            listener?.onLoaded(groupId, unitId)
        }, { listener?.onFailedToLoad(groupId, unitId, it) })
    }

    fun show() {
        val listener = listener ?: return
        if (!isAdLoaded) return listener.onFailedToPlay(groupId, unitId, LorlevikErrorCode.NOT_READY)
        isAdLoaded = false
        listener.onOpened(groupId, unitId)
        listener.onStarted(groupId, unitId)
        listener.onShouldReward(groupId, unitId)
        listener.onClosed(groupId, unitId)
    }

    companion object {
        @JvmStatic
        fun getInstance(groupId: String, unitId: String, activity: Activity, settings: LorlevikRewardedVideoSettings) =
            LorlevikRewardedVideo(groupId, unitId)
    }
}

class LorlevikRewardedVideoSettings private constructor(val isTestMode: Boolean) : Parcelable {
    class Builder {
        private var testMode = false

        fun testMode(testMode: Boolean) = apply { this.testMode = testMode }

        fun build() = LorlevikRewardedVideoSettings(testMode)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isTestMode) 1 else 0)
    }
}
