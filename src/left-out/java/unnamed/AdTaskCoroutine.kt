/*
 * Runs one action chosen by kind, casting payload to the type that branch expects, so a payload
 * that does not match its kind fails with a ClassCastException. timeMillis is read differently per
 * branch: a seek position, a delay, a timeout, two packed floats or a packed position value.
 * Branches that only act return Unit, while kinds 1, 3 and 11 and the fallback return what their
 * suspending call yields.
 */
package unnamed

import com.elsavik.peepreader.line.R
import com.google.ads.mediation.line.LineMediationAdapter
import com.google.android.libraries.ads.mobile.sdk.common.VideoOptions
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import java.util.Objects
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs one of several timed tasks; [kind] selects the task and [payload] carries its target.
 */
class AdTaskCoroutine(
    val payload: Any,
    val timeMillis: Long,
    val kind: Byte
) {

    /**
     * Same fields with timeMillis first, so callers can pass the long before the payload.
     */
    constructor(timeMillis: Long, payload: Any, kind: Byte) : this(payload, timeMillis, kind)

    /**
     * Fixes kind to 3, the native ad load, with the loader as payload.
     */
    constructor(timeMillis: Long, adLoader: RecentChatAdLoader) : this(adLoader, timeMillis, 3)

    suspend fun run(): Any? {
        // Kinds 0 through 11 each have a branch; every other byte value falls through to the last
        // one.
        return when (kind.toInt()) {
            0 -> {
                (payload as SeekableHost).seeker.seekTo(timeMillis)
                Unit
            }

            1 -> {
                val source = payload as ValueSource
                // Reads source at timeMillis as a flow and suspends until awaitFirst yields a
                // value, which becomes the result of run.
                awaitFirst(FlowOperator(observeAsFlow(SourceReader(source, timeMillis, 1)), 11))
            }

            2 -> {
                val node = payload as ZoomableNode
                val zoomState = node.zoomState
                val density = requireOwner(node).density
                // timeMillis carries two Float bit patterns, x in the high 32 bits and y in the
                // low 32 bits; each is converted to pixels with the owner's density before being
                // repacked the same way.
                val x = density.toPixels(Float.fromBits((timeMillis shr 32).toInt()))
                val y = density.toPixels(Float.fromBits((timeMillis and 0xffffffffL).toInt()))
                // Pack both pixel values into one long: x in the high bits, y in the low bits
                val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                zoomState.pan(PanRequest(offset, DefaultPanMode), PanOptions(0))
                Unit
            }

            3 -> {
                val adLoader = payload as RecentChatAdLoader
                // Suspends until NativeAdResultCallback resumes the continuation, and run returns
                // whatever value it resumes with; the callback also receives the loader and
                // timeMillis.
                suspendCancellableCoroutine<Any?> { continuation ->
                    val builder = NativeAdRequest.Builder(
                        Objects.requireNonNull(adLoader.context.getString(R.string.admob__native_recent_chat_list)),
                        listOf(NativeAd.NativeAdType.NATIVE)
                    )
                    // Video starts muted and the mediation adapter extras set enableAdSound to
                    // false, so sound is off on both paths.
                    builder.setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                    builder.putAdSourceExtrasBundle(
                        LineMediationAdapter::class.java,
                        createBundle("enableAdSound" to false)
                    )
                    val request = builder.build()
                    NativeAdLoader.load(request, NativeAdResultCallback(continuation, adLoader, timeMillis))
                }
            }

            4 -> {
                val controller = payload as RewardedAdPreloadController
                delay(timeMillis.toDuration(DurationUnit.MILLISECONDS))
                // After the wait the controller's retryJob is dropped, then preload runs only if
                // preloading is still enabled and no ad is loaded; otherwise the branch just ends.
                controller.retryJob = null
                if (controller.preloadEnabled && !controller.state.value.isLoaded) {
                    controller.preload()
                }
                Unit
            }

            5 -> {
                (payload as PositionAnimator).animateToPosition(PositionValue(timeMillis), defaultSpringSpec)
                Unit
            }

            6 -> {
                (payload as PositionAnimationOwner).animator.animateToPosition(PositionValue(timeMillis), defaultSpringSpec)
                Unit
            }

            7 -> {
                (payload as ads_mobile_sdk.rc2).a(timeMillis, null, null, false)
                Unit
            }

            8 -> {
                val target = payload as ads_mobile_sdk.g80
                target.a(target.m, target.o, false, timeMillis)
                Unit
            }

            9 -> {
                (payload as ads_mobile_sdk.s52).c.e(timeMillis)
                Unit
            }

            10 -> {
                val analytics = payload as com.moloco.sdk.internal.services.analytics.b
                val events = analytics.b
                val id = analytics.c.a.d
                val result = events.b(
                    timeMillis,
                    com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a.a,
                    id
                ) as String
                analytics.a.a(result)
                Unit
            }

            11 -> {
                // timeMillis is passed to runWithTimeout together with a block built from the
                // payload; the fallback below does the same through runWithTimeoutOrNull.
                runWithTimeout(
                    timeMillis,
                    com.moloco.sdk.acm.b(
                        payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.p,
                        null,
                        13
                    )
                )
            }

            else -> {
                runWithTimeoutOrNull(
                    timeMillis,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.k(
                        payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z0,
                        null,
                        9
                    )
                )
            }
        }
    }
}
