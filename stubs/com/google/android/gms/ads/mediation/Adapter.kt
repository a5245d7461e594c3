// Stand-in for Google Mobile Ads' mediation adapter base (play-services-ads), which no registry
// serves here: the host creates an adapter by its class name, initializes it with the mediation
// configurations of its network, and asks it for banner, interstitial, rewarded and native ads.
// A format that an adapter does not load fails through the load callback.
package com.google.android.gms.ads.mediation

import android.content.Context
import android.os.Bundle

abstract class Adapter {
    abstract fun getSDKVersionInfo(): VersionInfo

    abstract fun getVersionInfo(): VersionInfo

    abstract fun initialize(
        context: Context,
        callback: InitializationCompleteCallback,
        configurations: List<MediationConfiguration>,
    )

    open fun loadBannerAd(
        configuration: MediationBannerAdConfiguration,
        callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>,
    ) = callback.onFailure("${javaClass.simpleName} does not load banner ads")

    open fun loadInterstitialAd(
        configuration: MediationInterstitialAdConfiguration,
        callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>,
    ) = callback.onFailure("${javaClass.simpleName} does not load interstitial ads")

    open fun loadRewardedAd(
        configuration: MediationRewardedAdConfiguration,
        callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>,
    ) = callback.onFailure("${javaClass.simpleName} does not load rewarded ads")

    open fun loadNativeAdMapper(
        configuration: MediationNativeAdConfiguration,
        callback: MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback>,
    ) = callback.onFailure("${javaClass.simpleName} does not load native ads")
}

/** An adapter's or its SDK's version. */
data class VersionInfo(val majorVersion: Int, val minorVersion: Int, val microVersion: Int)

interface InitializationCompleteCallback {
    fun onInitializationSucceeded()
}

/** One ad unit of the network as the host's mediation settings name it. */
class MediationConfiguration(val serverParameters: Bundle)
