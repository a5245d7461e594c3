// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (play-services-ads), which no
// registry serves here: the width and height, in dp, that a banner is asked for.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int)
