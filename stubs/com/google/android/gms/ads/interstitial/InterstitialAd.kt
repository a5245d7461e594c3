// Stand-in for Google Mobile Ads' InterstitialAd and InterstitialAdLoadCallback (play-services-ads),
// which no registry serves here. load hands the callback, on the main thread, an ad for the unit;
// showing it puts up nothing (there is no ad network) and only logs the unit that was shown.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {
    abstract val adUnitId: String

    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, callback: InterstitialAdLoadCallback) {
            // Always succeeds and ignores adRequest. The library can call onAdFailedToLoad, which
            // this stub never calls.
            Handler(Looper.getMainLooper()).post {
                callback.onAdLoaded(object : InterstitialAd() {
                    override val adUnitId = adUnitId

                    override fun show(activity: Activity) {
                        Log.i("InterstitialAd", "shown: $adUnitId on ${activity.localClassName}")
                    }
                })
            }
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
