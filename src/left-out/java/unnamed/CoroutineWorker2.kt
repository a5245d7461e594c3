/*
 * Runs one of twenty-nine suspend blocks, chosen by caseId, inside one continuation class. invoke
 * makes a fresh copy through create, which binds the given continuation and, for some cases,
 * stores the lambda argument in firstArg, then starts it with invokeSuspend. Each block is a
 * two-state machine keyed on invoked. On the first pass it reads its captured values, sets invoked
 * and calls a suspending function with this as the continuation. On resumption it rethrows a
 * delivered failure and returns the result or Unit. invoked must be set before the suspending
 * call, so that a resume takes the second branch rather than repeating the work.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassifier
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.ui.push.PeepReaderMessagingService
import com.moloco.sdk.internal.MolocoLogger
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.regex.Pattern
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Several suspend blocks merged into one class; [caseId] selects the block that runs.
 * [firstArg] and [secondArg] hold the values the selected block works on.
 */
class CoroutineWorker2 : ContinuationBase, BinaryFunction<Any?, Any?, Any?> {

    /**
     * This is the only state label. When false, the block has not yet reached its suspension
     * point. When true, the next invokeSuspend call is a resumption, and its argument carries the
     * callee's result or failure. Every branch sets it just before its suspending call.
     */
    var invoked = false
    /**
     * This selects the branch in both create and invokeSuspend. Values 0 to 28 have their own
     * branches. Any other value goes to the else branch of invokeSuspend, and create rebuilds it
     * as 29.
     */
    val caseId: Byte
    /**
     * This is mutable because create stores the lambda argument here for cases 6, 7, 8, 9, 13, 17,
     * 18, 19, 21 and 28. Cases 8, 13 and 21 set it to null before suspending, so a resumed pass
     * cannot read it again.
     */
    var firstArg: Any? = null
    /**
     * This is fixed at construction. invokeSuspend reads it once into a local before branching,
     * and each case casts it to the type it expects.
     */
    val secondArg: Any?

    constructor(
        b1: Byte,
        cl: Continuation2<*>?,
        o1: Any?,
        o2: Any?) : super(2, cl) {
        // This constructor copies both captured values. create uses it for cases that carry both
        // values over unchanged.
        caseId = b1
        firstArg = o1
        this.secondArg = o2
    }

    /**
     * This constructor leaves firstArg null. create calls it for the cases that take the lambda
     * argument and assigns firstArg right after construction.
     */
    constructor(o1: Any?, cl: Continuation2<*>?, b1: Byte) : super(2, cl) {
        caseId = b1
        this.secondArg = o1
    }

    /**
     * This constructor stores a two-argument function in firstArg. create uses it only for cases 3
     * and 14, which later invoke that function or wrap it.
     */
    constructor(o1: Any?, r: BinaryFunction<*, *, *>?, cl: Continuation2<*>?, b1: Byte) : super(2, cl) {
        caseId = b1
        this.secondArg = o1
        this.firstArg = r
    }

