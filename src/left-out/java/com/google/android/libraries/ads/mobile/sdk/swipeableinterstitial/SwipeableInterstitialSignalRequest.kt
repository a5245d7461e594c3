/*
 * Collects swipeable interstitial settings in a mutable Builder and turns them into an immutable
 * request. build() passes the inherited base builder fields to the private constructor, followed
 * by the five swipe-specific values, so an instance can only be made through the builder. Setters
 * on the builder can be called in any order and repeated calls overwrite earlier values, except
 * that setMaxScreenHoldDurationSeconds ignores values that are not positive.
 */
package com.google.android.libraries.ads.mobile.sdk.swipeableinterstitial

import android.os.Bundle
import com.google.android.gms.common.annotation.KeepForSdk
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.common.BaseSignalRequestBuilder
import com.google.android.libraries.ads.mobile.sdk.common.ExperimentalApi
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.signal.SignalRequest
import unnamed.CustomClickApi

/**
 * A signal request for a swipeable interstitial ad.
 *
 * @property maxScreenHoldDurationSeconds Maximum screen hold duration in seconds.
 * @property adSize Size of the swipeable interstitial ad.
 * @property customClickGestureEnabled Whether the custom click gesture is enabled.
 * @property customClickSwipeGestureDirection Direction of the custom click swipe gesture.
 * @property customClickSwipeGestureTapsAllowed Whether taps are allowed for the custom click swipe gesture.
 */
@ExperimentalApi
class SwipeableInterstitialSignalRequest private constructor(
    type: String,
    adUnitId: String,
    keywords: LinkedHashSet<String>,
    contentUrl: String,
    extras: LinkedHashMap<String, String>,
    data: Bundle,
    excludedCategoryIdSet: HashSet<String>,
    includedCategoryIdSet: HashSet<String>,
    headers: LinkedHashMap<String, String>,
    requestId: String,
    publisherProvidedId: String?,
    override val maxScreenHoldDurationSeconds: Int,
    override val adSize: AdSize?,
    @get:KeepForSdk override val customClickGestureEnabled: Boolean,
    override val customClickSwipeGestureDirection: NativeAd.SwipeGestureDirection?,
    override val customClickSwipeGestureTapsAllowed: Boolean,
) : SignalRequest(
    type,
    adUnitId,
    keywords,
    contentUrl,
    extras,
    data,
    excludedCategoryIdSet,
    includedCategoryIdSet,
    headers,
    requestId,
    publisherProvidedId
), SwipeableInterstitialRequest {

    /** [SwipeableInterstitialSignalRequest] builder for fluent construction. */
    @ExperimentalApi
    class Builder(signalType: String) : BaseSignalRequestBuilder<Builder>(signalType),
        SwipeableInterstitialRequest.Builder<Builder> {
        /**
         * Stays 0 unless setMaxScreenHoldDurationSeconds receives a positive value.
         */
        @JvmField
        var maxScreenHoldDurationSeconds: Int = 0
        @JvmField
        var adSize: AdSize? = null
        /**
         * False until requestCustomClickGesture is called, and no method here sets it back to
         * false.
         */
        @JvmField
        var customClickGestureEnabled = false
        /**
         * Null until enableCustomClickSwipeGesture supplies a direction.
         */
        @JvmField
        var customClickSwipeGestureDirection: NativeAd.SwipeGestureDirection? =
            null
        /**
         * Defaults to true, so taps stay allowed unless enableCustomClickSwipeGesture passes
         * false.
         */
        @JvmField
        var customClickSwipeGestureTapsAllowed = true

        /**
         * Builds [SwipeableInterstitialSignalRequest] instance.
         *
         * @return An [SwipeableInterstitialSignalRequest] instance.
         */
        fun build(): SwipeableInterstitialSignalRequest = SwipeableInterstitialSignalRequest(
            m,
            a,
            b,
            c,
            d,
            e,
            f,
            g,
            h,
            i,
            j,
            maxScreenHoldDurationSeconds,
            adSize,
            customClickGestureEnabled,
            customClickSwipeGestureDirection,
            customClickSwipeGestureTapsAllowed,
        )

        /**
         * Returns this typed as Builder, matching the type argument given to
         * BaseSignalRequestBuilder.
         */
        override fun self(): Builder {
            return this
        }

        /**
         * Builds a new AdSize on each call, replacing any earlier one. Width and height are not
         * checked here.
         */
        override fun setAdSize(width: Int, height: Int): Builder {
            this.adSize = AdSize(width, height)
            return this
        }

        /**
         * For example, 30 is stored, while 0 or -5 are dropped and the previous value is kept,
         * which is either the default 0 or the last positive value.
         */
        override fun setMaxScreenHoldDurationSeconds(maxScreenHoldDurationSeconds: Int): Builder = apply {
            if (maxScreenHoldDurationSeconds > 0) {
                this.maxScreenHoldDurationSeconds = maxScreenHoldDurationSeconds
            }
        }

        @KeepForSdk
        @CustomClickApi
        @ExperimentalApi
        override fun requestCustomClickGesture(): Builder = apply {
            customClickGestureEnabled = true
        }

        /**
         * Sets direction and tap permission together, so a later call overwrites both.
         */
        override fun enableCustomClickSwipeGesture(
            customClickSwipeGestureDirection: NativeAd.SwipeGestureDirection,
            customClickSwipeGestureTapsAllowed: Boolean
        ): Builder = apply {
            this.customClickSwipeGestureDirection = customClickSwipeGestureDirection
            this.customClickSwipeGestureTapsAllowed = customClickSwipeGestureTapsAllowed
        }
    }
}
