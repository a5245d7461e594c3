// Stand-in for the ad SDK's video interstitial and its settings: a load asks the ad server (the
// stand-in LorlevikAdService); a loaded ad shows nothing and reports its opening, start and close.
package jp.lorlevik.fluctsdk

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable

class LorlevikVideoInterstitial private constructor(private val groupId: String, private val unitId: String) {
    interface Listener {
        fun onLoaded(groupId: String, unitId: String)

        fun onStarted(groupId: String, unitId: String)

        fun onFailedToLoad(groupId: String, unitId: String, errorCode: LorlevikErrorCode)

        fun onFailedToPlay(groupId: String, unitId: String, errorCode: LorlevikErrorCode)

        fun onOpened(groupId: String, unitId: String)

        fun onClosed(groupId: String, unitId: String)
    }

    private var listener: Listener? = null
    private var loaded = false

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun loadAd(targeting: LorlevikAdRequestTargeting) {
        LorlevikAdService.request(groupId, unitId, {
            loaded = true
            listener?.onLoaded(groupId, unitId)
        }, { listener?.onFailedToLoad(groupId, unitId, it) })
    }

    fun show() {
        val listener = listener ?: return
        if (!loaded) return listener.onFailedToPlay(groupId, unitId, LorlevikErrorCode.NOT_READY)
        loaded = false
        listener.onOpened(groupId, unitId)
        listener.onStarted(groupId, unitId)
        listener.onClosed(groupId, unitId)
    }

    companion object {
        @JvmStatic
        fun getInstance(groupId: String, unitId: String, activity: Activity, settings: LorlevikVideoInterstitialSettings) =
            LorlevikVideoInterstitial(groupId, unitId)
    }
}

class LorlevikVideoInterstitialSettings private constructor() : Parcelable {
    class Builder {
        fun build() = LorlevikVideoInterstitialSettings()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
