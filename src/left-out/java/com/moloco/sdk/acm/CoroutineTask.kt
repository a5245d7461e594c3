/*
 * Runs eight small suspendable jobs through one state-machine class: a numeric tag picks the job,
 * and a label records where to resume after each suspension. A caller invokes an instance with a
 * receiver and a completion. invoke builds a fresh copy through create, carrying over the captured
 * argument and, for some tags, the spilled value, then runs invokeSuspend with Unit. Each resume
 * re-enters invokeSuspend, which rethrows a failed previous result, restores locals from
 * spilledValue and continues from the saved label. The jobs are client-metrics setup under a
 * shared init lock, awaiting a deferred response for a handler, recording a timer event, streaming
 * a view's attach state, delayed template rendering, revealing a video surface once the player is
 * ready, and collecting blurred frames.
 */
package com.moloco.sdk.acm

import ads_mobile_sdk.FailureResult
import ads_mobile_sdk.HandlerTask
import ads_mobile_sdk.ResponseData
import ads_mobile_sdk.ResultHandler
import ads_mobile_sdk.SuccessResult
import android.view.View
import com.moloco.sdk.TimestampProvider
import com.moloco.sdk.acm.db.MetricsDb
import com.moloco.sdk.acm.eventprocessing.ConfigProvider
import com.moloco.sdk.acm.eventprocessing.MetricsProcessor
import com.moloco.sdk.acm.eventprocessing.RequestScheduler
import com.moloco.sdk.acm.http.MetricsHttpClient
import com.moloco.sdk.acm.services.AcmLogger
import com.moloco.sdk.acm.services.MetricsSender
import com.moloco.sdk.internal.ListenerCleanup
import com.moloco.sdk.internal.publisher.EventTagConverter
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AttachStateListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateRenderData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.FrameCollector
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur.BlurRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayerController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayerHolder
import unnamed.AppLifecycleOwner
import unnamed.CollectionUtils
import unnamed.Continuation2
import unnamed.CoroutineErrors
import unnamed.CoroutineSingletons
import unnamed.CoroutineUtils
import unnamed.DelayUtils
import unnamed.ProducerCoroutine2
import unnamed.ProducerScope2
import unnamed.ProducerUtils
import unnamed.PropertyErrors
import unnamed.SdkResult
import unnamed.SuspendFunction2
import unnamed.SuspendLambda2
import unnamed.SuspendMutex
import unnamed.TaggedSuspendLambda
import unnamed.Unit
import unnamed.UnreachableErrors
import java.util.ArrayList

/**
 * Suspend lambda whose body is chosen by [tag]; [label] holds the point at which it resumes.
 */
