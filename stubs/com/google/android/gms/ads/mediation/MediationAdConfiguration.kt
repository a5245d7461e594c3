// Stand-in for Google Mobile Ads' mediation ad configurations (play-services-ads), which no
// registry serves here: what the host hands an adapter with each load, namely the context, the
// network's server parameters (its "parameter" string), the publisher's extras and the request's
// flags.
package com.google.android.gms.ads.mediation

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdSize

open class MediationAdConfiguration(
    val context: Context,
    val serverParameters: Bundle,
    val mediationExtras: Bundle = Bundle(),
    val isTestRequest: Boolean = false,
    private val childDirectedTreatment: Int = -1,
    private val underAgeTreatment: Int = -1,
    val maxAdContentRating: String? = null,
) {
    fun taggedForChildDirectedTreatment(): Int = childDirectedTreatment

    fun taggedForUnderAgeTreatment(): Int = underAgeTreatment
}

class MediationBannerAdConfiguration(context: Context, serverParameters: Bundle, val adSize: AdSize) :
    MediationAdConfiguration(context, serverParameters)

class MediationInterstitialAdConfiguration(context: Context, serverParameters: Bundle) :
    MediationAdConfiguration(context, serverParameters)

class MediationRewardedAdConfiguration(context: Context, serverParameters: Bundle) :
    MediationAdConfiguration(context, serverParameters)

class MediationNativeAdConfiguration(context: Context, serverParameters: Bundle) :
    MediationAdConfiguration(context, serverParameters)
