// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (play-services-ads), which no
// registry serves here: a request with nothing in it, made by its Builder.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        /**
         * Always empty here; the library's Builder also takes keywords and extras.
         */
        fun build(): AdRequest = AdRequest()
    }
}
