/*
 * Runs fifteen coroutine bodies behind one two-argument suspend lambda, with caseId choosing the
 * body. A caller keeps a template instance whose fields hold the captured values. invoke hands its
 * receiver and completion to create, which copies those fields into a fresh instance and then
 * starts it with invokeSuspend(UnitValue). invokeSuspend works as a resumable state machine: on
 * the first call a body does its setup, sets started and makes one suspending call with itself as
 * continuation. If that call returns COROUTINE_SUSPENDED, the body returns it and is later
 * re-entered with the result, which the started branch only checks for failure before finishing.
 * Values needed after resuming are parked in scope and firstArg, the only reassignable captured
 * fields.
 */
package unnamed

import android.os.StatFs
import android.view.View
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import org.json.JSONObject

/**
 * One suspend lambda class shared by several coroutine bodies. [caseId] selects the body that
 * [create] and [invokeSuspend] run; captured values are kept in [scope], [firstArg] and [secondArg].
 */
@Suppress("UNCHECKED_CAST")
class SwitchableSuspendLambda : SuspendBlock, BinaryFunction<Any?, Any?, Any?> {

    /**
     * Set to true just before each body's suspending call, so a later invokeSuspend with the
     * resumed result takes the finishing branch instead of repeating setup. Setting it after the
     * call would rerun setup on resume, such as a second launch or a second lock. create never
     * copies it, so every fresh instance starts at false.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Chooses the branch in create, invoke and invokeSuspend. Values 0 to 13 have their own
     * branches, and all three methods handle any other value as 14. For example, caseId 20 runs
     * the final body at the end of invokeSuspend.
     */
    @JvmField
    val caseId: Byte

    /**
     * First captured value. Case 1 also overwrites it on its first run so the resumed call can
     * find the source again.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * Second captured value, never reassigned. create passes it on unchanged, so every copy made
     * from one template shares the same object.
     */
    @JvmField
    val secondArg: Any?

    @JvmField
    var scope: Any? = null

