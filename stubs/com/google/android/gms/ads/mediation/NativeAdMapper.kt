// Stand-in for Google Mobile Ads' NativeAdMapper (play-services-ads), which no registry serves
// here: the assets of a mediated native ad as the host shows them, with the view tracking, click
// and impression hooks that the adapter's mapper extends.
package com.google.android.gms.ads.mediation

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd

open class NativeAdMapper {
    var advertiser: String? = null
    var body: String? = null
    var callToAction: String? = null
    var headline: String? = null
    var icon: NativeAd.Image? = null
    var images: List<NativeAd.Image> = emptyList()
    var price: String? = null
    var starRating: Double? = null
    var store: String? = null
    var adChoicesContent: View? = null
    var hasVideoContent: Boolean = false
    var overrideClickHandling: Boolean = false
    var overrideImpressionRecording: Boolean = false

    open fun handleClick(view: View) {}

    open fun recordImpression() {}

    open fun trackViews(
        view: View,
        clickableAssetViews: Map<String, @JvmSuppressWildcards View>,
        nonClickableAssetViews: Map<String, @JvmSuppressWildcards View>,
    ) {}

    open fun untrackView(view: View) {}
}
