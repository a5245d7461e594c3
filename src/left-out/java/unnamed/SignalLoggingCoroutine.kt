/*
 * Two suspend-lambda bodies share this class, and kind chooses which one runs. Kind 0 evaluates an
 * action state's eligibility, reads a counter, and shows a prompt on the activity when the state
 * is eligible and the count is above zero. Kind 1 builds a JSON object of native ad view signals
 * and sends it through the ad's messenger under a trace. It records failures on the trace and
 * rethrows them as SDK exception types. Both bodies are state machines keyed by state, with spill,
 * owner, enabled and payload keeping locals across suspensions.
 */
package unnamed

import android.app.Activity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

class SignalLoggingCoroutine : g18, r93 {
    /**
     * context and label hold constructor inputs, though kind 1 also writes its trace into context.
     * payload, spill, owner and enabled double as saved locals, so their meaning depends on kind
     * and state.
     */
    val kind: Byte; var context: Any? = null; val label: Any?; var state: Byte = 0; var spill: Any? = null; var owner: Any? = null; var enabled: Boolean = false; var payload: Any? = null

    constructor(actionState: ActionState?, activity: Activity?, completion: cl1?) : super(2, completion) { kind = 0; context = actionState; label = activity }

    constructor(ad: ads_mobile_sdk.yv0?, signals: ads_mobile_sdk.v52?, viewSignals: String?, policyValidatorEnabled: Boolean, completion: cl1?) : super(2, completion) { kind = 1; owner = ad; label = signals; payload = viewSignals; enabled = policyValidatorEnabled }

    /**
     * create makes a fresh instance at state 0 from the captured values. Kind 0 keeps the incoming
     * value in payload, while kind 1 discards it.
     */
    override fun create(value: Any?, completion: cl1?): cl1 = when (kind) {
        0.toByte() -> { val coroutine = SignalLoggingCoroutine(context as ActionState?, label as Activity?, completion); coroutine.payload = value; coroutine }
        else -> SignalLoggingCoroutine(owner as ads_mobile_sdk.yv0?, label as ads_mobile_sdk.v52?, payload as String?, enabled, completion)
    }

