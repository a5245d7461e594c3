/*
 * Drives a native ad load as a suspendable state machine whose behaviour is chosen by variant.
 * Variant 1 copies the ad's title, description, button text, main view and advertiser name into
 * the adapter, sets click and impression overrides, starts both icon loads and waits on the
 * information icon for a Boolean. Variants 0 and 2 run a fresh variant-1 loader through zr1.r and,
 * unless it yields false, store the callback from onSuccess and register the adapter as event
 * listener.
 */
package unnamed

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.mediation.MediationNativeAdCallback

/**
 * Coroutine body shared by the native ad loading steps.
 * Variant 1 maps the ad assets and waits for the information icon;
 * the other variants run that mapping, then report success and start listening for ad events.
 */
class NativeAdLoader2(
    val adapter: NativeAdAdapter,
    continuation: cl1?,
    val variant: Byte
) : g18(2, continuation), r93 {
    /**
     * Set before the first suspension, so a later resume skips the setup and goes straight to
     * reading the delivered result.
     */
    var started = false

    /**
     * Builds a new loader on the same adapter for the given completion; variants 0 and 1 keep
     * their value and any other byte becomes 2.
     */
    override fun create(value: Any?, completion: cl1): cl1 =
        when (variant.toInt()) {
            0 -> NativeAdLoader2(adapter, completion, 0)
            1 -> NativeAdLoader2(adapter, completion, 1)
            else -> NativeAdLoader2(adapter, completion, 2)
        }

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope as pm1, continuation as cl1) as NativeAdLoader2).invokeSuspend(ko8.a)

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = result
        val suspended = qm1.COROUTINE_SUSPENDED
        val unit = ko8.a
        when (variant.toInt()) {
            0 -> {
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    sia.a0(outcome)
                } else {
                    sia.a0(outcome)
                    started = true
                    // The nested loader gets no continuation of its own; if zr1.r returns the
                    // suspension marker it is passed up unchanged, otherwise its value becomes the
                    // outcome.
                    val scoped = zr1.r(NativeAdLoader2(adapter, null, 1), this)
                    if ((if (scoped !== suspended) unit else scoped) === suspended) {
                        return suspended
                    }
                    outcome = scoped
                }
                // Variant 1 returns false only after reporting a failure, so success is not
                // reported as well; unit or true carries on.
                if (outcome == false) return unit
                // The callback is stored on the adapter before the adapter is registered as the
                // event listener.
                adapter.adCallback = adapter.loadCallback.onSuccess(adapter) as MediationNativeAdCallback
                adapter.nativeAd.setEventListener(adapter)
                return unit
            }
            1 -> {
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    sia.a0(outcome)
                } else {
                    sia.a0(outcome)
                    adapter.setHeadline(adapter.nativeAd.adTitle)
                    adapter.setBody(adapter.nativeAd.descriptionText)
                    adapter.setCallToAction(adapter.nativeAd.buttonText)
                    adapter.setMediaView(adapter.nativeAd.adMainView)
                    adapter.setAdvertiser(adapter.nativeAd.advertiserName)
                    adapter.setOverrideClickHandling(true)
                    val version = MobileAds.getVersion()
                    val versionInfo = VersionInfo(6, 5, 0)
                    // A version of 6.5.0 or higher, or one that isVersionAtLeast rejects against
                    // 0.18.0, takes the first branch, which overrides impression recording only
                    // from 24.4.0; e.g. 23.1.0 passes the inline check but is below 24.4.0, so
                    // nothing is set. 6.4.9 fails the inline check (minor 4 < 5) and, if accepted
                    // against 0.18.0, gets the override unconditionally.
                    if (version.majorVersion >= versionInfo.majorVersion && (version.majorVersion
                            != versionInfo.majorVersion || version.minorVersion >= versionInfo.minorVersion
                            && (version.minorVersion != versionInfo.minorVersion
                            || version.microVersion >= versionInfo.microVersion))
                        || !NativeAdAdapter.isVersionAtLeast(version, VersionInfo(0, 18, 0))
                    ) {
                        val currentVersion = MobileAds.getVersion()
                        if (NativeAdAdapter.isVersionAtLeast(currentVersion, VersionInfo(24, 4, 0))) {
                            adapter.setOverrideImpressionRecording(true)
                        }
                    } else {
                        adapter.setOverrideImpressionRecording(true)
                    }
                    started = true
                    // zo0 wraps this coroutine via rka.G and r() runs before either load starts;
                    // only the information icon callback receives it, so that load alone decides
                    // the outcome.
                    val iconContinuation = zo0(1, rka.G(this))
                    iconContinuation.r()
                    adapter.nativeAd.loadIconImageAsync(IconCallback(adapter))
                    adapter.nativeAd.loadInformationIconImageAsync(InfoIconCallback(adapter, iconContinuation))
                    outcome = iconContinuation.p()
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A false result reports AdError code 106 through onFailure and returns false,
                // which the calling variant checks to skip onSuccess.
                if (!(outcome as Boolean)) {
                    val adError = AdError(
                        106,
                        "Complete required data for Native ads was not received. Skipping Ad.",
                        "com.elvovia.ad"
                    )
                    Log.w(NativeAdAdapter.TAG, adError.message)
                    adapter.loadCallback.onFailure(adError)
                    return false
                }
                return unit
            }
            else -> {
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    sia.a0(outcome)
                } else {
                    sia.a0(outcome)
                    started = true
                    // Same flow as variant 0: the variant-1 mapping runs nested, and success is
                    // reported only when it does not return false.
                    val scoped = zr1.r(NativeAdLoader2(adapter, null, 1), this)
                    if ((if (scoped !== suspended) unit else scoped) === suspended) {
                        return suspended
                    }
                    outcome = scoped
                }
                if (outcome == false) return unit
                adapter.adCallback = adapter.loadCallback.onSuccess(adapter) as MediationNativeAdCallback
                adapter.nativeAd.setEventListener(adapter)
                return unit
            }
        }
    }
}
