/*
 * Runs many unrelated suspendable bodies through one continuation class, choosing the body by a
 * kind byte and resuming it by a label that records which suspension point it last passed. A
 * coroutine starts through invoke, which calls create to build a fresh instance holding the
 * captured values and then runs invokeSuspend with Unit as the resumed result. Each later resume
 * re-enters invokeSuspend, which branches on kind first and then on label. Every body checks the
 * resumed result for failure, sets label before each suspending call, and returns
 * COROUTINE_SUSPENDED when that call suspends, so the next resume continues right after it. The
 * longer bodies live in private helpers that follow the same label protocol, and several bodies
 * reuse first to keep a value across a suspension.
 */
package unnamed

import android.app.Activity
import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.webkit.WebResourceRequest
import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest
import com.google.android.libraries.ads.mobile.sdk.initialization.AdapterInitializationConfig
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener
import com.google.android.libraries.ads.mobile.sdk.signal.SignalGenerationCallback
import com.google.android.libraries.ads.mobile.sdk.swipeableinterstitial.SwipeableInterstitialAdEventCallback
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Suspend lambda shared by several coroutines: [kind] selects the body to run,
 * [label] holds the resume point and [first]/[second] hold the captured values.
 */
class SuspendLambdaDispatcher : SuspendLambda2, SuspendFunction2 {
    /**
     * Resume point of the current body. 0 means the body has not run yet, and each higher value
     * names the suspending call the body last made. A value a body does not expect makes it raise
     * the "resume before invoke" illegal state. A fresh instance from create always starts at 0.
     */
    var label: Byte = 0
    /**
     * Chooses which body invokeSuspend runs and how create copies the captured values into a new
     * instance. It is fixed at construction and passed on to every copy, so an instance never
     * switches bodies.
     */
    val kind: Byte
    /**
     * Mutable, unlike second, because some bodies overwrite it to keep a value across a suspension
     * (the scope in kind 25, the session in kind 23, the loader in kind 21) and set it back to
     * null once that value is no longer needed.
     */
    var first: Any?
    val second: Any?

    constructor(
        dfw: DefaultFilesWriter,
        ackHandler: NtpClient,
        channelResult: ChannelResult?,
        continuation: Continuation2?
    ) : super(2, continuation) {
        // This constructor always yields kind 6, with the writer in first and the client in
        // second. The channel result argument is not stored anywhere.
        kind = 6
        first = dfw
        second = ackHandler
    }

    /**
     * General form used by create for kinds that need both captured values copied unchanged.
     */
    constructor(kind: Byte, continuation: Continuation2?, first: Any?, second: Any?) : super(2, continuation) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Leaves first null. For kinds 3, 9, 16 and 25, create then fills it with the value passed to
     * invoke, which those bodies read as their receiver. Kinds 14, 21 and 23 read only second
     * before they first assign first themselves.
     */
    constructor(second: Any?, continuation: Continuation2?, kind: Byte) : super(2, continuation) {
        this.kind = kind
        this.first = null
        this.second = second
    }