    /**
     * Full form, used where the body reads a prebuilt scope value. create uses it for cases 2, 4,
     * 7, 8 and 12, and case 13 uses it to build a case-12 instance with a null completion.
     */
    constructor(scope: Any?, firstArg: Any?, secondArg: Any?, completion: TaskContinuation<Any?>?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.scope = scope
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Used only for case 1. The source goes into secondArg, and firstArg and scope stay null until
     * the body parks its state there.
     */
    constructor(source: ValueSource?, completion: TaskContinuation<Any?>?) : super(2, completion) {
        this.caseId = 1
        this.secondArg = source
    }

    /**
     * Form without a scope. create uses it for cases 0, 3, 5, 6, 9, 10, 11, 13 and the final case,
     * then sets scope from the receiver for all of these except 6 and the final case.
     */
    constructor(caseId: Byte, completion: TaskContinuation<Any?>?, firstArg: Any?, secondArg: Any?) : super(2, completion) {
        this.caseId = caseId
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Builds a fresh instance from this template's captured fields and the given completion. The
     * casts to nullable types let null through but reject a wrong type with ClassCastException
     * here, before any body runs.
     */
    override fun create(value: Any?, completion: TaskContinuation<*>): TaskContinuation<UnitValue> {
        // Unchecked cast: the completion's type argument is not verified at run time.
        val continuation = completion as TaskContinuation<Any?>
        val captured = secondArg
        return when (caseId.toInt()) {
            // This branch and the other ones ending in .also keep the receiver of invoke in scope,
            // because their bodies read scope as their starting scope on the first run.
            0 -> SwitchableSuspendLambda(0.toByte(), continuation, firstArg as PointerScope?, captured as GestureHandler?).also { it.scope = value }
            1 -> SwitchableSuspendLambda(captured as ValueSource?, continuation)
            // Branches like this take scope from the template's own field and ignore value, so the
            // receiver of invoke is dropped.
            2 -> SwitchableSuspendLambda(scope as DragOwner?, firstArg as DragModel?, captured as DragTarget?, continuation, 2.toByte())
            3 -> SwitchableSuspendLambda(
                3.toByte(),
                continuation,
                firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m?,
                captured as com.moloco.sdk.acm.http.e?,
            ).also { it.scope = value }
            4 -> SwitchableSuspendLambda(
                scope as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r?,
                firstArg as com.moloco.sdk.internal.publisher.d1?,
                captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r?,
                continuation,
                4.toByte(),
            )
            5 -> SwitchableSuspendLambda(
                5.toByte(),
                continuation,
                firstArg as View?,
                captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s?,
            ).also { it.scope = value }
            6 -> SwitchableSuspendLambda(6.toByte(), continuation, firstArg as com.moloco.sdk.internal.t0<*>?, captured as BridgeController?)
            7 -> SwitchableSuspendLambda(
                scope as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.d?,
                firstArg as String?,
                captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.a?,
                continuation,
                7.toByte(),
            )
            8 -> SwitchableSuspendLambda(
                scope as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.f?,
                firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.a?,
                captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.a?,
                continuation,
                8.toByte(),
            )
            9 -> SwitchableSuspendLambda(
                9.toByte(),
                continuation,
                firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g?,
                captured as CallbackFn?,
            ).also { it.scope = value }
            10 -> SwitchableSuspendLambda(
                10.toByte(),
                continuation,
                firstArg as CallbackFn?,
                captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b?,
            ).also { it.scope = value }
            11 -> SwitchableSuspendLambda(
                11.toByte(),
                continuation,
                firstArg as CallbackFn?,
                captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.e?,
            ).also { it.scope = value }
            12 -> SwitchableSuspendLambda(
                scope as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.b?,
                firstArg as PointerScope?,
                captured as BinaryFunction<*, *, *>?,
                continuation,
                12.toByte(),
            )
            13 -> SwitchableSuspendLambda(
                13.toByte(),
                continuation,
                firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.b?,
                captured as BinaryFunction<*, *, *>?,
            ).also { it.scope = value }
            else -> SwitchableSuspendLambda(
                14.toByte(),
                continuation,
                firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o0?,
                captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z0?,
            )
        }
    }

    /**
     * Starts a fresh copy rather than running this instance, so the template's started flag and
     * parked fields stay untouched and the template can be invoked again. p1 must match the scope
     * type of the case. A null or wrongly typed p1 throws before any body runs, even for cases
     * whose create then ignores p1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseId.toInt()) {
        5 -> (create(p1 as SendingScope, p2 as TaskContinuation<*>) as SwitchableSuspendLambda).invokeSuspend(UnitValue)
        // Cases 9, 10, 11 and 13 expect a PointerScope as receiver, case 5 expects a SendingScope,
        // and every other case expects a TaskScope.
        9, 10, 11, 13 -> (create(p1 as PointerScope, p2 as TaskContinuation<*>) as SwitchableSuspendLambda).invokeSuspend(UnitValue)
        else -> (create(p1 as TaskScope, p2 as TaskContinuation<*>) as SwitchableSuspendLambda).invokeSuspend(UnitValue)
    }

    /**
     * Returns COROUTINE_SUSPENDED when a body's suspending call suspends, and UnitValue when most
     * bodies finish. The final case returns an ad or null, and case 4 can return null after its
     * branch error call. A failure carried in result is rethrown by throwOnFailure unless the body
     * catches it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (caseId.toInt()) {
            // Case 0: launches HandlerBlock with tag 22 in the task scope using
            // LaunchMode.UNDISPATCHED, then runs detect on the pointer scope with a TapBlock that
            // holds both the handler and the task scope.
            0 -> {
                val handler = secondArg as GestureHandler
                if (started) {
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val taskScope = scope as TaskScope
                    CoroutineSupport.launch(taskScope, null, LaunchMode.UNDISPATCHED, HandlerBlock(handler, null, 22.toByte()), 1)
                    val pointerScope = firstArg as PointerScope
                    val tapBlock = TapBlock(handler, taskScope, null)
                    started = true
                    // The launched job is not awaited here; this body finishes when detect does.
                    if (GestureSupport.detect(pointerScope, tapBlock, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue
            }
            // Case 1: notifies the observer before taking the lock, then publishes the state value
            // under the source's mutex. Because lock can suspend, the mutex and source are stored
            // in scope and firstArg first, so the resumed call can pick them up.
            1 -> {
                var source = secondArg as ValueSource
                val mutex: Any?
                if (started) {
                    source = firstArg as ValueSource
                    mutex = scope
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val sourceImpl = source as ValueSourceImpl
                    val observer = sourceImpl.observer
                    // The observer is optional; with none, the body goes straight to locking.
                    observer?.notify(sourceImpl, SourceEvent.VALUE, sourceImpl.key)
                    mutex = sourceImpl.mutex
                    scope = mutex
                    firstArg = source
                    started = true
                    // If lock suspends, the resumed call enters the started branch already holding
                    // the lock and continues at the publishing block below.
                    if (sourceImpl.mutex.lock(this) === suspended) {
                        return suspended
                    }
                }
                val lockedMutex = (source as ValueSourceImpl).mutex
                // unlock sits in finally, so an exception thrown while publishing or resuming the
                // waiter still releases the mutex.
                try {
                    // Publish the latest value and release a waiting continuation, if any
                    source.lastValue = source.state.value
                    val waiter = source.waiter
                    waiter?.resumeWith(source.state.value)
                    // Clearing the waiter after resuming it means this body resumes a given waiter
                    // at most once.
                    source.waiter = null
                } finally {
                    (mutex as? ValueSourceImpl)?.let { }
                    lockedMutex.unlock(null)
                }
                return UnitValue
            }
            // Case 2: acts only when the drag snapshot is active and a progress value exists;
            // otherwise it finishes at once with UnitValue.
            2 -> {
                if (started) {
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val model = firstArg as DragModel
                    val target = secondArg as DragTarget
                    val dragState = model.dragState
                    started = true
                    val snapshot = dragState.snapshot()
                    val activeSnapshot = if (!snapshot.isActive) null else snapshot
                    // progress is read as a nullable Float, so a null value skips both settle and
                    // animate.
                    val progress = dragState.progress.value as Float?
                    val outcome: Any? = if (activeSnapshot != null && progress != null) {
                        // Nearly complete: settle directly, otherwise animate back to the resting anchor
                        if (progress >= 0.95f) {
                            // Example: progress 0.97 takes settle, while 0.5 or 0.949 animates to
                            // the primary target's offset, with TargetHolder wrapping the drag
                            // target.
                            val settled = dragState.settle(AnimationSpecs.spring(0.0f, 400.0f, null, 5), this)
                            // Non-suspended results are mapped to UnitValue, so only
                            // COROUTINE_SUSPENDED is passed up to the caller.
                            if (settled !== suspended) UnitValue else settled
                        } else {
                            val animated = dragState.animateTo(
                                dragState.targets().primary.offset,
                                TargetHolder(target),
                                AnimationSpecs.spring(0.0f, 400.0f, null, 5),
                                true,
                                this,
                            )
                            if (animated !== suspended) UnitValue else animated
                        }
                    } else {
                        UnitValue
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return UnitValue
            }
            // Case 3: launches four children in the task scope, each an internal.l built from
            // owner and http with tags 0 to 3. It then collects owner.f.d with a collector that
            // receives the list of those jobs.
            3 -> {
                val http = secondArg as com.moloco.sdk.acm.http.e
                val owner = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m
                if (started) {
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val taskScope = scope as TaskScope
                    val jobs = CollectionSupport.listOf(
                        CoroutineSupport.launch(taskScope, null, null, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l(owner, http, null, 0.toByte()), 3),
                        CoroutineSupport.launch(taskScope, null, null, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l(owner, http, null, 1.toByte()), 3),
                        CoroutineSupport.launch(taskScope, null, null, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l(owner, http, null, 2.toByte()), 3),
                        CoroutineSupport.launch(taskScope, null, null, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l(owner, http, null, 3.toByte()), 3),
                    )
                    val state = owner.f.d
                    val collector = com.moloco.sdk.internal.ilrd.o(4.toByte(), null, jobs, owner)
                    started = true
                    // The collect call is the body's only suspension point. The four jobs run on
                    // their own and are handed over in the list rather than awaited here.
                    if (FlowOps.collectEach(state, collector, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue
            }
            // Case 4: inspects adState.g. An s0 goes straight to listener.a. A t0 whose media file
            // is missing is reported and ends the body. Otherwise the ad is shown on the UI
            // dispatcher, and showing.update(null, false) runs on every path that reaches the show
            // attempt, whether it succeeds or throws.
            4 -> {
                val listener = firstArg as com.moloco.sdk.internal.publisher.d1
                val ad = scope as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r
                val showing = ad.g
                val recorder = ad.d
                val context = ad.a
                val adState = ad.f
                if (!started) {
                    CoroutineSupport.throwOnFailure(result)
                    val loadResult = adState.g
                    if (loadResult is com.moloco.sdk.internal.s0) {
                        listener.a(loadResult.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c)
                        return UnitValue
                    }
                    // Any type other than s0 and t0 is passed to BranchErrors.noWhenBranchMatched.
                    if (loadResult !is com.moloco.sdk.internal.t0) {
                        BranchErrors.noWhenBranchMatched()
                        return null
                    }
                    val rendered = loadResult.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a
                    // A missing media file is diagnosed rather than shown. The body gathers
                    // storage, download and cache location buckets, logs them, records an event
                    // and reports the missing-file error to listener, all without setting started.
                    if (!rendered.a.b.exists()) {
                        MolocoLogger.info("VastFullscreenAdImpl", "VAST ad media file does not exist")
                        val mediaFile = rendered.a.b
                        val cacheDir = context.cacheDir
                        // StatFs is queried on the cache directory's parent, or on the cache
                        // directory itself when it has no parent. Any exception leaves storage
                        // null, so the storage bucket is omitted.
                        val storage: com.moloco.sdk.internal.utils.c? = try {
                            val parent = cacheDir.parent ?: cacheDir.absolutePath
                            val fs = StatFs(parent)
                            val availableBytes = fs.availableBytes
                            val totalBytes = fs.totalBytes
                            com.moloco.sdk.internal.utils.c(availableBytes, totalBytes)
                        } catch (e: Exception) {
                            null
                        }
                        // Share of the cache volume in use, bucketed
                        val storageBucket: String? = if (storage != null) {
                            val total = storage.b
                            // Example: a total of 200 with 60 available gives (140 × 100) / 200 =
                            // 70, which is medium. 100 available out of 200 gives 50, also medium.
                            // A total of 0 yields no bucket.
                            val usedPercent: Int? = if (total > 0L) ((total - storage.a) * 100L / total).toInt() else null
                            if (usedPercent != null) {
                                if (usedPercent < 50) {
                                    "low"
                                } else if (usedPercent < 75) {
                                    "medium"
                                } else {
                                    "high"
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        val externalCacheDir = context.externalCacheDir
                        val mediaPath = mediaFile.absolutePath
                        val cacheLocation: String? =
                            if (externalCacheDir != null && StringChecks.startsWith(mediaPath, externalCacheDir.absolutePath, false)) {
                                "external"
                            } else if (StringChecks.startsWith(mediaPath, context.cacheDir.absolutePath, false)) {
                                "internal"
                            } else {
                                null
                            }
                        val parentFile = mediaFile.parentFile
                        val currentResult = adState.g
                        // The load result is read again here; if it is no longer a t0, the
                        // download bucket stays null.
                        val loaded = if (currentResult is com.moloco.sdk.internal.t0) currentResult else null
                        var downloadPercent: Int? = null
                        if (loaded != null) {
                            val loadedAd = loaded.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a?
                            if (loadedAd != null) {
                                // The stream status for the media's d value is looked up and
                                // turned into a percentage. A status of type c counts as 100, and
                                // type e uses its progress a over b.
                                val streamStatus = adState.c.c.a(loadedAd.a.d)
                                if (streamStatus is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c) {
                                    downloadPercent = 100
                                } else if (streamStatus is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e) {
                                    val progress = streamStatus.b
                                    val totalSize = progress.b
                                    // A b of 0 or less gives null instead of dividing by zero.
                                    // Example: a = 670 and b = 1000 give 67, and an a larger than
                                    // b gives a value over 100.
                                    downloadPercent = if (totalSize > 0L) (progress.a * 100L / totalSize).toInt() else null
                                } else {
                                    if (streamStatus !is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.d) {
                                        BranchErrors.noWhenBranchMatched()
                                        return null
                                    }
                                    downloadPercent = null
                                }
                            }
                        }
                        val downloadBucket: String? = if (downloadPercent != null) {
                            // Boundaries: 33 maps to 0-33, 34 through 66 to 34-66, 67 through 99
                            // to 67-99, and 100 or more to 100.
                            if (downloadPercent <= 33) "0-33" else if (downloadPercent <= 66) "34-66" else if (downloadPercent < 100) "67-99" else "100"
                        } else {
                            null
                        }
                        // The log text lists storage at show, storage at load from adState.l, the
                        // download bucket, the cache location and whether the media file's parent
                        // directory exists.
                        val builder = TextBuilders.start(
                            "\n                    ACM Event: vast_show_file_not_exists\n                    - storage_bucket_at_show: ",
                            storageBucket,
                            "\n                    - storage_bucket_at_load: ",
                        )
                        TextAppends.appendAll(
                            builder,
                            adState.l,
                            "\n                    - download_bucket_at_show: ",
                            downloadBucket,
                            "\n                    - cache_location_type: ",
                        )
                        MolocoLogger.info(
                            "VastFullscreenAdImpl",
                            TextFormat.trimIndent(
                                builder.append(cacheLocation)
                                    .append("\n                    - cache_dir_exists: ")
                                    .append(parentFile != null && parentFile.exists())
                                    .append("\n                ").toString(),
                            ),
                        )
                        // A stored timer in adState.k_2 is passed to recorder.b before the event
                        // is recorded; with none, this step is skipped.
                        val loadTimer = adState.k_2
                        if (loadTimer != null) {
                            recorder.b(loadTimer)
                        }
                        // Only cache_dir_exists is always attached. The bucket and location
                        // attributes are added only when known, so the event can carry as little
                        // as one attribute.
                        val event = com.moloco.sdk.acm.f("vast_show_file_not_exists")
                        event.a("cache_dir_exists", (parentFile != null && parentFile.exists()).toString())
                        if (storageBucket != null) {
                            event.a("storage_bucket_at_show", storageBucket)
                        }
                        val loadBucket = adState.l
                        if (loadBucket != null) {
                            event.a("storage_bucket_at_load", loadBucket)
                        }
                        if (downloadBucket != null) {
                            event.a("download_bucket_at_show", downloadBucket)
                        }
                        if (cacheLocation != null) {
                            event.a("cache_location_type", cacheLocation)
                        }
                        recorder.a(event)
                        // The body then returns without setting started and without touching
                        // showing.
                        listener.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l.VAST_AD_EXOPLAYER_SET_MEDIA_FILE_NOT_EXISTS_ERROR)
                        return UnitValue
                    }
                    // Everything up to and including the suspending show call sits in this try, so
                    // a failure in setup or during the show resets showing before the exception is
                    // rethrown.
                    try {
                        val renderer = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r
                        // Built from ad, its class, the name onClose and the signature onClose()V,
                        // and assigned to VastActivity.P below.
                        val onClose = com.moloco.sdk.internal.error.crash.delivery.d(
                            0,
                            ad,
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r::class.java,
                            "onClose",
                            "onClose()V",
                            0,
                            7.toByte(),
                        )
                        val adData = ad.c
                        val adUnitId = ad.b.f
                        val acmRecorder = ad.d
                        val callbacks = com.moloco.sdk.internal.publisher.g(ad, listener, 1.toByte())
                        // started is set before the VastActivity statics are assigned and the show
                        // begins, so a resume after suspension skips all of this setup.
                        started = true
                        // These static fields are written before withContext runs ShowBlock, so
                        // they are in place before the work on the UI dispatcher begins.
                        VastActivity.R = adData
                        VastActivity.P = onClose
                        VastActivity.S = acmRecorder
                        val shown = CoroutineSupport.withContext(
                            UiDispatcherHolder.dispatcher,
                            ShowBlock(rendered, renderer, callbacks, context, adUnitId, null, 27.toByte()),
                            this,
                        )
                        if (shown === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        showing.update(null, false)
                        throw e
                    }
                } else {
                    // A resumed failure is rethrown only after showing has been reset.
                    try {
                        CoroutineSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        showing.update(null, false)
                        throw e
                    }
                }
                showing.update(null, false)
                return UnitValue
            }
            // Case 5: builds a stream from a producer tied to the view, passes it through j0.d,
            // and collects it with a ViewStreamBlock that also holds the sending scope and the
            // target.
            5 -> {
                val view = firstArg as View
                if (started) {
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val sendingScope = scope as SendingScope
                    val stream = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0.d(
                        FlowBuilders.fromProducer(com.moloco.sdk.acm.a(view, null, 3.toByte())),
                    )
                    val target = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s
                    val block = ViewStreamBlock(view, sendingScope, target, null)
                    started = true
                    if (FlowOps.collectEach(stream, block, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue
            }
            // Case 6: takes the command out of the t0 in firstArg, emits it on the bridge's
            // command stream, and once emit has finished calls mraidbridge.nativeCallComplete in
            // the web content. The command is parked in scope because emit can suspend.
            6 -> {
                val bridge = secondArg as BridgeController
                val command: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.x
                if (started) {
                    command = scope as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.x
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    command = (firstArg as com.moloco.sdk.internal.t0<*>).a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.x
                    val commands = bridge.commands as EventStream<Any?>
                    scope = command
                    started = true
                    if (commands.emit(command, this) === suspended) {
                        return suspended
                    }
                }
                // JSONObject.quote wraps command.a in double quotes and escapes it. A value of
                // open produces mraidbridge.nativeCallComplete("open"), and quotes or backslashes
                // inside the value cannot end the string literal.
                bridge.runScript("mraidbridge.nativeCallComplete(" + JSONObject.quote(command.a) + ")")
                return UnitValue
            }
            // Case 7: passes the source string, the model, renderer.c and renderer.j to
            // renderer.b.a, and finishes when that call does.
            7 -> {
                if (started) {
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val renderer = scope as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.d
                    val service = renderer.b
                    val source = firstArg as String
                    val model = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.a
                    val view = renderer.c
                    val events = renderer.j
                    started = true
                    if (service.a(source, model, view, events, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue
            }
            // Case 8: collects the renderer's a_4.d events into an m0 collector. Any Exception
            // caught is logged as an error collecting playlist item displaying events, and the
            // body returns UnitValue.
            8 -> {
                val error: Exception
                if (started) {
                    try {
                        // On resume the result is never used as a value. A failure is rethrown and
                        // a success throws KotlinNothingValueException, and both are caught below
                        // and logged.
                        CoroutineSupport.throwOnFailure(result)
                        throw KotlinNothingValueException()
                    } catch (e: Exception) {
                        error = e
                    }
                } else {
                    // This check is outside the try, so a failure passed in on the first call
                    // propagates instead of being logged.
                    CoroutineSupport.throwOnFailure(result)
                    try {
                        val renderer = scope as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.f
                        val events = renderer.a_4.d
                        val mraid = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.a
                        val target = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.a
                        val collector = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m0(renderer, mraid, target, 1.toByte())
                        started = true
                        // Collecting never completes normally
                        events.collect(collector, this)
                        // The return value of collect is ignored; COROUTINE_SUSPENDED is returned
                        // unconditionally.
                        return suspended
                    } catch (e: Exception) {
                        error = e
                    }
                }
                MolocoLogger.info("TemplateWebView", "Error collecting playlist item displaying events", error)
                return UnitValue
            }
            // Cases 9, 10 and 11 share one shape. An internal.m handler is built from the two
            // captured values with tag 3, 5 or 6, then passed with the pointer scope to
            // freeze.c.i, and the body ends when that call does.
            9 -> {
                if (started) {
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val pointerScope = scope as PointerScope
                    val companion = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g
                    val callback = secondArg as CallbackFn
                    // Case 9 passes the companion first and the callback second; cases 10 and 11
                    // pass the callback first.
                    val handler = com.moloco.sdk.internal.m(companion, callback, 3.toByte())
                    started = true
                    if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.i(pointerScope, handler, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue
            }
            10 -> {
                if (started) {
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val pointerScope = scope as PointerScope
                    val callback = firstArg as CallbackFn
                    val target = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b
                    val handler = com.moloco.sdk.internal.m(callback, target, 5.toByte())
                    started = true
                    if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.i(pointerScope, handler, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue
            }
            11 -> {
                if (started) {
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val pointerScope = scope as PointerScope
                    val callback = firstArg as CallbackFn
                    val target = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.e
                    val handler = com.moloco.sdk.internal.m(callback, target, 6.toByte())
                    started = true
                    if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.i(pointerScope, handler, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue
            }
            // Case 12: resets the tracker first by calling d.g() and setting both b and c to
            // false, so each run starts from the same tracker state. It then waits for pointer
            // events with a PointerEventBlock holding the tracker and onEvent.
            12 -> {
                val touchTracker = scope as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.b
                if (started) {
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    touchTracker.d.g()
                    touchTracker.b = false
                    touchTracker.c = false
                    val pointerScope = firstArg as PointerScope
                    val onEvent = secondArg as BinaryFunction<*, *, *>
                    val block = PointerEventBlock(3.toByte(), null, touchTracker, onEvent)
                    started = true
                    // The pointer scope must be a PointerScopeImpl; any other implementation fails
                    // this cast.
                    if ((pointerScope as PointerScopeImpl).awaitEvents(block, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue
            }
            // Case 13: wraps the case-12 body in a new instance with a null completion and runs it
            // through ScopeSupport.withChildScope. If that instance is started through invoke, p1
            // is cast to TaskScope and then ignored by case 12's create, so the child body uses
            // the tracker and pointer scope captured here.
            13 -> {
                if (started) {
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val pointerScope = scope as PointerScope
                    val touchTracker = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.b
                    val onEvent = secondArg as BinaryFunction<*, *, *>
                    val block = SwitchableSuspendLambda(touchTracker, pointerScope, onEvent, null, 12.toByte())
                    started = true
                    if (ScopeSupport.withChildScope(block, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue
            }
            else -> {
                // Final case: calls source.c.e with the ad and a payload taken from source.b.d.b.
                // It returns the call's result when that is an o0, and otherwise the ad passed in;
                // a null ad returns null at once.
                val ad: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o0?
                val loaded: Any?
                if (started) {
                    ad = scope as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o0?
                    loaded = try {
                        // A resumed failure is swallowed, and the ad parked in scope is returned
                        // instead.
                        CoroutineSupport.throwOnFailure(result)
                        result
                    } catch (e: Exception) {
                        return ad
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    ad = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o0?
                    if (ad == null) {
                        return null
                    }
                    // This cast sits outside the try below, so a wrong or null source throws
                    // instead of falling back to the ad.
                    val source = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z0
                    loaded = try {
                        val client = source.c
                        val bid = source.b
                        var payload: String? = null
                        // Either bid or bid.d may be null; then payload stays null and is still
                        // passed to e.
                        if (bid != null) {
                            val ext = bid.d
                            if (ext != null) {
                                payload = ext.b
                            }
                        }
                        // The ad is parked in scope before the call, so the resumed path can fall
                        // back to it.
                        scope = ad
                        started = true
                        val outcome = client.e(ad, payload, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                        outcome
                    } catch (e: Exception) {
                        return ad
                    }
                }
                // Fall back to the original ad when the result has an unexpected type
                return try {
                    // Example: a result of another type fails this cast and the ad is returned. A
                    // null result passes the nullable cast, so null is returned.
                    loaded as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o0?
                } catch (e: Exception) {
                    ad
                }
            }
        }
    }
}
