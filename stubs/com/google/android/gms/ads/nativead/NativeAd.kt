// Stand-in for Google Mobile Ads' NativeAd.Image (play-services-ads), which no registry serves
// here: one image of a native ad.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import android.net.Uri

abstract class NativeAd {
    abstract class Image {
        abstract fun getDrawable(): Drawable?

        abstract fun getScale(): Double

        abstract fun getUri(): Uri?
    }
}