    /**
     * Polls the ad view's position until it no longer overlaps the display, then makes one final
     * suspending call on the ad and finishes. Each pass records whether the view lies fully inside
     * the display, may test whether other views cover it, may suspend on the ad, and then waits
     * one polling interval. Label 1 resumes after the per-pass call on the ad, label 3 after the
     * interval wait, and label 2 after the final call.
     */
    private fun pollSwipeableInterstitial(result: Any?): Any? {
        val listType = ads_mobile_sdk.`as`.`a$4`
        val adView = second as View
        val ad = first as ads_mobile_sdk.ow0
        val flags: FlagReader = ad.j
        val settled = ad.n
        val state = label.toInt()
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Resuming after the "settled" callback continues with the on-screen check.
        var skipToTail: Boolean
        when (state) {
            // A fresh start (0) and a resume after the interval wait (3) both begin a new pass
            // from the visibility check.
            0, 3 -> {
                CoroutineFunctions.throwOnFailure(result)
                skipToTail = false
            }
            1 -> {
                CoroutineFunctions.throwOnFailure(result)
                skipToTail = true
            }
            2 -> {
                CoroutineFunctions.throwOnFailure(result)
                // State 2 follows the final call made after the view left the screen, so nothing
                // remains but returning Unit.
                return KotlinUnit.INSTANCE
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            if (!skipToTail) {
                // The settle check runs only while the view is not yet marked as settled and has
                // been laid out with a non-zero width. A zero width means layout has not happened,
                // so the on-screen rectangle would be meaningless.
                if (!settled.get() && adView.width != 0) {
                    val location = IntArray(2)
                    adView.getLocationOnScreen(location)
                    val left = location[0]
                    val top = location[1]
                    val right = adView.width + left
                    val bottom = adView.height + location[1]
                    val rect = Rect(left, top, right, bottom)
                    val displayMetrics = adView.resources.displayMetrics
                    // Adding 1 widens the display rectangle by one pixel on the right and bottom.
                    // For example, a display 1080 pixels wide gives a bound of 1081, so a view
                    // whose right edge computes to 1081 still counts as fully inside.
                    val screenWidth = displayMetrics.widthPixels + 1
                    val screenHeight = displayMetrics.heightPixels + 1
                    val screen = Rect(0, 0, screenWidth, screenHeight)
                    // The view counts as fully visible only when every edge lies within the
                    // display rectangle. A view that is partly off screen leaves fullyVisible
                    // false and can reset the settled flag.
                    val fullyVisible = rect.left >= screen.left && rect.top >= 0 && rect.right <= screen.right &&
                        rect.bottom <= screen.bottom
                    // getAndSet stores the new visibility and returns the previous value in one
                    // step. The block below therefore runs only on a transition from not settled
                    // to fully visible, not on every pass while the view stays visible.
                    val wasSettled = settled.getAndSet(fullyVisible)
                    if (fullyVisible && !wasSettled) {
                        // The hold-timer callback fires only on the first such transition, when
                        // the counter moves from 0 to 1, and only if the second condition also
                        // holds. Later settles still increment the counter but skip the callback.
                        if (ad.o.incrementAndGet() == 1 && ad.x) {
                            // The callback is read from a holder and can be absent, in which case
                            // no hold-timer notification is made.
                            val callback = ad.A.get() as SwipeableInterstitialAdEventCallback?
                            if (callback != null) {
                                callback.onAdScreenHoldTimerStarted()
                            }
                        }
                        // A non-null pending value is handed over first, so it reaches the ad
                        // before the settle-start name is passed to the same method on the next
                        // step.
                        val pending = ad.t
                        if (pending != null) {
                            ad.a(pending)
                        }
                        ad.a(ads_mobile_sdk.s21.CUI_NAME_SI_SETTLE_START, false)
                    }
                }
                // Unless the autoplay start time is tied to the settled state, the per-pass work
                // below runs on every pass. With that setting, it waits until the view has
                // settled.
                if (!ad.q && (ad.r != ads_mobile_sdk.gh3.VIDEO_AUTO_PLAY_START_TIME_AD_SETTLED || settled.get())) {
                    // Only a BaseRequest carries an ad unit id. Any other request, or a null id,
                    // leaves checkObscuration false and skips the obscuration test.
                    val request = ad.e as? BaseRequest
                    var checkObscuration = false
                    if (request != null) {
                        val adUnitId = request.adUnitId
                        if (adUnitId != null) {
                            val publisherId = AdUnitIds.publisherIdOf(adUnitId)
                            // The check is required when the publisher id derived from the ad unit
                            // id appears in the list read from the flag. Otherwise the
                            // network-code path below decides.
                            if (publisherId != null &&
                                (flags.get(
                                    "gads:swipeable_interstitial_obscuration_check_required_admob_wp",
                                    Lists.listOf(""),
                                    listType
                                ) as List<*>).contains(publisherId)
                            ) {
                                checkObscuration = true
                            } else {
                                // The first regex group of the ad unit id is split on commas into
                                // network codes. The check becomes required when any of those
                                // codes appears in the flag's list of required network codes.
                                val match = RegexMatching.find(adUnitId, ads_mobile_sdk.p31.j)
                                val group = if (match != null) match.groups.get(1) else null
                                val networkCodes: List<*> = if (group != null) {
                                    StringSplitting.split(group.value, arrayOf(","), 0, 6)
                                } else {
                                    EmptyList.INSTANCE
                                }
                                // An ad unit id without a matching group gives an empty list,
                                // which leaves the check off without reading the network-code
                                // flag.
                                if (!networkCodes.isEmpty()) {
                                    val requiredCodes = flags.get(
                                        "gads:swipeable_interstitial_obscuration_check_required_gam_network_codes",
                                        Lists.listOf("7214"),
                                        listType
                                    ) as List<*>
                                    if (!networkCodes.isEmpty()) {
                                        for (code in networkCodes) {
                                            // One matching code is enough, so the loop stops at
                                            // the first one found.
                                            if (requiredCodes.contains(code as String)) {
                                                checkObscuration = true
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // fullyObscured stays false when no check is required, so the per-pass call
                    // below still runs in that case.
                    var fullyObscured = false
                    if (checkObscuration) {
                        ads_mobile_sdk.f11.b("Swipeable Interstitial ad checking for obscuration", null)
                        val adContent = ad.l
                        // With no ad content view there is nothing to test against the layout, so
                        // the ad is treated as not obscured.
                        if (adContent == null) {
                            ads_mobile_sdk.f11.b("Swipeable Interstitial ad view is null", null)
                            fullyObscured = false
                        } else {
                            // With no current activity, or no content root in it, the ad is
                            // treated as fully obscured. The per-pass call on the ad is then
                            // skipped for this pass.
                            val activity = ad.f.f()
                            if (activity != null) {
                                val root = activity.findViewById<View>(android.R.id.content)
                                if (root != null) {
                                    // Collects every View ancestor of the ad content by walking up
                                    // the parents until one is null. Parents that are not Views
                                    // are still followed but are not added to the set.
                                    val ancestors = HashSet<View>()
                                    var parent: ViewParent? = adContent.parent
                                    while (parent != null) {
                                        if (parent is View) {
                                            ancestors.add(parent)
                                        }
                                        parent = parent.parent
                                    }
                                    fullyObscured = ads_mobile_sdk.ow0.a(root, adContent, ancestors)
                                    ads_mobile_sdk.f11.b(
                                        "Swipeable Interstitial ad view is fully obscured: " + fullyObscured,
                                        null
                                    )
                                } else {
                                    fullyObscured = true
                                }
                            } else {
                                fullyObscured = true
                            }
                        }
                    }
                    // Only a view that is not fully obscured sets label 1 and makes the ad's
                    // suspending call. A fully obscured view goes straight to the on-screen check
                    // and the interval wait.
                    if (!fullyObscured) {
                        label = 1
                        if (ad.s(this) === suspended) {
                            return suspended
                        }
                    }
                }
            }
            // Clears the resume flag so the next pass starts again from the visibility check
            // rather than jumping to this tail.
            skipToTail = false
            // The rectangle is computed again here because the view may have moved while the body
            // was suspended.
            val location = IntArray(2)
            adView.getLocationOnScreen(location)
            val displayMetrics = adView.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels + 1
            val screenHeight = displayMetrics.heightPixels + 1
            val screen = Rect(0, 0, screenWidth, screenHeight)
            val left = location[0]
            val top = location[1]
            val right = adView.width + left
            val bottom = adView.height + location[1]
            // Polling ends only when the view no longer overlaps the display at all. Even a
            // partial overlap keeps the loop going for another pass.
            if (!Rect.intersects(Rect(left, top, right, bottom), screen)) {
                break
            }
            // The wait between passes comes from a flag, 200 milliseconds by default, and is
            // converted to whole milliseconds for the delay.
            val defaultInterval = Durations.fromInt(200, DurationUnit.MILLISECONDS)
            val interval = DurationBox.inWholeMilliseconds(
                (flags.get(
                    "gads:swipeable_interstitial_ad_status_polling_interval_ms",
                    DurationBox(defaultInterval),
                    ads_mobile_sdk.`as`.`a$8`
                ) as DurationBox).rawValue
            )
            // Label 3 makes the resume after the wait begin a fresh pass.
            label = 3
            if (Delays.delayMillis(interval, this) === suspended) {
                return suspended
            }
        }
        // Label 2 makes the resume after the final call simply return Unit.
        label = 2
        if (ad.a(true, this) === suspended) {
            return suspended
        }
        return KotlinUnit.INSTANCE
    }

    /**
     * Ends the OMID session held in second. It first asks whether the omid value reports started
     * (label 1); if so, it hands it a SessionTask and finishes (label 2). Otherwise, when no ad
     * session is stored, it only runs the release step (label 5). When one is stored, it logs the
     * finish, clears the field, waits a flag-set delay (two seconds by default) with the session
     * saved in first (label 3), and then runs the release step (label 4).
     */
    private fun finishOmidSession(result: Any?): Any? {
        var session = second as ads_mobile_sdk.yg2
        val omid = session.g
        val state = label.toInt()
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var skipToRelease = false
        var started: Any? = null
        when (state) {
            0 -> {
                CoroutineFunctions.throwOnFailure(result)
                label = 1
                // oh2.a yields a Boolean, either returned directly here or delivered later as the
                // resumed result in state 1.
                started = ads_mobile_sdk.oh2.a(omid, this)
                if (started === suspended) {
                    return suspended
                }
            }
            1 -> {
                CoroutineFunctions.throwOnFailure(result)
                started = result
            }
            // States 2, 4 and 5 each follow the last call on their path, so resuming at any of
            // them simply finishes.
            2, 4, 5 -> {
                CoroutineFunctions.throwOnFailure(result)
                return KotlinUnit.INSTANCE
            }
            3 -> {
                // State 3 resumes after the delay. The session is read back from first, where it
                // was saved before suspending, and control goes straight to the release step.
                session = first as ads_mobile_sdk.yg2
                CoroutineFunctions.throwOnFailure(result)
                skipToRelease = true
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (!skipToRelease) {
            // A started session takes the task path and never reaches the release step in this
            // run.
            if (started as Boolean) {
                val task = SessionTask(session)
                label = 2
                if (ads_mobile_sdk.oh2.a(omid, task, this) === suspended) {
                    return suspended
                }
                return KotlinUnit.INSTANCE
            }
            val adSession = session.i
            if (adSession == null) {
                val release = session.f.a
                label = 5
                if (release.a(this) === suspended) {
                    return suspended
                }
                return KotlinUnit.INSTANCE
            }
            val tracker = session.e
            tracker.f.b("FinishOmidSession", ads_mobile_sdk.of2(adSession, 0))
            // The stored ad session is cleared before the delay, so a later call that reaches this
            // point finds none and takes the release-only path.
            session.i = null
            val flags: FlagReader = session.a as ads_mobile_sdk.ey0
            val defaultDelay = Durations.fromInt(2, DurationUnit.SECONDS)
            val delay = (flags.get(
                "gads:omid:destroy_webview_delay",
                DurationBox(defaultDelay),
                ads_mobile_sdk.`as`.`a$8`
            ) as DurationBox).rawValue
            // first keeps the session across the delay and is set back to null once the delay has
            // passed and the release step begins.
            first = session
            label = 3
            if (Delays.delayDuration(delay, this) === suspended) {
                return suspended
            }
        }
        val release = session.f.a
        first = null
        label = 4
        if (release.a(this) === suspended) {
            return suspended
        }
        return KotlinUnit.INSTANCE
    }

    /**
     * Generates signals with the generator in first and passes the outcome to the callback in
     * second on the generator's dispatcher. The generation result (label 1) is checked by type:
     * one outcome type is wrapped in mm3 and run with withContext (label 2), the other in om3
     * (label 3). Any other outcome finishes without calling the callback.
     */
    private fun deliverSignals(result: Any?): Any? {
        val callback = second as SignalGenerationCallback
        val generator = first as ads_mobile_sdk.wm3
        val state = label.toInt()
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val generated: Any?
        if (state != 0) {
            if (state != 1) {
                if (state != 2 && state != 3) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineFunctions.throwOnFailure(result)
                return KotlinUnit.INSTANCE
            }
            CoroutineFunctions.throwOnFailure(result)
            generated = result
        } else {
            CoroutineFunctions.throwOnFailure(result)
            label = 1
            generated = ads_mobile_sdk.wm3.a(generator, this)
            if (generated === suspended) {
                return suspended
            }
        }
        // The cast accepts the result whether it came back directly or arrived as the resumed
        // value in state 1.
        val outcome = generated as Outcome
        if (outcome is ads_mobile_sdk.q11) {
            val dispatcher = generator.b
            val task = ads_mobile_sdk.mm3(outcome, callback, null, 1)
            label = 2
            if (CoroutineFunctions.withContext(dispatcher, task, this) === suspended) {
                return suspended
            }
        } else if (outcome is ads_mobile_sdk.i11) {
            val dispatcher = generator.b
            val task = ads_mobile_sdk.om3(outcome, callback, null, 1)
            label = 3
            if (CoroutineFunctions.withContext(dispatcher, task, this) === suspended) {
                return suspended
            }
        }
        return KotlinUnit.INSTANCE
    }

    /**
     * Loops while the scope from first stays active. Each pass selects between a timeout taken
     * from the ticker and a value received from the ticker's channel, and then calls ticker.a.
     * Label 1 resumes after the select, label 2 after ticker.a, and first keeps the scope across
     * both so the loop can test it on resume.
     */
    private fun runTicker(result: Any?): Any? {
        val ticker = second as ads_mobile_sdk.s63
        val state = label.toInt()
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val scope: CoroutineScope
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                scope = first as CoroutineScope
                CoroutineFunctions.throwOnFailure(result)
            } else {
                scope = first as CoroutineScope
                CoroutineFunctions.throwOnFailure(result)
                first = scope
                label = 2
                if (ticker.a(this) === suspended) {
                    return suspended
                }
            }
        } else {
            CoroutineFunctions.throwOnFailure(result)
            scope = first as CoroutineScope
        }
        while (true) {
            // The loop exits normally only when the scope is no longer active. This is the only
            // way the body returns Unit.
            if (!Scopes.isActive(scope)) {
                return KotlinUnit.INSTANCE
            }
            val select = SelectBuilder(context)
            SelectTimeouts.onTimeout(select, DurationBox.inWholeMilliseconds(ticker.b()), TimeoutAction(1, null, 1))
            select.onReceive(ticker.i.r(), ReceiveAction(2, null, 8))
            first = scope
            label = 1
            // A suspension of either call leaves the loop and returns COROUTINE_SUSPENDED. The
            // label already set tells the next resume where to continue.
            if (SelectBuilder.run(select, this) === suspended) {
                break
            }
            first = scope
            label = 2
            if (ticker.a(this) === suspended) {
                break
            }
        }
        return suspended
    }

    /**
     * Warms up the engine in first and then shuts down the sandbox in second. A failure in either
     * step is logged and does not stop the other: a failed warm-up still leads to the shutdown
     * attempt, and a failed shutdown still returns Unit. Label 1 resumes after the warm-up, label
     * 2 after the shutdown.
     */
    private fun shutDownSandbox(result: Any?): Any? {
        val state = label.toInt()
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (state) {
            0, 1 -> {
                // In state 1 the failure check is deferred to the try below, so a failed warm-up
                // is logged rather than thrown past the shutdown.
                if (state == 0) {
                    CoroutineFunctions.throwOnFailure(result)
                }
                try {
                    if (state == 0) {
                        val engine: ads_mobile_sdk.oq0 = first as ads_mobile_sdk.m64
                        label = 1
                        if (engine.c(this) === suspended) {
                            return suspended
                        }
                    } else {
                        CoroutineFunctions.throwOnFailure(result)
                    }
                } catch (e: Exception) {
                    ads_mobile_sdk.f11.c(
                        "Failed to warm up the WebView engine after falling back from JavaScriptSandbox engine.",
                        e
                    )
                }
                try {
                    val sandbox = second as ads_mobile_sdk.ff3
                    label = 2
                    if (ads_mobile_sdk.ff3.f(sandbox, this) === suspended) {
                        return suspended
                    }
                } catch (e: Exception) {
                    ads_mobile_sdk.f11.c("Failed to shut down the JavaScriptSandbox engine.", e)
                }
            }
            // A failure delivered on resume after the shutdown is caught and logged the same way
            // as one thrown directly by the call.
            2 -> {
                try {
                    CoroutineFunctions.throwOnFailure(result)
                } catch (e: Exception) {
                    ads_mobile_sdk.f11.c("Failed to shut down the JavaScriptSandbox engine.", e)
                }
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return KotlinUnit.INSTANCE
    }

    /**
     * Waits a flag-set delay, 60 seconds by default, and then passes the SnapshotRequest in second
     * to the store held by the holder in first. Label 1 resumes after the delay, label 2 after the
     * snapshot call.
     */
    private fun snapshotLocalStorage(result: Any?): Any? {
        val holder = first as ads_mobile_sdk.ux0
        val state = label.toInt()
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    CoroutineFunctions.throwOnFailure(result)
                    return KotlinUnit.INSTANCE
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineFunctions.throwOnFailure(result)
        } else {
            CoroutineFunctions.throwOnFailure(result)
            val flags: FlagReader = holder.i.s
            val defaultDelay = Durations.fromInt(60, DurationUnit.SECONDS)
            val delay = (flags.get(
                "gads:h5_local_storage_snapshot_delay_sec",
                DurationBox(defaultDelay),
                ads_mobile_sdk.`as`.`a$13`
            ) as DurationBox).rawValue
            label = 1
            if (Delays.delayDuration(delay, this) === suspended) {
                return suspended
            }
        }
        // A resume at label 1 joins here too, so the snapshot always follows the full delay.
        val store = holder.g
        val request = second as SnapshotRequest
        label = 2
        if (ads_mobile_sdk.p71.a(store, request, this) === suspended) {
            return suspended
        }
        return KotlinUnit.INSTANCE
    }

    /**
     * Builds the instance that actually runs the body. Kinds 3, 9, 16 and 25 receive value in
     * first; kinds 14, 21 and 23 keep only second and drop value; kind 6 is rebuilt from its
     * writer and client; every other kind copies both fields. The new instance starts at label 0
     * with the given continuation as its completion.
     */
    override fun create(value: Any?, continuation: Continuation2): Continuation2 {
        return when (kind.toInt()) {
            3, 9, 16, 25 -> {
                val lambda = SuspendLambdaDispatcher(second, continuation, kind)
                lambda.first = value
                lambda
            }
            // Kind 6 goes through its own constructor, which sets kind back to 6 and passes no
            // channel result.
            6 -> SuspendLambdaDispatcher(first as DefaultFilesWriter, second as NtpClient, null, continuation)
            14, 21, 23 -> SuspendLambdaDispatcher(second, continuation, kind)
            else -> SuspendLambdaDispatcher(kind, continuation, first, second)
        }
    }

    /**
     * Starts a body by creating a fresh instance bound to the caller's continuation and running
     * its first step with Unit as the resumed result.
     */
    override fun invoke(next: Any?, continuation: Any?): Any? {
        val unit = KotlinUnit.INSTANCE
        val k = kind.toInt()
        // For kinds 2 and 5, the first step's return value is discarded and the caller always sees
        // COROUTINE_SUSPENDED. Neither of those bodies has a path that returns Unit, since each
        // ends only by suspending or throwing.
        if (k == 2 || k == 5) {
            (create(next, continuation as Continuation2) as SuspendLambdaDispatcher).invokeSuspend(unit)
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return (create(next, continuation as Continuation2) as SuspendLambdaDispatcher).invokeSuspend(unit)
    }

    /**
     * Dispatches a resume to the body chosen by kind. In every body, label 0 checks the initial
     * result and runs the first step, and each later label resumes just after the call that set
     * it. Kinds 6, 22 to 25, 27 and 28 delegate to private helpers. Any kind outside 0 to 28 falls
     * into the final branch, which mirrors kind 19 but reads second as a Uri.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val state = label.toInt()
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            // Flings the scrollable node with the captured velocity, mirrored when the node is
            // reversed and reduced to the component along the node's orientation.
            0 -> {
                val node = first as ScrollableNode
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineFunctions.throwOnFailure(result)
                } else {
                    CoroutineFunctions.throwOnFailure(result)
                    // The velocity is packed into a single value. Multiplying by -1 flips both
                    // axes, so (100, -40) becomes (-100, 40) for a reversed node.
                    val packed = (second as PackedVelocity).packed
                    val velocity = if (node.isReversed()) {
                        VelocityOps.times(packed, -1.0f)
                    } else {
                        VelocityOps.times(packed, 1.0f)
                    }
                    // A vertical node flings with the y component. Any other orientation uses the
                    // x component.
                    val amount = if (node.orientation == Orientation.Vertical) {
                        VelocityOps.yOf(velocity)
                    } else {
                        VelocityOps.xOf(velocity)
                    }
                    label = 1
                    if (node.performFling(amount, this) === suspended) {
                        return suspended
                    }
                }
                return KotlinUnit.INSTANCE
            }
            // Waits for one frame, then collects the current flow of the transition source into
            // the state holder; a null flow ends the body at once. The collect never returns
            // normally, so a resume at label 2 can only carry a failure, which is rethrown.
            1 -> {
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            throw ResultFailures.toNothingException(result)
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineFunctions.throwOnFailure(result)
                } else {
                    CoroutineFunctions.throwOnFailure(result)
                    val callback = FrameCallback(13)
                    label = 1
                    if (FrameClocks.of(context).awaitFrame(FrameCallbackAdapter(callback, 1), this) === suspended) {
                        return suspended
                    }
                }
                val flow = (first as TransitionSource).current()
                if (flow == null) {
                    return KotlinUnit.INSTANCE
                }
                val collector = FlowCollectorAdapter(second as StateHolder, 0)
                label = 2
                // The return value of collect is ignored and the body always reports suspension,
                // since collecting a StateFlow does not complete normally.
                StateFlowImpl.collect(flow as StateFlowImpl, collector, this)
                return suspended
            }
            // Uses the same frame wait as kind 1, but collects a flow source read directly from
            // first. Reaching the end of collection, or resuming at label 2 without a failure,
            // ends in a nothing-value error.
            2 -> {
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        CoroutineFunctions.throwOnFailure(result)
                        Unreachable.throwNothingValue()
                        return null
                    }
                    CoroutineFunctions.throwOnFailure(result)
                } else {
                    CoroutineFunctions.throwOnFailure(result)
                    val callback = FrameCallback(17)
                    label = 1
                    if (FrameClocks.of(context).awaitFrame(FrameCallbackAdapter(callback, 1), this) === suspended) {
                        return suspended
                    }
                }
                val flow = first as StateFlowSource
                val collector = FlowCollectorAdapter(second as StateHolder, 1)
                label = 2
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
                Unreachable.throwNothingValue()
                return null
            }
            // Waits until the feed reports ready, then emits everything from the feed's
            // transformed source into the collector passed to invoke.
            3 -> {
                val feed = second as StatusFeed
                val collector = first as FlowCollector2
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CoroutineFunctions.throwOnFailure(result)
                            return KotlinUnit.INSTANCE
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineFunctions.throwOnFailure(result)
                } else {
                    CoroutineFunctions.throwOnFailure(result)
                    val ready = feed.ready
                    // The collector is kept in first across the ready wait and cleared before
                    // emitAll, so no reference is held once emitting begins.
                    first = collector
                    label = 1
                    if (ready.awaitReady(this) === suspended) {
                        return suspended
                    }
                }
                val chain = FlowOperators.transform(feed.source, TransformStep(null, feed, 3))
                first = null
                label = 2
                if (FlowEmitters.emitAll(collector, chain, this) === suspended) {
                    return suspended
                }
                return KotlinUnit.INSTANCE
            }
            // Counts the rows the source query would return by wrapping its SQL, so SELECT * FROM
            // t becomes SELECT COUNT(*) FROM ( SELECT * FROM t ). It stores that count in the
            // source's atomic item count and then loads the requested page with it.
            4 -> {
                val source = first as CountingPagingSource
                val counted: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CoroutineFunctions.throwOnFailure(result)
                            return result
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineFunctions.throwOnFailure(result)
                    counted = result
                } else {
                    CoroutineFunctions.throwOnFailure(result)
                    val query = source.sourceQuery as SourceQuery
                    val database = source.database as AppDatabase
                    // Label 1 is set before withContext, so a suspended count query resumes with
                    // the count as its result.
                    label = 1
                    val countSql = Strings.appendAll(StringBuilder("SELECT COUNT(*) FROM ( "), query.sql, " )")
                    counted = CoroutineFunctions.withContext(
                        database.coroutineScope.context(),
                        CountQueryTask(database, countSql, query, null, 20),
                        this
                    )
                    if (counted === suspended) {
                        return suspended
                    }
                }
                // The count may arrive as any Number, so it is narrowed with toInt before being
                // stored and used.
                val itemCount = (counted as Number).toInt()
                (source.itemCount as AtomicInteger).set(itemCount)
                val params = second as LoadParams
                val query = source.sourceQuery as SourceQuery
                val observer = source.observer as QueryObserver
                label = 2
                // The load result, or COROUTINE_SUSPENDED, is returned directly. A resume at label
                // 2 returns the loaded result unchanged.
                return PagingLoaders.load(params, query, itemCount, observer, this)
            }
            // Blinks a cursor. It first cancels and joins any previous job in first, then shows
            // the cursor. If blinking is on, it alternates hidden and shown every 500 ms forever;
            // if blinking is off, it stays shown and waits for cancellation. Label 1 follows the
            // cancel-join, 2 the cancellation wait, 3 a visible period, and 4 a hidden period.
            5 -> {
                val cursor = second as BlinkingCursor
                val alpha = cursor.alpha
                when (state) {
                    0 -> {
                        CoroutineFunctions.throwOnFailure(result)
                        val job = first as JobHandle?
                        if (job != null) {
                            // Joining before the blinking starts keeps two blink loops from
                            // writing the same alpha at once.
                            label = 1
                            if (Jobs.cancelAndJoin(job, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> CoroutineFunctions.throwOnFailure(result)
                    // These states skip the start-up steps and resume inside the try below, so the
                    // cursor is still hidden if that resume fails.
                    2, 3, 4 -> {}
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The alpha is reset to hidden whenever blinking ends with an error or cancellation.
                try {
                    // Waiting for cancellation ends only with an exception, so a resume at label 2
                    // either rethrows that exception or ends in a nothing-value error.
                    if (state == 2) {
                        CoroutineFunctions.throwOnFailure(result)
                        throw KotlinNothingValueException()
                    }
                    if (state == 0 || state == 1) {
                        alpha.setValue(1.0f)
                        if (!cursor.blinking) {
                            label = 2
                            Delays.awaitCancellation(this)
                            return suspended
                        }
                        label = 3
                        if (Delays.delayMillis(500L, this) === suspended) {
                            return suspended
                        }
                    } else if (state == 4) {
                        CoroutineFunctions.throwOnFailure(result)
                        alpha.setValue(1.0f)
                        label = 3
                        if (Delays.delayMillis(500L, this) === suspended) {
                            return suspended
                        }
                    } else {
                        CoroutineFunctions.throwOnFailure(result)
                    }
                    // Each turn hides the cursor for 500 ms and then shows it for 500 ms. The loop
                    // is left only by suspending, so the body never returns Unit.
                    do {
                        alpha.setValue(0.0f)
                        label = 4
                        if (Delays.delayMillis(500L, this) === suspended) {
                            break
                        }
                        alpha.setValue(1.0f)
                        label = 3
                    } while (Delays.delayMillis(500L, this) !== suspended)
                    return suspended
                } catch (e: Throwable) {
                    alpha.setValue(0.0f)
                    throw e
                }
            }
            6 -> return invokeSuspendCase6(result)
            7 -> {
                // Decides whether to register the lifecycle listener. It needs at least one
                // registered subscriber that collects data, and then refreshes the settings (label
                // 2). The local sessions-enabled setting wins over the remote one, and if both are
                // missing the sessions are treated as enabled.
                val starter = first as SessionsStarter
                val settings = starter.settings
                var subscribers: Any? = null
                var updated = false
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CoroutineFunctions.throwOnFailure(result)
                            // A resume after the settings refresh skips the subscriber check,
                            // since it already passed before the refresh began.
                            updated = true
                        } else {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    } else {
                        CoroutineFunctions.throwOnFailure(result)
                        subscribers = result
                    }
                } else {
                    CoroutineFunctions.throwOnFailure(result)
                    val registry = SessionSubscribers.INSTANCE
                    label = 1
                    subscribers = registry.registered(this)
                    if (subscribers === suspended) {
                        return suspended
                    }
                }
                if (!updated) {
                    var anyCollecting = false
                    // One subscriber that collects data is enough, so the search stops at the
                    // first one found.
                    for (entry in (subscribers as Map<*, *>).values) {
                        if ((entry as SubscriberEntry).subscriber.collectsData()) {
                            anyCollecting = true
                            break
                        }
                    }
                    if (!anyCollecting) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return KotlinUnit.INSTANCE
                    }
                    label = 2
                    if (settings.updateSettings(this) === suspended) {
                        return suspended
                    }
                }
                var enabled = true
                val localEnabled: Boolean? = settings.localConfig.sessionsEnabled()
                if (localEnabled != null) {
                    enabled = localEnabled
                } else {
                    val remoteEnabled: Boolean? = settings.remoteConfig.sessionsEnabled()
                    if (remoteEnabled != null) {
                        enabled = remoteEnabled
                    }
                }
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val app = starter.app
                    val listener = LifecycleListener(22)
                    // The app is checked for not being deleted before the listener is added to it.
                    app.checkNotDeleted()
                    app.listeners.add(listener)
                }
                return KotlinUnit.INSTANCE
            }
            // Decides whether a notification for the channel key may be shown. Without the
            // personalized-notification feature, the answer follows the permission alone. With it,
            // a missing permission denies. Otherwise the channel is looked up (label 2), and only
            // a found but disabled channel is refused, with Denied(true).
            8 -> {
                val allowed = Allowed.INSTANCE
                val gate = first as NotificationGate
                val channel: Any?
                if (state != 0 && state != 1) {
                    if (state == 2) {
                        CoroutineFunctions.throwOnFailure(result)
                        channel = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    val features: Any?
                    if (state == 1) {
                        CoroutineFunctions.throwOnFailure(result)
                        features = result
                    } else {
                        CoroutineFunctions.throwOnFailure(result)
                        val provider = gate.featureSource as FeatureProvider
                        label = 1
                        features = provider.features(this)
                        if (features === suspended) {
                            return suspended
                        }
                    }
                    val personalized = (features as Set<*>).contains(Feature.PersonalizedNotification)
                    val key = second as ChannelKey
                    val granted = (gate.permissions as PermissionState).isGranted()
                    // For example, features without personalization and a granted permission
                    // return Allowed without any channel lookup.
                    if (!personalized) {
                        if (granted) {
                            return allowed
                        }
                        return Denied(false)
                    }
                    if (!granted) {
                        return Denied(false)
                    }
                    val repository = gate.channels as ChannelRepository
                    label = 2
                    channel = repository.find(key, this)
                    if (channel === suspended) {
                        return suspended
                    }
                }
                val info = channel as ChannelInfo?
                if (if (info != null) !info.enabled else false) {
                    return Denied(true)
                }
                return allowed
            }
            // Receives press events from the indicator's channel while the scope is active and
            // animates each one, with radii of 6 and 1 density units converted to pixels.
            9 -> {
                val indicator = second as PressIndicator
                val scope: CoroutineScope
                when (state) {
                    0 -> {
                        CoroutineFunctions.throwOnFailure(result)
                        scope = first as CoroutineScope
                    }
                    1, 2 -> scope = first as CoroutineScope
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The active press is cleared once the loop ends, normally or with an error.
                try {
                    var received: Any? = null
                    var haveEvent = false
                    // An event received just before suspension arrives as the label 1 result and
                    // is animated before the next receive.
                    if (state == 1) {
                        CoroutineFunctions.throwOnFailure(result)
                        received = result
                        haveEvent = true
                    } else if (state == 2) {
                        CoroutineFunctions.throwOnFailure(result)
                    }
                    while (true) {
                        if (!haveEvent) {
                            // The loop stops once the scope's job is no longer active. The active
                            // press is then cleared after the try.
                            if (!Jobs.isActive(scope.context())) {
                                break
                            }
                            val events = indicator.events
                            first = scope
                            label = 1
                            received = events.receive(this)
                            if (received === suspended) {
                                return suspended
                            }
                        }
                        haveEvent = false
                        val event = received as PressEvent
                        val outerRadius = indicator.density.toPx(6.0f)
                        val innerRadius = indicator.density.toPx(1.0f)
                        val target = indicator.target
                        first = scope
                        label = 2
                        if (indicator.animate(target, event, outerRadius, innerRadius, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    indicator.activePress = null
                    throw e
                }
                indicator.activePress = null
                return KotlinUnit.INSTANCE
            }
            // Queues an incoming chat message, bumps the stored total message count, tracks a
            // first-message event and, for a link accepted by the handler's matcher, a named link
            // event, and then delivers the message (label 2). A closed queue only increments the
            // stored new-message count. Any other failure is recorded by the crash logger instead
            // of being thrown.
            10 -> {
                val message = second as ChatMessage
                val handler = first as MessageHandler
                val tracker = handler.analytics
                val counters = handler.counters
                if (state != 0 && state != 1 && state != 2) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    CoroutineFunctions.throwOnFailure(result)
                }
                try {
                    if (state == 2) {
                        CoroutineFunctions.throwOnFailure(result)
                        return KotlinUnit.INSTANCE
                    }
                    if (state == 0) {
                        val queue = handler.queue
                        label = 1
                        if (queue.send(message, this) === suspended) {
                            return suspended
                        }
                    } else {
                        CoroutineFunctions.throwOnFailure(result)
                    }
                    val total = counters.totalMessageCount()
                    // The stored count is read and written back plus one, so 41 becomes 42.
                    counters.prefs.putLong("total_message_count", total + 1L)
                    tracker.track(TrackedEvent.FIRST_MESSAGE_RECEIVED)
                    val link = message.link
                    if (link != null && handler.linkMatcher.matches(link)) {
                        // Lowercasing with Locale.ROOT keeps the event name the same whatever the
                        // device locale is.
                        val eventName = "AMAZON_LINK_RECEIVED".lowercase(Locale.ROOT)
                        EventTracker.trackNamed(tracker, eventName)
                    }
                    label = 2
                    if (handler.deliver(message, this) === suspended) {
                        return suspended
                    }
                } catch (e: QueueClosedException) {
                    val prefs = counters.prefs
                    val newCount = prefs.sharedPreferences().getLong("total_new_message_count", 0L)
                    counters.prefs.putLong("total_new_message_count", newCount + 1L)
                } catch (e: Throwable) {
                    CrashLogger.INSTANCE.record(e)
                }
                return KotlinUnit.INSTANCE
            }
            // Fetches the message's sticker image on the loader's IO context, then shows it (kind
            // 11) or sends it (kind 12). An empty or missing URL, or a null bitmap, ends in an
            // AppException that names the URL.
            11, 12 -> {
                val renderer = second as StickerRenderer
                val message = first as ChatMessage
                var fetched: Any? = null
                var missing = false
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CoroutineFunctions.throwOnFailure(result)
                            return KotlinUnit.INSTANCE
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineFunctions.throwOnFailure(result)
                    fetched = result
                } else {
                    CoroutineFunctions.throwOnFailure(result)
                    var url = message.stickerUrl
                    // An empty URL is treated the same as a missing one.
                    if (url != null && url.length <= 0) {
                        url = null
                    }
                    if (url == null) {
                        missing = true
                    } else {
                        val loader = renderer.imageLoader
                        label = 1
                        fetched = CoroutineFunctions.withContext(loader.ioContext, ImageFetchTask(4, null, url, loader), this)
                        if (fetched === suspended) {
                            return suspended
                        }
                    }
                }
                if (!missing) {
                    val bitmap = fetched as Bitmap?
                    if (bitmap != null) {
                        label = 2
                        val shown = if (kind.toInt() == 11) {
                            renderer.showSticker(message, bitmap, this)
                        } else {
                            renderer.sendSticker(message, bitmap, this)
                        }
                        if (shown === suspended) {
                            return suspended
                        }
                        return KotlinUnit.INSTANCE
                    }
                }
                // Any path that gets no bitmap reaches this throw. A missing URL is shown as an
                // empty string in the message.
                throw AppException("Fetch sticker failed. url: " + (message.stickerUrl ?: ""), 5)
            }
            // Updates the stored session data when the app comes to the foreground. If the update
            // fails, the failure is logged. When the repository says the snapshot should be
            // renewed, a new session is generated, stored as current, broadcast in a launched
            // coroutine and reported as a fallback change (label 2).
            13 -> {
                val snapshot = second as SessionSnapshot
                val repository = first as SessionRepository
                var failure: Exception? = null
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CoroutineFunctions.throwOnFailure(result)
                            return KotlinUnit.INSTANCE
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failure delivered on resume is captured the same way as one thrown at the
                    // call, so both paths share the fallback handling below.
                    try {
                        CoroutineFunctions.throwOnFailure(result)
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    CoroutineFunctions.throwOnFailure(result)
                    try {
                        val store = repository.store
                        val update = ForegroundUpdate(repository, null, 1)
                        label = 1
                        if (store.updateData(update, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                if (failure != null) {
                    Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + failure.message)
                    if (repository.shouldRenew(snapshot)) {
                        val details = repository.generator.generate(snapshot.details)
                        repository.current = SessionSnapshot.copy(snapshot, details, null, null, 4)
                        val broadcaster = repository.broadcaster
                        CoroutineFunctions.launch(
                            Scopes.create(broadcaster.context),
                            null,
                            null,
                            BroadcastTask(broadcaster, details, null),
                            3
                        )
                        val sessionId = details.sessionId
                        val source = ChangeSource.FALLBACK
                        label = 2
                        if (repository.notifyChanged(sessionId, source, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return KotlinUnit.INSTANCE
            }
            // Drains an actor queue. It receives each element from the channel and hands it to the
            // consumer, decrementing the pending count after each one; when the count reaches
            // zero, the body ends. It must start with a positive pending count, or it raises
            // "Check failed."
            14 -> {
                val queue = second as ActorQueue
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        CoroutineFunctions.throwOnFailure(result)
                    } else {
                        // Resuming after a receive (label 1) takes the handler saved in first and
                        // calls it with the received element before decrementing.
                        val handler: SuspendFunction2 = first as SuspendHandler
                        CoroutineFunctions.throwOnFailure(result)
                        first = null
                        label = 2
                        if (handler.invoke(result, this) === suspended) {
                            return suspended
                        }
                    }
                    if (((queue.pendingCount as CounterBox).value as AtomicInteger).decrementAndGet() == 0) {
                        return KotlinUnit.INSTANCE
                    }
                } else {
                    CoroutineFunctions.throwOnFailure(result)
                    if (((queue.pendingCount as CounterBox).value as AtomicInteger).get() <= 0) {
                        Errors.illegalState("Check failed.")
                        return null
                    }
                }
                // Keeps handing queued elements to the consumer until the pending count drops to zero.
                while (true) {
                    // ensureActive throws if the queue's scope has been cancelled, and it is
                    // checked before every receive.
                    Jobs.ensureActive((queue.scope as ScopeHolder).coroutineContext())
                    val handler: SuspendFunction2 = queue.consumer as SuspendHandler
                    val channel = queue.channel as EventChannel
                    // The handler is kept in first across the receive so the label 1 resume can
                    // call it, and it is cleared before the handler call itself.
                    first = handler
                    label = 1
                    val element = channel.receive(this)
                    if (element === suspended) {
                        break
                    }
                    first = null
                    label = 2
                    if (handler.invoke(element, this) === suspended) {
                        break
                    }
                    // For example, starting at 2, the first handled element leaves 1 and the loop
                    // continues. The second leaves 0 and the body returns Unit.
                    if (((queue.pendingCount as CounterBox).value as AtomicInteger).decrementAndGet() == 0) {
                        return KotlinUnit.INSTANCE
                    }
                }
                return suspended
            }
            // Waits for the job in first to finish, then runs the pending task in second.
            15 -> {
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CoroutineFunctions.throwOnFailure(result)
                            return KotlinUnit.INSTANCE
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineFunctions.throwOnFailure(result)
                } else {
                    CoroutineFunctions.throwOnFailure(result)
                    val job = first as JobHandle
                    label = 1
                    if (job.join(this) === suspended) {
                        return suspended
                    }
                }
                val task = second as PendingTask
                label = 2
                if (task.run(this) === suspended) {
                    return suspended
                }
                return KotlinUnit.INSTANCE
            }
            // Runs the sync task for the observed tables inside an IMMEDIATE transaction on the
            // connection passed to invoke, and returns the resulting set. If the connection is
            // already in a transaction, or an SQLException occurs either at the call or on resume,
            // it returns an empty set instead.
            16 -> {
                val empty = EmptySet.INSTANCE
                val connection: SqlConnection
                val inTransaction: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            try {
                                CoroutineFunctions.throwOnFailure(result)
                            } catch (e: SQLException) {
                                return empty
                            }
                            return result as Set<*>
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    connection = first as SqlConnection
                    CoroutineFunctions.throwOnFailure(result)
                    inTransaction = result
                } else {
                    CoroutineFunctions.throwOnFailure(result)
                    connection = first as SqlConnection
                    // The connection is kept in first across the transaction query and cleared
                    // before the transaction starts.
                    first = connection
                    label = 1
                    inTransaction = connection.inTransaction(this)
                    if (inTransaction === suspended) {
                        return suspended
                    }
                }
                // An open transaction makes the body skip the sync and return the empty set.
                if (inTransaction as Boolean) {
                    return empty
                }
                try {
                    val mode = TransactionMode.IMMEDIATE
                    val task = SyncTask(second as ObservedTables, null, 19)
                    first = null
                    label = 2
                    val tables = connection.transaction(mode, task, this)
                    if (tables === suspended) {
                        return suspended
                    }
                    return tables as Set<*>
                } catch (e: SQLException) {
                    return empty
                }
            }
            // Requests consent for the activity; a ConsentFailure is returned unchanged. Otherwise
            // it reads the stored consent status and, when that status equals 2, records a pending
            // consent by incrementing the request count and setting the Pending status. Finally it
            // shows the consent form on the UI dispatcher.
            17 -> {
                val activity = second as Activity
                val consent = first as ConsentManager
                val requested: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CoroutineFunctions.throwOnFailure(result)
                            return result
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineFunctions.throwOnFailure(result)
                    requested = result
                } else {
                    CoroutineFunctions.throwOnFailure(result)
                    label = 1
                    requested = consent.requestConsent(activity, this)
                    if (requested === suspended) {
                        return suspended
                    }
                }
                val consentResult = requested as ConsentResult
                if (consentResult is ConsentFailure) {
                    return consentResult
                }
                label = 2
                val info = consent.consentInformation
                var pendingConsent = false
                // When the info check fails, the status is taken as 0, so no pending consent is
                // recorded.
                if ((if (!info.d()) 0 else info.a.b_3.getInt("consent_status", 0)) == 2) {
                    pendingConsent = true
                }
                if (pendingConsent) {
                    consent.requestCount++
                    consent.setStatus(ConsentStatus.Pending)
                }
                // The result of withContext, or COROUTINE_SUSPENDED, is returned directly. A
                // resume at label 2 returns that result unchanged.
                return CoroutineFunctions.withContext(
                    DispatcherProvider.ui,
                    ConsentFormTask(consent, activity, pendingConsent, null),
                    this
                )
            }
            // Moves the stored fresh state forward only. From the stored state with ordinal 0, any
            // new state other than Unopened is saved and pushed; from ordinal 1, only Dropped is;
            // from ordinal 2, nothing changes.
            18 -> {
                val freshState = second as FreshState
                val sync = first as FreshStateSync
                if (state == 0) {
                    CoroutineFunctions.throwOnFailure(result)
                    val counters = sync.counters as CounterStore
                    val remote = sync.remote as FreshStateRemote
                    val store = sync.counters as CounterStore
                    when (counters.freshState().ordinal) {
                        0 -> if (freshState != FreshState.Unopened) {
                            // The new state is saved locally before the remote push, so a failed
                            // push still leaves it stored.
                            store.prefs.putString("free_fresh_state", freshState.name)
                            label = 1
                            if (remote.push(freshState, this) === suspended) {
                                return suspended
                            }
                        }
                        1 -> if (freshState == FreshState.Dropped) {
                            store.prefs.putString("free_fresh_state", freshState.name)
                            label = 2
                            if (remote.push(freshState, this) === suspended) {
                                return suspended
                            }
                        }
                        2 -> {}
                        else -> {
                            WhenErrors.noBranchMatched()
                            return null
                        }
                    }
                } else {
                    if (state != 1 && state != 2) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineFunctions.throwOnFailure(result)
                }
                return KotlinUnit.INSTANCE
            }
            // If the web view's client is set, passes the request URL to nc3.a (label 1). Then, if
            // the view has a load tracker, waits on it (label 2).
            19 -> {
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CoroutineFunctions.throwOnFailure(result)
                            return KotlinUnit.INSTANCE
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineFunctions.throwOnFailure(result)
                } else {
                    CoroutineFunctions.throwOnFailure(result)
                    val client = (first as ads_mobile_sdk.h51).v
                    if (client != null) {
                        val url = (second as WebResourceRequest).url.toString()
                        label = 1
                        if (ads_mobile_sdk.nc3.a(client, url, this) === suspended) {
                            return suspended
                        }
                    }
                }
                val webView = first as ads_mobile_sdk.h51
                // The tracker is read through a delegated property and may be null, in which case
                // the body ends without waiting.
                val tracker = webView.q.getValue(webView, ads_mobile_sdk.h51.x[4]) as LoadTracker?
                if (tracker != null) {
                    label = 2
                    if (tracker.await(this) === suspended) {
                        return suspended
                    }
                }
                return KotlinUnit.INSTANCE
            }
            // Waits on the ready value of the object in first, then runs the action in second.
            20 -> {
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CoroutineFunctions.throwOnFailure(result)
                            return KotlinUnit.INSTANCE
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineFunctions.throwOnFailure(result)
                } else {
                    CoroutineFunctions.throwOnFailure(result)
                    val ready = (first as ads_mobile_sdk.jo1).z
                    label = 1
                    if (ready.await(this) === suspended) {
                        return suspended
                    }
                }
                val action = second as SuspendAction
                label = 2
                if (action.invoke(this) === suspended) {
                    return suspended
                }
                return KotlinUnit.INSTANCE
            }
            // Records an elapsed-time mark under the loader's info request id, if that info is
            // present. It then makes sure the loader's load-info field is set, loading it under
            // the name native:view_load when it is absent.
            21 -> {
                val unit = KotlinUnit.INSTANCE
                var loader = second as ads_mobile_sdk.s41
                val recorder = loader.d
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            loader = first as ads_mobile_sdk.s41
                            CoroutineFunctions.throwOnFailure(result)
                            loader.x = result as ads_mobile_sdk.dx3
                            return unit
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineFunctions.throwOnFailure(result)
                } else {
                    CoroutineFunctions.throwOnFailure(result)
                    val info = loader.w
                    if (info != null) {
                        label = 1
                        val requestId = info.a
                        // elapsedRealtime counts milliseconds since boot, including deep sleep, so
                        // the mark does not move when the wall clock changes.
                        val elapsed = Durations.fromLong(SystemClock.elapsedRealtime(), DurationUnit.MILLISECONDS)
                        if (recorder.a("awfllc", requestId, elapsed, this) === suspended) {
                            return suspended
                        }
                    }
                }
                var loadInfo = loader.x
                if (loadInfo == null) {
                    // The loader is saved in first so that the label 2 resume can store the loaded
                    // value on it.
                    first = loader
                    label = 2
                    val loaded = ads_mobile_sdk.ic0.a(recorder, "native:view_load", this)
                    if (loaded === suspended) {
                        return suspended
                    }
                    loadInfo = loaded as ads_mobile_sdk.dx3
                }
                loader.x = loadInfo
                return unit
            }
            22 -> return pollSwipeableInterstitial(result)
            23 -> return finishOmidSession(result)
            24 -> return deliverSignals(result)
            25 -> return runTicker(result)
            // Waits for the ready signal of the object in first, then runs adapter initialization
            // with the configured adapter settings, or null if none are set, and passes the
            // listener in second.
            26 -> {
                val sdk = first as ads_mobile_sdk.jo1
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CoroutineFunctions.throwOnFailure(result)
                            return KotlinUnit.INSTANCE
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineFunctions.throwOnFailure(result)
                } else {
                    CoroutineFunctions.throwOnFailure(result)
                    val ready = sdk.A
                    label = 1
                    if (ready.await(this) === suspended) {
                        return suspended
                    }
                }
                val initializer = sdk.i
                var config: AdapterInitializationConfig? = null
                val initializationConfig = sdk.s.a()
                if (initializationConfig != null) {
                    config = initializationConfig.adapterInitializationConfig
                }
                val listener = second as OnAdapterInitializationCompleteListener
                label = 2
                if (ads_mobile_sdk.tf.a(initializer, config, listener, this) === suspended) {
                    return suspended
                }
                return KotlinUnit.INSTANCE
            }
            27 -> return shutDownSandbox(result)
            28 -> return snapshotLocalStorage(result)
            else -> {
                // Handles every other kind the same way as kind 19, except that the URL comes from
                // a Uri in second.
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CoroutineFunctions.throwOnFailure(result)
                            return KotlinUnit.INSTANCE
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineFunctions.throwOnFailure(result)
                } else {
                    CoroutineFunctions.throwOnFailure(result)
                    val client = (first as ads_mobile_sdk.h51).v
                    if (client != null) {
                        val url = (second as Uri).toString()
                        label = 1
                        if (ads_mobile_sdk.nc3.a(client, url, this) === suspended) {
                            return suspended
                        }
                    }
                }
                val webView = first as ads_mobile_sdk.h51
                val tracker = webView.q.getValue(webView, ads_mobile_sdk.h51.x[4]) as LoadTracker?
                if (tracker != null) {
                    label = 2
                    if (tracker.await(this) === suspended) {
                        return suspended
                    }
                }
                return KotlinUnit.INSTANCE
            }
        }
    }

    /**
     * Runs one queued data update. If the current state holds data, the update transaction runs
     * under the coordinator's lock right away (label 1). A read failure, or no data yet, is
     * retried only when it is the state the update was queued against: the data is read and
     * initialized (label 2) and the transaction then runs under the lock (label 3). A final state
     * rethrows its stored exception.
     */
    private fun invokeSuspendCase6(result: Any?): Any? {
        val update = second as NtpClient
        val store = first as DefaultFilesWriter
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label.toInt()) {
            0 -> {
                CoroutineFunctions.throwOnFailure(result)
                val current = store.stateHolder.current()
                if (current is DataStoreData) {
                    val transform = update.transform
                    val callerContext = update.callerContext
                    label = 1
                    // The lock call's result, or COROUTINE_SUSPENDED, is returned directly. A
                    // resume at label 1 returns the result unchanged.
                    return store.coordinator().lock(UpdateTransaction(store, null, callerContext, transform, null), this)
                }
                if (current !is ReadFailure && current !is Uninitialized) {
                    if (current is FinalState) {
                        throw current.finalException
                    }
                    if (current is UnexpectedState) {
                        Errors.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        return null
                    }
                    WhenErrors.noBranchMatched()
                    return null
                }
                // Only the state the update was queued against may be re-read; any other failure is rethrown.
                if (current !== update.lastState) {
                    throw (current as ReadFailure).error
                }
                label = 2
                if (SuspendRunner.run(ReadAndInitAction(store, null), this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                CoroutineFunctions.throwOnFailure(result)
                return result
            }
            // After the read and initialization, control falls through to run the transaction
            // under the lock.
            2 -> CoroutineFunctions.throwOnFailure(result)
            3 -> {
                CoroutineFunctions.throwOnFailure(result)
                return result
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val transform = update.transform
        val callerContext = update.callerContext
        label = 3
        return store.coordinator().lock(UpdateTransaction(store, null, callerContext, transform, null), this)
    }
}