class CoroutineTask(
    val tag: Byte,
    completion: Continuation2<Any?>?,
    var spilledValue: Any?,
    val argument: Any?,
) : SuspendLambda2(2, completion),
    SuspendFunction2<Any?, Any?, Any?> {
    /**
     * Starts at 0 for a fresh instance. Each job sets it to 1 or 2 just before a call that may
     * suspend, so the next invokeSuspend resumes at that point. Any value a job does not expect is
     * reported as a resume before invoke.
     */
    var label: Byte = 0

    /**
     * Used by jobs whose only capture is argument; spilledValue starts as null, so tag 3 has to
     * set it after construction.
     */
    constructor(
        argument: Any?,
        completion: Continuation2<Any?>?,
        tag: Byte,
    ) : this(tag, completion, null, argument)

    /**
     * Builds the fresh instance that invoke runs, copying the captured state the tag needs. Tags
     * 2, 4 and 7 keep both argument and spilledValue through the primary constructor. Tags 0, 1, 5
     * and 6 need only argument, and tag 3 stores initialSpill, its producer scope, in
     * spilledValue. Any tag outside 0 to 6 is rebuilt as tag 7, so an unknown tag runs the
     * frame-collecting job.
     */
    override fun create(
        initialSpill: Any?,
        completion: Continuation2<*>,
    ): Continuation2<Unit> =
        when (tag.toInt()) {
            0 ->
                CoroutineTask(argument as InitRequest?, completion as Continuation2<Any?>, 0) as Continuation2<Unit>
            1 ->
                CoroutineTask(argument as HandlerTask?, completion as Continuation2<Any?>, 1) as Continuation2<Unit>
            // The primary constructor order is tag, completion, spilledValue, argument, so the
            // timer event stays in spilledValue and the processor in argument.
            2 ->
                CoroutineTask(2, completion as Continuation2<Any?>, spilledValue as TimerEvent?, argument as MetricsProcessor?) as Continuation2<Unit>
            3 ->
                CoroutineTask(argument as View?, completion as Continuation2<Any?>, 3).apply {
                    // Tag 3 reads its producer scope from spilledValue at label 0, and that cast
                    // fails without this assignment.
                    spilledValue = initialSpill
                } as Continuation2<Unit>
            4 ->
                CoroutineTask(4, completion as Continuation2<Any?>, spilledValue as TemplateRenderData?, argument as TemplateRenderer?) as Continuation2<Unit>
            5 ->
                CoroutineTask(argument as VideoPlayerController?, completion as Continuation2<Any?>, 5) as Continuation2<Unit>
            6 ->
                CoroutineTask(argument as VideoPlayerHolder?, completion as Continuation2<Any?>, 6) as Continuation2<Unit>
            else ->
                CoroutineTask(7, completion as Continuation2<Any?>, spilledValue as VideoPlayerController?, argument as BlurRenderer?) as Continuation2<Unit>
        }

    /**
     * p1 is the receiver and p2 the completion. Each call gets a new instance, so repeated
     * invocations never share label or spilled state.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = (create(p1, p2 as Continuation2<*>) as CoroutineTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // Callees return this sentinel when they suspend, and returning it here hands control back
        // until this continuation is resumed.
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val kotlin_Unit = Unit
        // The tag selects the job, and within each job the label selects the resume point.
        when (tag.toInt()) {
            0 -> {
                // Sets up client metrics, then applies a pending config while holding the init lock.
                val context = (argument as InitRequest).context
                // An IllegalStateException or other Exception anywhere in this try is logged and
                // resets initState to UNINITIALIZED instead of propagating. A Throwable that is
                // not an Exception still escapes.
                try {
                    val mutex: SuspendMutex
                    when (label.toInt()) {
                        0 -> {
                            // On first entry result is Unit; this only rethrows when the
                            // continuation was started with a failure.
                            CoroutineUtils.throwOnFailure(result)
                            val metricsDb =
                                MetricsDb
                                    .getInstance(context)
                                    .metricsDao()
                            val timestampProvider = TimestampProvider()
                            // opsConfig has to be set before this job runs; a null value stops
                            // setup here.
                            val opsConfig = AndroidClientMetrics.opsConfig ?: run {
                                PropertyErrors.throwUninitialized("opsConfig")
                                throw NullPointerException()
                            }
                            val configProvider = ConfigProvider(opsConfig, context)
                            val opsConfig2 = AndroidClientMetrics.opsConfig ?: run {
                                PropertyErrors.throwUninitialized("opsConfig")
                                throw NullPointerException()
                            }
                            val scope = AndroidClientMetrics.scope
                            // The scheduler is stored on the shared object first because it is
                            // read back from there when the main processor is built.
                            AndroidClientMetrics.requestScheduler = RequestScheduler(configProvider, opsConfig2, scope)
                            val httpClient = MetricsHttpClient(context, 16.toByte())
                            val lifecycle = AppLifecycleOwner.instance.lifecycle
                            val sender = MetricsSender(configProvider, scope, httpClient)
                            // The lifecycle tracker is itself a MetricsProcessor, built from the
                            // app lifecycle and the sender, and it is passed into the main
                            // processor below.
                            AndroidClientMetrics.applicationLifecycleTracker = MetricsProcessor(lifecycle, sender)
                            // requestScheduler
                            val requestScheduler = AndroidClientMetrics.requestScheduler ?: run {
                                PropertyErrors.throwUninitialized("requestScheduler")
                                throw NullPointerException()
                            }
                            // applicationLifecycleTracker
                            val applicationLifecycleTracker = AndroidClientMetrics.applicationLifecycleTracker ?: run {
                                PropertyErrors.throwUninitialized("applicationLifecycleTracker")
                                throw NullPointerException()
                            }
                            AndroidClientMetrics.metricsProcessor =
                                MetricsProcessor(metricsDb, timestampProvider, requestScheduler, applicationLifecycleTracker)
                            // The state becomes INITIALIZED before the lock is taken and any
                            // pending config is applied. A later exception inside this try still
                            // resets it through the catch blocks.
                            AndroidClientMetrics.initState.set(InitState.INITIALIZED)
                            val initMutex = AndroidClientMetrics.initMutex
                            mutex = initMutex
                            // The mutex goes into spilledValue so that it can be restored and
                            // unlocked after a resume at label 1 or 2.
                            spilledValue = mutex
                            label = 1
                            // If lock returns without suspending, label is already 1 and execution
                            // falls straight through to the pending-config check.
                            if (initMutex.lock(this) === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        }
                        // Resumed after waiting for the init lock.
                        1 -> {
                            mutex = spilledValue as SuspendMutex
                            CoroutineUtils.throwOnFailure(result)
                        }
                        // Resumed after updateConfig suspended. Its result is checked inside the
                        // try, so a failure still unlocks.
                        2 -> {
                            mutex = spilledValue as SuspendMutex
                        }
                        else -> {
                            CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // All work between lock and unlock happens here. The catch unlocks before
                    // rethrowing, so a failed update never leaves initMutex held.
                    try {
                        if (label.toInt() == 2) {
                            CoroutineUtils.throwOnFailure(result)
                        } else {
                            val pendingConfig = AndroidClientMetrics.pendingConfig
                            if (pendingConfig != null) {
                                // pendingConfig is cleared before updateConfig runs, so it is
                                // applied at most once, even when the update throws.
                                AndroidClientMetrics.pendingConfig = null
                                AcmLogger.info("AndroidClientMetrics", "Updating config with pending config")
                                spilledValue = mutex
                                label = 2
                                if (AndroidClientMetrics.updateConfig(pendingConfig, this) === coroutineSuspended) {
                                    return coroutineSuspended
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                    mutex.unlock(null)
                    // The follow-up job is launched only after the lock is released, and it runs
                    // on the shared scope apart from this coroutine.
                    CoroutineUtils.launch(AndroidClientMetrics.scope, null, null, TaggedSuspendLambda(2, null, 24.toByte()), 3)
                } catch (e: IllegalStateException) {
                    // Catches IllegalStateException from anywhere in the try and logs it with the
                    // metrics-db tag before the state is reset.
                    AcmLogger.error("MetricsDb", "Unable to create metrics db", e, 8)
                    AndroidClientMetrics.initState.set(InitState.UNINITIALIZED)
                } catch (e: Exception) {
                    AcmLogger.error("AndroidClientMetrics", "Initialization error", e, 8)
                    AndroidClientMetrics.initState.set(InitState.UNINITIALIZED)
                }
                return kotlin_Unit
            }
            // Waits for the wrapped deferred, then passes a successful response to the wrapped
            // handler.
            1 -> {
                val traceId: ResultHandler
                val awaited: Any?
                when (label.toInt()) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val wrapper = argument as HandlerTask
                        traceId = wrapper.handler
                        val semaphore = wrapper.deferred
                        // The handler is kept in spilledValue because awaiting the deferred may
                        // suspend.
                        spilledValue = traceId
                        label = 1
                        // awaited is either the sentinel or the completed value, and the completed
                        // value is used directly below.
                        awaited = semaphore.await(this)
                        if (awaited === coroutineSuspended) return coroutineSuspended
                    }
                    1 -> {
                        traceId = spilledValue as ResultHandler
                        CoroutineUtils.throwOnFailure(result)
                        awaited = result
                    }
                    // Resumed after the handler suspended, so its result becomes this job's
                    // result.
                    2 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                val sdkResult = awaited as SdkResult
                // A FailureResult is returned unchanged, and the handler is not called.
                if (sdkResult is FailureResult) return sdkResult

                val responseBody = (sdkResult as SuccessResult<*>).value as ResponseData
                // Nothing is needed after the handler call, so spilledValue is cleared. Label 2
                // makes a resume return the handler's result.
                spilledValue = null
                label = 2
                // The handler's return value, including the suspension sentinel, is passed back as
                // it is.
                return traceId.handle(responseBody, this)
            }
            // Records a timer event through the captured processor after converting each of its
            // tags.
            2 -> {
                val task = spilledValue as TimerEvent
                when (label.toInt()) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                    }
                    // Either record call resumes here, and once it finishes the branch that ran no
                    // longer matters.
                    1, 2 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return kotlin_Unit
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val repository = argument as MetricsProcessor
                val events =
                    ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(task.tags, 10)).apply {
                        task.tags.forEach { add(EventTagConverter.convert(it as EventTag)) }
                    }
                // Only a strictly positive duration is recorded under the plain event name. Zero
                // or a negative value goes under a prefixed name: an event named load with
                // elapsedMillis 0 is recorded as negative_time_load with the same elapsedMillis.
                val recorded = if (task.elapsedMillis > 0L) {
                    label = 1
                    repository.record(task.name, 1, task.elapsedMillis, events, this)
                } else {
                    label = 2
                    repository.record("negative_time_${task.name}", 1, task.elapsedMillis, events, this)
                }
                if (recorded !== coroutineSuspended) {
                    return kotlin_Unit
                }
                return coroutineSuspended
            }
            3 -> {
                // Sends the current attach state, then follows changes until the producer closes.
                val view = argument as View
                // renderer holds the producer scope that this flow sends into.
                val renderer: ProducerScope2
                when (label.toInt()) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        renderer = spilledValue as ProducerScope2
                        val isAttached = view.isAttachedToWindow
                        spilledValue = renderer
                        label = 1
                        // The current attach state is sent first, so a collector gets a value
                        // before any change happens.
                        if ((renderer as ProducerCoroutine2).channel.send(this, isAttached) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        renderer = spilledValue as ProducerScope2
                        CoroutineUtils.throwOnFailure(result)
                    }
                    2 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return kotlin_Unit
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The listener is built around the producer scope and registered on the view only
                // after the initial value is sent.
                val listener = AttachStateListener(renderer, 0.toByte())
                view.addOnAttachStateChangeListener(listener)
                // This object wraps the view and the listener and is handed to awaitClose.
                val flow = ListenerCleanup(view, listener, 2.toByte())
                spilledValue = null
                label = 2
                // awaitClose suspends until the producer closes; a resume at label 2 then returns
                // Unit.
                if (ProducerUtils.awaitClose(renderer, flow, this) !== coroutineSuspended) {
                    return kotlin_Unit
                }
                return coroutineSuspended
            }
            // Waits for the render delay carried by the template data, then renders that same
            // data.
            4 -> {
                val mediaMetaData = spilledValue as TemplateRenderData
                when (label.toInt()) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        label = 1
                        if (DelayUtils.delay(mediaMetaData.renderDelayMillis, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                    }
                    2 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return kotlin_Unit
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Label 2 is set first, so a suspended render resumes straight into returning
                // Unit.
                label = 2
                if ((argument as TemplateRenderer).render(mediaMetaData, this) !== coroutineSuspended) {
                    return kotlin_Unit
                }
                return coroutineSuspended
            }
            // Hides the controller's surface view until the controller is ready, shows it, waits
            // 50 ms, then sets it INVISIBLE and VISIBLE again. If the surface view is null, every
            // visibility change is skipped, but both waits still happen.
            5 -> {
                val renderer = argument as VideoPlayerController
                val videoSurfaceView: View?
                when (label.toInt()) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        videoSurfaceView = renderer.surfaceView()
                        // 4 is View.INVISIBLE, which keeps the view's layout space, and 0 below is
                        // View.VISIBLE.
                        videoSurfaceView?.visibility = 4
                        spilledValue = videoSurfaceView
                        label = 1
                        if (renderer.awaitReady(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        videoSurfaceView = spilledValue as View?
                    }
                    // Resumed after the 50 ms delay, this finishes with the same
                    // INVISIBLE-then-VISIBLE step as the non-suspending path at the end.
                    2 -> {
                        CoroutineUtils.throwOnFailure(result)
                        videoSurfaceView = spilledValue as View?
                        videoSurfaceView?.visibility = 4
                        videoSurfaceView?.visibility = 0
                        return kotlin_Unit
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                videoSurfaceView?.visibility = 0
                // The view is saved again because the delay below may suspend.
                spilledValue = videoSurfaceView
                label = 2
                if (DelayUtils.delay(50L, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                videoSurfaceView?.visibility = 4
                videoSurfaceView?.visibility = 0
                return kotlin_Unit
            }
            // Runs the same reveal sequence as tag 5 for the holder's player. When there is no
            // surface view it returns at once and does not wait for readiness.
            6 -> {
                val playerHolder = argument as VideoPlayerHolder
                // player is read from the holder on every entry, resumes included.
                val player = playerHolder.player
                var v: View
                var passedV: View?
                when (label.toInt()) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val videoSurfaceView: View = player.surfaceView() ?: return kotlin_Unit
                        v = videoSurfaceView
                        v.visibility = 4
                        spilledValue = v
                        label = 1
                        if (player.awaitReady(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        v = spilledValue as View
                    }
                    2 -> {
                        CoroutineUtils.throwOnFailure(result)
                        v = spilledValue as View
                        v.visibility = 4
                        v.visibility = 0
                        return kotlin_Unit
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                v.visibility = 0
                passedV = v
                spilledValue = passedV
                label = 2
                if (DelayUtils.delay(50L, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                // Reached only when the delay did not suspend, and mirrors the label 2 branch.
                passedV.visibility = 4
                passedV.visibility = 0
                return kotlin_Unit
            }
            else -> {
                // Tag 7 and any other tag: waits for the controller, activates the blur renderer
                // and collects its frames. This job has no normal completion.
                val currentBitmap = spilledValue as VideoPlayerController
                val bitmapFlow =
                    when (label.toInt()) {
                        0 -> {
                            CoroutineUtils.throwOnFailure(result)
                            label = 1
                            if (currentBitmap.awaitReady(this) === coroutineSuspended) {
                                return coroutineSuspended
                            }
                            // The blur renderer is the value of this when expression and is used
                            // after it as bitmapFlow.
                            argument as BlurRenderer
                        }
                        1 -> {
                            CoroutineUtils.throwOnFailure(result)
                            argument as BlurRenderer
                        }
                        2 -> {
                            CoroutineUtils.throwOnFailure(result)
                            // A resume at label 2 would mean frame collection finished, which this
                            // job treats as impossible.
                            UnreachableErrors.throwUnreachable()
                            return null
                        }
                        else -> {
                            CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                // isActive is set before frameFlow is read. When there is no flow, the renderer is
                // released and the job ends with Unit.
                bitmapFlow.isActive = true
                val flow = bitmapFlow.frameFlow
                if (flow == null) {
                    bitmapFlow.release()
                    return kotlin_Unit
                }
                // The collector is built from the blur renderer and the controller and receives
                // each frame the flow emits.
                val collector = FrameCollector(bitmapFlow, currentBitmap, 6.toByte())
                label = 2
                // Label 2 is set before collecting, so any resume lands on the unreachable check.
                if (flow.collect(collector, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                // Collecting this flow never completes normally.
                UnreachableErrors.throwUnreachable()
                return null
            }
        }
    }
}
