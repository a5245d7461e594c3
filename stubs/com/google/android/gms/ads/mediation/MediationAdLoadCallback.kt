// Stand-in for Google Mobile Ads' mediation load callback, the mediated ads and their event
// callbacks (play-services-ads), which no registry serves here: an adapter hands the host a loaded
// ad (and gets back the callback for its later events) or the reason it failed.
package com.google.android.gms.ads.mediation

import android.content.Context
import android.view.View

interface MediationAdLoadCallback<A, C> {
    fun onSuccess(ad: A): C

    fun onFailure(error: String)
}

interface MediationBannerAd {
    fun getView(): View
}

interface MediationInterstitialAd {
    fun showAd(context: Context)
}

interface MediationRewardedAd {
    fun showAd(context: Context)
}

interface MediationBannerAdCallback {
    fun reportAdImpression()

    fun reportAdClicked()

    fun onAdLeftApplication()
}

interface MediationInterstitialAdCallback {
    fun onAdOpened()

    fun onAdClosed()

    fun reportAdClicked()

    fun onAdLeftApplication()

    fun onAdFailedToShow(error: String)
}

interface MediationRewardedAdCallback {
    fun onAdOpened()

    fun onAdClosed()

    fun onVideoStart()

    fun onUserEarnedReward()

    fun reportAdClicked()

    fun onAdFailedToShow(error: String)
}

interface MediationNativeAdCallback
