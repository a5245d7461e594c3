/*
 * A suspend function object that runs one of two jobs, chosen when it is built: a native ad load,
 * or a PAW query-info post. Each secondary constructor fixes the kind tag and decides what the
 * shared target field holds, either AdLoadOptions or an fz2, and only the ad path fills in loader
 * and timer. The ad path chains bid fetch, a main-thread callback, markup parsing and asset
 * preparation into one Result, stopping at the first failure. The PAW path builds a postMessage
 * script from the query result and hands it to az2 inside a span, mapping failures to its own
 * exception types.
 */
package com.moloco.sdk.internal.publisher.nativead

import ads_mobile_sdk.az2
import ads_mobile_sdk.b11
import ads_mobile_sdk.br
import ads_mobile_sdk.cy3
import ads_mobile_sdk.fz2
import ads_mobile_sdk.i11
import ads_mobile_sdk.j31
import ads_mobile_sdk.pk3
import ads_mobile_sdk.q11
import ads_mobile_sdk.s21
import ads_mobile_sdk.sy3
import ads_mobile_sdk.w01
import ads_mobile_sdk.w11
import ads_mobile_sdk.xa3

import com.google.android.libraries.ads.mobile.sdk.signal.Signal
import com.moloco.sdk.acm.CountEvent
import com.moloco.sdk.acm.TimerHandle
import com.moloco.sdk.internal.publisher.AdLoadOptions

import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

import unnamed.DefaultSpanOptions
import unnamed.DurationConverter
import unnamed.JsonEncoder
import unnamed.JsonPayload
import unnamed.PassThroughException
import unnamed.TraceContextProvider

/**
 * Coroutine body with two modes: loading a native ad through a [NativeAdLoader],
 * or collecting PAW query info and posting it through an [fz2].
 */
class PawSignalCollector private constructor(
    private val kind: Int,
    private val target: Any,
    private val id: String,
    private val loader: NativeAdLoader?,
    private val timer: TimerHandle?,
) : suspend (CoroutineScope) -> Any? {

    constructor(loader: NativeAdLoader, timer: TimerHandle, adUnitId: String, options: AdLoadOptions) :
        this(0, options, adUnitId, loader, timer)

    /**
     * Kind 1 leaves loader and timer null, and postQueryInfo never reads them.
     */
    constructor(controller: fz2, pawId: String) :
        this(1, controller, pawId, null, null)

    /**
     * Only the constructors set kind, to 0 or 1, so every other value also ends up in
     * postQueryInfo.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> loadNativeAd()
        else -> postQueryInfo()
    }

    /**
     * Fetches a bid, parses its native markup and prepares the assets.
     */
    private suspend fun loadNativeAd(): Result<LoadedNativeAd> {
        val options = target as AdLoadOptions
        val timer = timer!!
        val loader = loader!!
        val recorder = loader.metricsRecorder
        // This one start time is passed to both the main-thread callback and prepareAssets, so
        // both measure from the same moment.
        val startTimeMs = System.currentTimeMillis()
        (timer.timer.startTime as AtomicLong).set(System.currentTimeMillis())
        recorder.startTimer(loader.loadTimerEvent)
        // The attempt is counted before the bid is fetched, so loads that fail still count.
        val attemptEvent = CountEvent("load_ad_attempted")
        // An adFormatType named NATIVE, for example, gives the tag "native".
        val adType = loader.adFormatType.name.lowercase(Locale.ROOT)
        attemptEvent.withTag("ad_type", adType)
        recorder.recordCountEvent(attemptEvent)

        // The return inside getOrElse leaves loadNativeAd with the fetch failure and skips every
        // later step.
        val bid = loader.fetchBid(id, timer, options).getOrElse { return Result.failure(it) }

        // This suspends until the callback has run on the main thread and drops its result, so
        // parsing starts only after it.
        withContext(Dispatchers.Main, BidMainThreadCallback(options, loader, bid, startTimeMs, null))

        val nativeResponse = loader.parseNativeAd(bid.adm, bid.ext.renderConfig, options)
            .getOrElse { return Result.failure(it) }

        // On success the bid, parsed response and prepared assets are wrapped together, and a
        // failure passes through unchanged.
        return loader.prepareAssets(bid.ext.renderConfig, nativeResponse, options, startTimeMs).fold(
            onSuccess = { Result.success(LoadedNativeAd(bid, nativeResponse, it)) },
            onFailure = { Result.failure(it) },
        )
    }

    /**
     * Collects the PAW signal and posts it as a `window.postMessage` script, inside a trace span.
     */
    private suspend fun postQueryInfo() {
        val controller = target as fz2
        val tracer = controller.d
        val spanName = s21.CUI_NAME_PAW_GET_QUERY_INFO
        val traceContext = TraceContextProvider.get()
        val pawId = id
        val spanOptions = DefaultSpanOptions
        // When cy3.b().a is null the span comes from xa3 with the tracer and trace context,
        // otherwise from cy3.
        val span = if (cy3.b().a == null) {
            xa3.a(tracer, spanName, spanOptions, traceContext)
        } else {
            cy3.a(spanName, spanOptions, true)
        }
        span.use {
            try {
                val hasAccess: Boolean = withContext(controller.c, br(controller, null, 2.toByte()))
                // sdk_ttl_ms is 0 whenever N0 is false.
                val ttlMs = if (controller.i.N0()) {
                    DurationConverter.toMillis(controller.i.O0())
                } else {
                    0L
                }
                val queryResult = pk3.b(controller.f, hasAccess)
                // Both branches build a payload with paw_id and sdk_ttl_ms, and differ only in
                // carrying either signal or error.
                val script = when (queryResult) {
                    is q11 -> {
                        val payload = JsonPayload()
                        payload.putString("paw_id", pawId)
                        payload.putNumber(ttlMs, "sdk_ttl_ms")
                        payload.putString("signal", (queryResult.b as Signal).signalString)
                        "window.postMessage(" + JsonEncoder().encode(payload) + ", '*');"
                    }
                    is i11 -> {
                        val payload = JsonPayload()
                        payload.putString("paw_id", pawId)
                        payload.putNumber(ttlMs, "sdk_ttl_ms")
                        payload.putString("error", queryResult.toString())
                        // sy3.a is given the error result before the script is built, and the
                        // error still goes to the page.
                        sy3.a(queryResult, false)
                        "window.postMessage(" + JsonEncoder().encode(payload) + ", '*');"
                    }
                }
                // The script is handed to az2 and its result is dropped.
                withContext(controller.c, az2(controller, script, null, 0.toByte()))
            } catch (e: Throwable) {
                // Every throwable goes to span.b first, even one that is rethrown unchanged.
                span.b(e)
                if (e is PassThroughException) {
                    throw e
                }
                // Cancellations are not recorded as span errors
                if (e !is TimeoutCancellationException && e !is CancellationException) {
                    span.a(e)
                }
                // TimeoutCancellationException is a subtype of CancellationException, so it must
                // be checked first to become j31 rather than w01.
                if (e is TimeoutCancellationException) {
                    throw j31(e)
                }
                if (e is CancellationException) {
                    throw w01(e)
                }
                if (e is w11) {
                    throw e
                }
                // Any error not matched above, w11 aside, is wrapped in b11.
                throw b11(e)
            }
        }
    }
}
