/*
 * Packs one of five suspendable routines into a single callable object: four untyped slots hold
 * the inputs, and caseIndex picks which routine invoke runs, each routine casting the slots back
 * to the types it expects. The routines fetch an init response, show a static ad alongside two
 * side jobs, collect a flow between holders, run a block under composeContext, or build a VAST ad
 * from a bid token and publish the result. A slot of the wrong type is only noticed when invoke
 * runs, as a ClassCastException.
 */
package com.moloco.sdk.internal.services.init

import android.content.Context
import com.moloco.sdk.acm.http.HttpClientConfig
import com.moloco.sdk.acm.recorder.AcmRecorder
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.PublisherScope
import com.moloco.sdk.internal.services.bidtoken.BidToken
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererTask
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.FlowBuilderBlock
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.FlowCollectorAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.PublisherCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.PublisherHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.UiConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastRenderParams
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastRenderResult
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.composeContext
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.createVastAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdRequest2
import unnamed.BooleanHolder
import unnamed.FlowHolder
import unnamed.MultiActionContinuation
import unnamed.ValueHolder

/**
 * What each slot holds depends on caseIndex; any value outside 0 to 3 selects runStaticRenderer.
 */
class MultiStepCoroutine(
    private var firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val caseIndex: Byte,
) {

    /**
     * Fills the slots for case 1: slot one stays null, and the renderer, request and publisher
     * scope go into slots two to four, so invoke always runs runTwoStep.
     */
    constructor(
        rendererImpl: AdRendererImpl,
        adRequest: AdRequest2,
        publisherScope: PublisherScope,
    ) : this(null, rendererImpl, adRequest, publisherScope, 1)

    /**
     * Dispatches once per call; only case 1 uses scope, the other routines ignore it.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex.toInt()) {
            0 -> runFetch()
            1 -> runTwoStep(scope)
            2 -> runCollect()
            3 -> runWithContext()
            else -> runStaticRenderer()
        }
    }

    private suspend fun runFetch() {
        MolocoLogger.info("InitService", "Async fetching init response")
        val fetcher = firstArg as AdInitFetcher
        val appKey = secondArg as String
        val mediationInfo = thirdArg as MediationInfo
        val acm = fourthArg as AcmRecorder
        // The call suspends until the fetch finishes, so invoke returns only after it.
        fetcher.fetchInitResponse(appKey, mediationInfo, acm, true)
    }

    private suspend fun runTwoStep(scope: CoroutineScope) {
        val publisherScope = fourthArg as PublisherScope
        val rendererImpl = secondArg as AdRendererImpl
        val isAdShowing = rendererImpl.isAdShowing
        // Both jobs start in the caller's scope before the ad is shown, so they run alongside the
        // show rather than after it.
        val jobs = listOf(
            scope.launch(block = AdRendererTask(rendererImpl, publisherScope, null, 0)),
            scope.launch(block = AdRendererTask(rendererImpl, publisherScope, null, 1)),
        )
        try {
            // Set inside try so the finally block resets it even if the cast below or show throws.
            isAdShowing.value = true
            val adRequest = thirdArg as AdRequest2
            StaticAdActivity.show(
                rendererImpl.context,
                rendererImpl.staticAd,
                rendererImpl::onClose,
                PublisherCallback(publisherScope, 2),
                adRequest,
                rendererImpl.adConfig,
                rendererImpl.recorder,
                PublisherHandler(publisherScope, 1),
            )
        } finally {
            // Stop the side jobs and mark the ad as no longer showing, whatever the outcome
            for (job in jobs) {
                job.cancel()
            }
            isAdShowing.value = false
        }
    }

    /**
     * The flow is built from the source holder's current value, and the collector gets the source
     * holder and both other holders.
     */
    private suspend fun runCollect() {
        val targetHolder = secondArg as BooleanHolder
        val sourceHolder = firstArg as FlowHolder
        try {
            val builderBlock = FlowBuilderBlock(sourceHolder.value, null)
            val sourceFlow = flow(builderBlock)
            val collector = FlowCollectorAction(sourceHolder, thirdArg as FlowHolder, fourthArg as ValueHolder, 0)
            sourceFlow.collect(collector)
        } finally {
            // The target holder is cleared whether collection completes, throws or is cancelled.
            targetHolder.value = null
        }
    }

    private suspend fun runWithContext() {
        val block = MultiActionContinuation(
            firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayer,
            secondArg as String,
            thirdArg as VastRenderParams,
            fourthArg as VastRenderParams,
            null,
            4,
        )
        // Suspends until the block finishes in composeContext; its return value is discarded.
        withContext(composeContext, block)
    }

    /**
     * Any Exception during the build or the publish destroys what was made. Kotlin's
     * CancellationException is an Exception, so cancellation also ends up in the catch and is not
     * rethrown.
     */
    private suspend fun runStaticRenderer() {
        val bidToken = firstArg as BidToken
        var renderResult: VastRenderResult? = null
        try {
            val vastModel = bidToken.vastModel
            // Without a VAST model the published result stays null
            if (vastModel != null) {
                val context = secondArg as Context
                val eventService = bidToken.eventService
                val rendererOptions = bidToken.rendererOptions
                // A null slot falls back to 0; for example, thirdArg null and fourthArg 5 give 0
                // and 5.
                val firstValue = thirdArg as Int?
                val firstInt = firstValue ?: 0
                val secondValue = fourthArg as Int?
                val secondInt = secondValue ?: 0
                val uiConfig = UiConfig(12)
                val httpClientConfig = HttpClientConfig(22)
                renderResult = createVastAd(
                    vastModel,
                    context,
                    eventService,
                    rendererOptions,
                    firstInt,
                    secondInt,
                    uiConfig,
                    httpClientConfig,
                    false,
                    null,
                )
            }
            // Published even when null, so when there is no model, observers see null rather than
            // a stale value.
            bidToken.renderResult.value = renderResult
        } catch (e: java.lang.Exception) {
            // If createVastAd itself threw, renderResult is still null and only the token is
            // destroyed. It is non-null here only when the publish step failed.
            renderResult?.destroy()
            bidToken.destroy()
        }
    }
}