    /**
     * The receiver and continuation are cast, the coroutine is built with create, and it is
     * started with unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as pm1?, p2 as cl1?) as SignalLoggingCoroutine).invokeSuspend(ko8.a)

    override fun invokeSuspend(result: Any?): Any? = if (kind == 0.toByte()) runActionState(result) else runSignalLogging(result)

    /**
     * The body resumes at the saved step: 1 after the eligibility check, 2 after reading the
     * count, 3 after the prompt. Any step outside 0 to 3 calls uc.p and returns null.
     */
    private fun runActionState(result: Any?): Any? {
        var value = result
        val unit = ko8.a
        val suspended = qm1.COROUTINE_SUSPENDED
        val step = state
        lateinit var actionState: ActionState
        lateinit var activity: Activity
        var eligible = false
        if (step == 0.toByte()) {
            sia.a0(value)
            actionState = context as ActionState
            activity = label as Activity
        } else if (step != 1.toByte() && step != 2.toByte() && step != 3.toByte()) {
            uc.p("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // Any failure is only logged; the coroutine always completes normally.
        val outcome: Any = try {
            if (step == 0.toByte()) {
                val check = actionState.eligibility
                payload = null
                spill = actionState
                owner = activity
                state = 1
                // Locals are saved and state is set to 1 before evaluate runs, so that a
                // suspension resumes at step 1 with actionState and activity restored from spill
                // and owner.
                val next = check.evaluate(this)
                if (next == suspended) return suspended
                value = next
            } else if (step == 1.toByte() || step == 2.toByte()) {
                // At step 2 the incoming value is the count, not the Boolean, so eligibility has
                // to come back from enabled.
                if (step == 2.toByte()) eligible = enabled
                activity = owner as Activity
                actionState = spill as ActionState
                sia.a0(value)
            } else {
                sia.a0(value)
            }
            if (step == 0.toByte() || step == 1.toByte()) {
                eligible = value as Boolean
                val counts = actionState.counter.observe(actionState.counterKey)
                payload = null
                spill = actionState
                owner = activity
                enabled = eligible
                state = 2
                // The count comes from p27.M over the counter's observed values, either directly
                // here or as value on a resume at step 2.
                val next = p27.M(counts, this)
                if (next == suspended) return suspended
                value = next
            }
            if (step != 3.toByte()) {
                val count = (value as Number).toInt()
                // For example, eligible true with a count of 2 shows the prompt, while eligible
                // false or a count of 0 skips it and returns unit.
                if (eligible && count > 0) {
                    val prompter = actionState.prompter
                    payload = null
                    spill = null
                    owner = null
                    enabled = eligible
                    state = 3
                    val next = prompter.launcher.show(activity, this)
                    // A non-suspended result from show is replaced by unit, and only the suspended
                    // marker returns early. A resume at step 3 does no further work.
                    if ((if (next != suspended) unit else next) == suspended) return suspended
                }
            }
            unit
        } catch (e: Throwable) {
            eu6(e)
        }
        // A failure caught as eu6 is read back through fu6.a and passed to ac8.a.d; either way the
        // caller gets unit.
        val error = fu6.a(outcome)
        if (error != null) {
            ac8.a.d(error)
        }
        return unit
    }

    /**
     * Step 0 builds the JSON and sends it. Steps 1 and 2 are resumes after that send and differ
     * only in which trace factory opened the trace.
     */
    private fun runSignalLogging(result: Any?): Any? {
        var value = result
        val unit = ko8.a
        val suspended = qm1.COROUTINE_SUSPENDED
        val trace: ads_mobile_sdk.mx3
        val closeable: ads_mobile_sdk.mx3
        var failure: Throwable? = null
        when (state) {
            0.toByte() -> {
                sia.a0(value)
                val json = a54()
                val ad = owner as ads_mobile_sdk.yv0
                val signals = label as ads_mobile_sdk.v52
                val viewSignals = payload as String?
                val policyValidatorEnabled = enabled
                json.s("ad", ad.g); json.s("asset_view_signal", signals.a); json.s("ad_view_signal", signals.b); json.s("scroll_view_signal", signals.c); json.s("lock_screen_signal", signals.d); json.s("screen", signals.e); json.w("view_signals", viewSignals); json.v("policy_validator_enabled", policyValidatorEnabled)

                // placement_id is added only when the flag gads:enable_placement_id:enabled reads
                // true (default true) and the stored id is above 0, so an id of 0 leaves the key
                // out.
                if (ad.y.a("gads:enable_placement_id:enabled", true, ads_mobile_sdk.`as`.`a$25`) as Boolean && ad.C.a.get() > 0L) { val placementId = ad.C.a.get(); json.u(placementId, "placement_id") }

                val adAgain = owner as ads_mobile_sdk.yv0
                val reporter = adAgain.n
                val event = ads_mobile_sdk.s21.CUI_NAME_NATIVE_AD_HANDLE_MEDIA_VIEW_READY
                val extras = adAgain.o
                val emptyList = cm2.a
                // The trace comes from cy3.a when cy3.b().a is non-null, and otherwise from xa3.a
                // with the reporter and extras; state is then set to 2 or 1 to match.
                if (ads_mobile_sdk.cy3.b().a != null) {
                    trace = ads_mobile_sdk.cy3.a(event, emptyList, true)
                    closeable = trace
                    try {
                        val messenger = adAgain.q
                        // The trace is saved in both spill and context before the send, so a
                        // resume can restore both trace and closeable.
                        spill = trace
                        context = trace
                        state = 2
                        value = messenger.c("google.afma.nativeAds.handleNativeAdSignalsLogging", json.toString(), this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    trace = ads_mobile_sdk.xa3.a(reporter, event, emptyList, extras)
                    closeable = trace
                    try {
                        val messenger = adAgain.q
                        spill = trace
                        context = trace
                        state = 1
                        value = messenger.c("google.afma.nativeAds.handleNativeAdSignalsLogging", json.toString(), this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // If the send throws at once, the suspension check is skipped and control falls
                // through to the error path with failure set.
                if (failure == null && value == suspended) return suspended
            }
            1.toByte(), 2.toByte() -> {
                closeable = context as ads_mobile_sdk.mx3
                trace = spill as ads_mobile_sdk.mx3
                try {
                    sia.a0(value)
                } catch (e: Throwable) {
                    failure = e
                }
            }
            else -> {
                uc.p("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // A response that is an i11 is passed to sy3.a with false, and any other or null response
        // is accepted without further action.
        if (failure == null) {
            try {
                val response = value as vq9?
                if (response is ads_mobile_sdk.i11) {
                    ads_mobile_sdk.sy3.a(response, false)
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        val error = failure
        if (error == null) {
            // On success, closeable is passed to ag9.k with a null error.
            ag9.k(closeable, null)
            return unit
        }
        // Record the failure on the trace and rethrow it as the SDK's own exception types.
        try {
            trace.b(error)
            // trace.b receives every failure. se9 errors are rethrown as they are, before trace.a,
            // and trace.a is skipped for cancellations.
            if (error is se9) throw error
            if (error !is TimeoutCancellationException && error !is CancellationException) {
                trace.a(error)
            }
            // The timeout check comes before the general CancellationException check because
            // TimeoutCancellationException is a subclass of it. Timeouts become j31 and other
            // cancellations become w01; w11 passes through, and anything else is wrapped in b11.
            if (error is TimeoutCancellationException) throw ads_mobile_sdk.j31(error)
            if (error is CancellationException) throw ads_mobile_sdk.w01(error)
            if (error is ads_mobile_sdk.w11) throw error
            throw ads_mobile_sdk.b11(error)
        } catch (e: Throwable) {
            // Whichever exception leaves the block, converted or not, is passed to ag9.k with
            // closeable before it propagates.
            try {
                throw e
            } finally {
                ag9.k(closeable, e)
            }
        }
    }
}
