// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (play-services-ads): why an
// ad did not load.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String)