    /**
     * Returns a new instance with the same case and captured values, bound to cl. The new
     * instance's invoked starts false. value is kept only by the branches that assign it to
     * firstArg. Every other branch ignores it.
     */
    override fun create(value: Any?, cl: Continuation2<*>?): Continuation2<*> {

        return when (this.caseId.toInt()) {
            0 -> {
                CoroutineWorker2(0, cl, this.firstArg, this.secondArg)
            }
            1 -> {
                CoroutineWorker2(1, cl, this.firstArg, this.secondArg)
            }
            2 -> {
                CoroutineWorker2(2, cl, this.firstArg, this.secondArg)
            }
            3 -> {
                // The cast throws ClassCastException if firstArg is not a BinaryFunction. The
                // value is rebuilt through the third constructor, so it stays in firstArg.
                CoroutineWorker2(this.secondArg, this.firstArg as BinaryFunction<*, *, *>?, cl, 3)
            }
            4 -> CoroutineWorker2(4, cl, this.firstArg, this.secondArg)
            5 -> {
                CoroutineWorker2(5, cl, this.firstArg, this.secondArg)
            }
            6 -> {
                // The return leaves create directly. firstArg is filled after construction because
                // the constructor used here has no slot for it.
                return CoroutineWorker2(this.secondArg, cl, 6).also {
                    it.firstArg = value
                }
            }
            7 -> {
                return CoroutineWorker2(this.secondArg, cl, 7).also {
                    it.firstArg = value
                }
            }
            8 -> {
                return CoroutineWorker2(this.secondArg, cl, 8).also {
                    it.firstArg = value
                }
            }
            9 -> {
                return CoroutineWorker2(this.secondArg, cl, 9).also {
                    it.firstArg = value
                }
            }
            10 -> {
                CoroutineWorker2(10, cl, this.firstArg, this.secondArg)
            }
            11 -> {
                CoroutineWorker2(11, cl, this.firstArg, this.secondArg)
            }
            12 -> {
                CoroutineWorker2(12, cl, this.firstArg, this.secondArg)
            }
            13 -> {
                return CoroutineWorker2(this.secondArg, cl, 13).also {
                    it.firstArg = value
                }
            }
            14 -> {
                CoroutineWorker2(this.secondArg, this.firstArg as BinaryFunction<*, *, *>?, cl, 14)
            }
            15 -> {
                CoroutineWorker2(15, cl, this.firstArg, this.secondArg)
            }
            16 -> CoroutineWorker2(16, cl, this.firstArg, this.secondArg)
            17 -> {
                return CoroutineWorker2(this.secondArg, cl, 17).also {
                    it.firstArg = value
                }
            }
            18 -> {
                return CoroutineWorker2(this.secondArg, cl, 18).also {

                    it.firstArg = value
                }
            }
            19 -> {
                return CoroutineWorker2(this.secondArg, cl, 19).also {

                    it.firstArg = value
                }
            }
            20 -> {
                CoroutineWorker2(20, cl, this.firstArg, this.secondArg)
            }
            21 -> {
                return CoroutineWorker2(this.secondArg, cl, 21).also {

                    it.firstArg = value
                }
            }
            22 -> {
                CoroutineWorker2(22, cl, this.firstArg, this.secondArg)
            }
            23 -> {
                CoroutineWorker2(23, cl, this.firstArg, this.secondArg)
            }
            24 -> {
                CoroutineWorker2(24, cl, this.firstArg, this.secondArg)
            }
            25 -> {
                CoroutineWorker2(25, cl, this.firstArg, this.secondArg)
            }
            26 -> {
                CoroutineWorker2(26, cl, this.firstArg, this.secondArg)
            }
            27 -> {
                CoroutineWorker2(27, cl, this.firstArg, this.secondArg)
            }
            28 -> {
                return CoroutineWorker2(this.secondArg, cl, 28).also {

                    it.firstArg = value
                }
            }
            else -> CoroutineWorker2(29, cl, this.firstArg, this.secondArg)
        }
    }

    /**
     * p1 is the lambda argument and p2 the continuation. Creating a fresh copy on every call means
     * each call starts at the first pass, even if this instance has already run.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.caseId.toInt()) {
            // These blocks never complete normally, so the caller always sees a suspension.
            17, 27 -> {
                (create(p1, p2 as Continuation2<*>?) as CoroutineWorker2).invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            else -> (create(p1, p2 as Continuation2<*>?) as CoroutineWorker2).invokeSuspend(Unit)
        }
    }

    /**
     * o1 is Unit when started from invoke, and is the callee's outcome on resumption.
     * Coroutines.throwOnFailure rethrows when o1 carries a failure. Returning COROUTINE_SUSPENDED
     * tells the caller the result will arrive later. Any other return value is the block's result.
     */
    override fun invokeSuspend(o1: Any?): Any? {

        val arg = secondArg
        when (this.caseId.toInt()) {
            0 -> {
                // Case 0 calls the stored function with arg and this. It returns that call's value
                // as is, so either the suspension marker or the final value reaches the caller. A
                // resume returns o1 unchanged.
                return when (!invoked) {
                    true -> {
                        Coroutines.throwOnFailure(o1)
                        val r = this.firstArg as BinaryFunction<Any?, Any?, Any?>
                        invoked = true
                        r.invoke(arg, this)
                    }
                    false -> {
                        Coroutines.throwOnFailure(o1)
                        o1
                    }
                }
            }
            1 -> {
                return when (!invoked) {
                    true -> {
                        Coroutines.throwOnFailure(o1)

                        val v = this.firstArg as ActivityAction
                        // Case 1 resolves an Activity from the captured Context before running the
                        // action. The action's own result is discarded and replaced by Unit unless
                        // it suspended.
                        val activity = ContextUtils.findActivity(arg as Context)
                        invoked = true
                        if (v.perform(activity, this) == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    false -> {
                        Coroutines.throwOnFailure(o1)

                        Unit
                    }
                }
            }
            // Case 2 logs any failure from sending, or from the resumed result, and returns Unit.
            // Errors never leave this block, and the debug message is written only after a send
            // that did not fail.
            2 -> {
                if (invoked) {
                    try {
                        Coroutines.throwOnFailure(o1)
                    } catch (e: Throwable) {
                        ConsentLog.logger.error(e)
                        return Unit
                    }
                } else {
                    Coroutines.throwOnFailure(o1)
                    try {
                        val k = (this.firstArg as PeepReaderMessagingService).sendPushNotificationUseCase

                        invoked = true

                        k.send(arg as PushPayload)
                    } catch (e: Throwable) {
                        ConsentLog.logger.error(e)
                        return Unit
                    }
                }

                // Logging is wrapped too, so an exception from the debug call is logged as an
                // error instead of propagating.
                try {
                    ConsentLog.logger.debug("Push notification sent.")
                } catch (e: Throwable) {
                    ConsentLog.logger.error(e)
                }

                return Unit
            }
            3 -> {
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                    return o1
                }
                Coroutines.throwOnFailure(o1)
                // Case 3 returns null when the classifier is null, without calling the function
                // and without setting invoked. Otherwise the function's result is returned
                // directly.
                return (arg as TextClassifier?)?.let {
                    val r = this.firstArg as BinaryFunction<Any?, Any?, Any?>
                    invoked = true
                    r.invoke(it, this)
                }
            }
            4 -> {
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                    return o1
                }
                Coroutines.throwOnFailure(o1)
                // Case 4 returns whatever the purchase handler returns, either the suspension
                // marker or its result. On resume, that result comes back through o1.
                val v = this.firstArg as PurchaseRequest
                val handler = v.purchaseHandler
                val activity = arg as Activity
                val selectedPackage = v.selectedPackage
                invoked = true
                return handler.purchase(activity, selectedPackage, this)
            }
            5 -> {
                val v = this.firstArg as TimestampWriter
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                    return Unit
                }
                Coroutines.throwOnFailure(o1)
                // The clock is read before the edit starts. The stored value is therefore the time
                // the block ran, not the time the write finished.
                val millis = v.clock.millis()
                val store = v.dataStore
                val chatId = arg as ChatId
                val update = TimestampUpdate(7, millis)
                invoked = true
                if (DataStoreUpdates.edit(store, chatId, update, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            6 -> {
                val fetcher = arg as SessionSettingsFetcher
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                    return Unit
                }
                Coroutines.throwOnFailure(o1)
                val v = this.firstArg as JSONObject
                Log.d("FirebaseSessions", "Fetched settings: $v")
                var bool: Boolean? = null
                var double: Double? = null
                var int: Int? = null
                var cacheDuration: Int? = null
                // Case 6 reads each known key only when present, and an absent key leaves its
                // variable null. If a JSONException is caught partway through, the values already
                // assigned are kept and the later ones stay null.
                if (v.has("app_quality")) {
                    val appQualityConfig = v.get("app_quality") as JSONObject
                    try {
                        bool =
                            if (appQualityConfig.has("sessions_enabled")) appQualityConfig.get(
                                "sessions_enabled"
                            ) as Boolean else null
                        double =
                            if (appQualityConfig.has("sampling_rate")) appQualityConfig.get(
                                "sampling_rate"
                            ) as Double else null
                        int =
                            if (appQualityConfig.has("session_timeout_seconds")) appQualityConfig.get(
                                "session_timeout_seconds"
                            ) as Int else null
                        cacheDuration =
                            if (appQualityConfig.has("cache_duration")) appQualityConfig.get(
                                "cache_duration"
                            ) as Int else null
                    } catch (e: JSONException) {
                        Log.e(
                            "FirebaseSessions",
                            "Error parsing the configs remotely fetched: ",
                            e
                        )
                    }
                }

                val store = fetcher.settingsStore
                // A missing "cache_duration" falls back to the class default. For example, a
                // payload with only "sessions_enabled" yields a settings object with that flag,
                // null rate and timeout, and the default cache duration.
                val cacheDurationSeconds = cacheDuration ?: SessionSettingsFetcher.DEFAULT_CACHE_DURATION
                // The timestamp is taken when the settings are built, before the store update may
                // suspend.
                val updatedAt = WallClock.now().timestamp
                val settings = SessionSettings(bool, double, int, cacheDurationSeconds, updatedAt)
                invoked = true
                if (store.update(settings, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            7 -> {
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                    return Unit
                }
                Coroutines.throwOnFailure(o1)
                // Case 7 unpacks the Pair that create stored from the lambda argument. Its two
                // halves are cast to the source and target types before processing.
                val v = this.firstArg as Pair<*, *>
                val source = v.first as SourceItem
                val target = v.second as TargetItem
                val processor = arg as ItemProcessor
                invoked = true
                if (processor.process(source, target, 0, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            8 -> {
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                    return Unit
                }
                Coroutines.throwOnFailure(o1)
                val v = this.firstArg as Pair<*, *>
                val item = v.first
                val repository = arg as ItemRepository
                val dispatcher = repository.dispatcher
                // Case 8 uses only the first element of the Pair. A new block carrying the
                // repository and that item runs on the repository's dispatcher through
                // withContext.
                val block = CoroutineBlock(21, null, repository, item)
                this.firstArg = null
                invoked = true
                if (Coroutines.withContext(dispatcher, block, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            9 -> {
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                    return Unit
                }
                Coroutines.throwOnFailure(o1)
                val scope = this.firstArg
                val hub = arg as EventHub
                val flow = hub.events.flow
                // Case 9 does not inspect the collect call's return value. The first pass always
                // reports suspension, and the outcome arrives through resumption, where Unit is
                // returned.
                val collector = EventCollector(hub, scope, 14)
                invoked = true
                flow.collect(collector, this)
                return COROUTINE_SUSPENDED
            }
            10 -> {
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                    return Unit
                }
                Coroutines.throwOnFailure(o1)
                val request = this.firstArg as ScrollRequest
                // The reverse flag scales the delta by -1. For example, a delta of (0, 50) with
                // reverse set scrolls by (0, -50), and without it by (0, 50).
                val factor = if (request.reverse) -1.0f else 1.0f
                val scrollState = (arg as ScrollNode).scrollState
                val delta = Offsets.times(request.delta, factor)
                invoked = true
                if (scrollState.scrollBy(delta, false, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            11 -> {
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                    return Unit
                }
                Coroutines.throwOnFailure(o1)
                val flow = (this.firstArg as EventStream).flow
                // Case 11 follows the same pattern as case 9. It collects the stream with a
                // collector that wraps arg, and the first pass always returns the suspension
                // marker.
                val collector = StreamCollector(arg, 20)
                invoked = true
                flow.collect(collector, this)
                return COROUTINE_SUSPENDED
            }
            12 -> {
                // Case 12 loads chat info first and then builds the notification. After a resume,
                // o1 holds the loaded info, so the display code after the branch is shared by both
                // paths.
                val v = this.firstArg as ChatNotificationPresenter
                val context = v.context
                val message = arg as ChatMessage
                val result: Any?
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                    result = o1
                } else {
                    Coroutines.throwOnFailure(o1)
                    val loader = v.chatInfoLoader
                    val chatId = message.chatId
                    invoked = true
                    result = loader.load(chatId, this)
                    if (result == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val chatInfo = result as ChatInfo?
                val notifier = v.notifier
                val chatId = message.chatId
                // The id comes from the chat id's string hash, so every message from the same chat
                // gets the same notification id.
                val notificationId = chatId.value.hashCode()
                val titleInfo = message.titleInfo
                val isGroup = (titleInfo.first as ChatId).isGroup()
                var title = titleInfo.second as String?
                if (isGroup) {
                    if (title != null) {
                        // Group chats prefix the text with "<sender>: ", which is stripped here.
                        val pattern = Pattern.compile("^.*: ")
                        // The pattern is greedy and removes everything up to the last ": ". For
                        // example, "Sender: hi" becomes "hi", and "A: b: c" becomes "c".
                        title = pattern.matcher(title).replaceAll("")
                    } else {
                        title = null
                    }
                }
                val bitmap: Bitmap? = message.loadAvatar(context)
                val pendingIntent: PendingIntent? = v.intentFactory.create(chatId)
                val packageName = context.packageName
                val groupKey = message.groupKey
                val iconUrl = chatInfo?.iconUrl
                // The extras map carries the chat id string under the key "chatId".
                val zvs = arrayOf(Pair("chatId", chatId.value))
                Notifier.show(
                    notifier, notificationId, title, bitmap, null, pendingIntent, packageName, groupKey,
                    iconUrl, 2, MapUtils.of(zvs), 895010
                )

                return Unit
            }
            13 -> {
                // Case 13 catches any failure from the sync call or from the resumed result and
                // records it. The failure is wrapped as a failed result, read back with
                // Results.exceptionOf and logged. The block returns Unit either way.
                var failure: Throwable? = null
                if (invoked) {
                    try {
                        Coroutines.throwOnFailure(o1)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    // This first-pass check sits outside the try, so a failure already present in
                    // o1 here propagates instead of being logged.
                    Coroutines.throwOnFailure(o1)
                    val service = arg as SyncService
                    try {
                        val syncer = service.syncer
                        this.firstArg = null
                        invoked = true
                        if (syncer.sync(this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                val outcome: Any? = if (failure == null) Unit else FailureResult(failure)
                val error = Results.exceptionOf(outcome)
                if (error != null) {
                    ConsentLog.logger.error(error)
                }

                return Unit
            }
            14 -> {
                // Case 14 runs the wrapped function inside coroutineScope. It completes the signal
                // with null on success and fails it with false plus the exception otherwise. The
                // block itself returns Unit in all of these cases.
                val signal = arg as CompletionSignal
                if (invoked) {
                    try {
                        Coroutines.throwOnFailure(o1)
                    } catch (e: Throwable) {
                        signal.fail(false, e)
                        return Unit
                    }
                } else {
                    Coroutines.throwOnFailure(o1)
                    try {
                        val task = ScopedTask(26, null, signal, this.firstArg as BinaryFunction<*, *, *>)
                        invoked = true
                        if (Scopes.coroutineScope(task, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        signal.fail(false, e)
                        return Unit
                    }
                }
                try {
                    // If completing the signal throws, the same signal is failed with that
                    // exception, and the block still returns Unit.
                    signal.complete(null)
                    return Unit
                } catch (e: Throwable) {
                    signal.fail(false, e)
                }

                return Unit
            }
            15 -> {
                // Case 15 returns at once when there is no entry. Otherwise it waits for a
                // computed timeout and then dismisses the entry.
                val v = this.firstArg as SnackbarEntry?
                if (!invoked) {
                    Coroutines.throwOnFailure(o1)
                    v ?: return Unit

                    val visuals = v.visuals
                    val duration = visuals.duration
                    val hasAction = visuals.actionLabel() != null
                    val advisor = arg as TimeoutAdvisor?
                    var timeout = Long.MAX_VALUE
                    // Duration ordinals map as follows: 0 to 4000 ms, 1 to 10000 ms and 2 to no
                    // limit. Any other ordinal throws.
                    val baseTimeout: Long = when (duration.ordinal) {
                        0 -> 4000L
                        1 -> 10000L
                        2 -> Long.MAX_VALUE
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (advisor != null) {
                        val accessibilityAdvisor = advisor as AccessibilityTimeoutAdvisor
                        // Only a finite base time is offered to the accessibility service. For
                        // example, 4000 ms with no action label is passed with flags 3, and the
                        // recommended value is used unless it equals Int.MAX_VALUE. In that case
                        // the timeout stays Long.MAX_VALUE.
                        if (baseTimeout < 2147483647L) {
                            // Content flags: icons and text, plus controls when an action is shown.
                            val contentFlags = if (!hasAction) 3 else 7
                            val recommendedTimeoutMillis = accessibilityAdvisor.accessibilityManager
                                .getRecommendedTimeoutMillis(baseTimeout.toInt(), contentFlags)
                            if (recommendedTimeoutMillis != Int.MAX_VALUE) {
                                timeout = recommendedTimeoutMillis.toLong()
                            }
                        } else {
                            timeout = baseTimeout
                        }
                    } else {
                        timeout = baseTimeout
                    }
                    invoked = true
                    // A timeout of Long.MAX_VALUE makes this delay run until the coroutine is
                    // cancelled, in which case the dismiss call is never reached.
                    if (Delays.delay(timeout, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    Coroutines.throwOnFailure(o1)
                }

                // v is non-null here because a null entry already returned on the first pass, and
                // firstArg is never cleared in this case.
                v!!.dismiss()
                return Unit
            }
            16 -> {
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                    return Unit
                }
                Coroutines.throwOnFailure(o1)
                // Case 16 animates the held float to 0 using the captured motion spec. A resume
                // simply returns Unit.
                val animatable = (this.firstArg as AnimationHolder).animatable as AnimatedFloat
                val target = 0.0f
                val spec = arg as MotionSpec
                invoked = true

                if (AnimatedFloat.animateTo(animatable, target, spec, null, this, 12) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            17 -> {
                // Case 17 launches a text input session bound to the node and always reports
                // suspension. Any resumption is turned into a thrown failure, so this block never
                // returns a value.
                val node = arg as TextInputNode
                return when (!invoked) {
                    true -> {

                        Coroutines.throwOnFailure(o1)
                        val scope = this.firstArg as InputScope
                        val textState = node.textState
                        val layoutState = node.layoutState
                        val imeOptions = node.inputOptions.resolve(node.inputMode)
                        // The bound reference lets the session call back into this node whenever
                        // an IME action is performed.
                        val onImeAction = node::onImeActionPerformed
                        val handler = InputNodeHandler(node, 12)
                        val contentHandler = node.contentHandler
                        val viewConfig =
                            CompositionLocals.currentValueOf(node, InputLocals.viewConfiguration) as InputViewConfig
                        val listener = InputNodeListener(node, 7)

                        invoked = true

                        TextInputSessions.launch(
                            scope, textState, layoutState, imeOptions, onImeAction, handler,
                            contentHandler, viewConfig, listener, this
                        )

                        COROUTINE_SUSPENDED

                    }
                    else -> throw Continuations.resumeFailure(o1)
                }
            }
            18 -> {
                val observer = arg as StateObserver
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                    return Unit
                }
                Coroutines.throwOnFailure(o1)
                val scope = this.firstArg
                // Case 18 builds a snapshot flow from the observer's state and collects it with a
                // collector that also holds the scope taken from firstArg.
                val flow = SnapshotFlows.from(StateReader(observer, 5))
                val collector = EventCollector(observer, scope, 17)
                invoked = true

                if (flow.collect(collector, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            19 -> {
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                    return o1
                }
                Coroutines.throwOnFailure(o1)
                // Case 19 returns the store's add result directly. On resume it returns that
                // result from o1.
                val entry = this.firstArg as StoreEntry
                val store = arg as EntryStore
                invoked = true

                return store.add(entry, this)
            }
            20 -> {
                // Case 20 calls onDone on every path: after success, after a failed first call and
                // after a failed resume. In both failure cases it calls onDone before rethrowing.
                val onDone = arg as () -> Unit
                if (invoked) {
                    try {
                        Coroutines.throwOnFailure(o1)
                    } catch (e: Throwable) {
                        onDone()
                        throw e
                    }
                } else {
                    Coroutines.throwOnFailure(o1)
                    try {
                        val store = this.firstArg as EntryStore
                        invoked = true
                        if (store.loadAll(this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        onDone()
                        throw e
                    }
                }

                onDone()
                return Unit
            }
            21 -> {
                // Case 21 keeps the value in a local before firstArg is cleared, so the emit call
                // still receives it.
                val value = this.firstArg
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                    return Unit
                }
                Coroutines.throwOnFailure(o1)
                val collector = arg as ValueCollector
                this.firstArg = null
                invoked = true
                if (collector.emit(value, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            22 -> {
                // Case 22 waits for the first recomposer state that matches the predicate. A
                // failure from that wait is held until the cleanup below has run.
                val recomposer = this.firstArg as ViewRecomposer
                val view = arg as View
                var failure: Throwable? = null
                if (invoked) {
                    try {
                        Coroutines.throwOnFailure(o1)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    Coroutines.throwOnFailure(o1)
                    try {
                        invoked = true
                        val state = FlowQueries.first(recomposer.state, StatePredicate(2, null, 15), this)
                        if (state == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The composition-context tag is cleared only while the view still points at this
                // recomposer, and this runs even when the wait failed.
                if (CompositionContexts.find(view) == recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            23 -> {
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                    return Unit
                }
                Coroutines.throwOnFailure(o1)
                val processor = this.firstArg as com.moloco.sdk.acm.eventprocessing.e
                val event = arg as com.moloco.sdk.acm.f
                val eventName = event.b
                val eventValue = event.c
                val tags = event.a
                // The list is sized from the tags collection, with 10 as the fallback passed to
                // sizeOrDefault. Each tag is converted in order and added, so the list keeps the
                // tags' order.
                val mappedTags = ArrayList<Any?>(CollectionUtils.sizeOrDefault(tags, 10))
                val size = tags.size
                var index = 0
                while (index < size) {
                    val tag = tags[index]
                    index++
                    mappedTags.add(com.moloco.sdk.internal.publisher.l0.g(tag as com.moloco.sdk.acm.g))
                }

                // invoked is set only after the list is built. An exception during mapping
                // therefore leaves the block on its first pass.
                invoked = true

                if (processor.h(eventName, 2, eventValue, mappedTags, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            24 -> {
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                    return Unit
                }
                Coroutines.throwOnFailure(o1)
                val v = this.firstArg as com.moloco.sdk.internal.ilrd.i
                val session = com.moloco.sdk.internal.ilrd.h(v.c(), v.b(), v.f_3, v.d)
                // Case 24 builds the session from four values and encodes it with its serializer.
                // It logs the JSON text and then hands it to the store under the key
                // "ilrd_session_store".
                val json = JsonFormats.instance.encode(com.moloco.sdk.internal.ilrd.h.Companion.serializer(), session)
                MolocoLogger.info("IlrdEventsRepository", "Storing current session: $json")
                val store = (arg as com.moloco.sdk.internal.ilrd.d).l

                invoked = true

                if (store.b("ilrd_session_store", json, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            25 -> {
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                    return Unit
                }
                Coroutines.throwOnFailure(o1)
                val task = this.firstArg as com.moloco.sdk.internal.ilrd.m
                // Case 25 logs the task's name before running the captured suspend task. The
                // result is replaced by Unit unless the task suspends.
                MolocoLogger.info("IlrdScheduler", "Task " + (task.a as String) + " invoked")
                val block = arg as SuspendTask
                invoked = true
                if (block.invoke(this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            26 -> {
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                    return Unit
                }
                Coroutines.throwOnFailure(o1)
                // Case 26 emits the captured event into the flow held by firstArg, and returns
                // Unit once the emit completes.
                val flow = (this.firstArg as com.moloco.sdk.internal.ilrd.provider.f).e
                val event = arg as com.moloco.sdk.internal.ilrd.k

                invoked = true
                if (flow.emit(event, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            27 -> {
                if (invoked) {
                    throw Continuations.resumeFailure(o1)
                }
                Coroutines.throwOnFailure(o1)
                // Case 27 collects the shared flow and always reports suspension on its first
                // pass. A resume is turned into a thrown failure, as in case 17.
                val flow = this.firstArg as SharedEventFlow
                val collector = com.moloco.sdk.internal.publisher.s0(arg as com.moloco.sdk.internal.publisher.u0, 0)

                invoked = true
                flow.collect(collector, this)
                return COROUTINE_SUSPENDED
            }
            28 -> {
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                    return o1
                }
                Coroutines.throwOnFailure(o1)
                // Case 28 returns the publisher call's result directly. On resume it returns o1.
                val block = this.firstArg as SuspendTask
                val publisher = arg as com.moloco.sdk.internal.publisher.n1
                invoked = true
                return publisher.b(block, this)
            }
            else -> {
                if (invoked) {
                    Coroutines.throwOnFailure(o1)
                } else {
                    Coroutines.throwOnFailure(o1)
                    // The else branch writes a start message with the current thread name, then
                    // calls the fetch on firstArg with the recorder, the source and two true
                    // flags.
                    com.moloco.sdk.internal.services.bidtoken.a0.c(
                        "[Thread: " + Thread.currentThread().name + "] Fetching token from server"
                    )
                    val v = this.firstArg as com.moloco.sdk.internal.services.bidtoken.a0
                    val recorder = arg as com.moloco.sdk.acm.recorder.c
                    val source = com.moloco.sdk.internal.services.bidtoken.e.b
                    invoked = true
                    if (v.a(recorder, source, true, true, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The finish message is written both when the fetch completes without suspending
                // and after a successful resume.
                com.moloco.sdk.internal.services.bidtoken.a0.c(
                    "[Thread: " + Thread.currentThread().name + "] Finished fetching token from server"
                )
                return Unit
            }
        }

    }
}
