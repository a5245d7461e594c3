/*
 * Packs five unrelated one-shot coroutine bodies into one class. The `kind` byte picks the body,
 * and `owner`, `first`, `second` and `third` are read as different types for each kind. Kind 0
 * reacts to an input UI mode. Kind 1 launches two coroutines in a scope. Kind 2 copies a selection
 * into two states. Kind 3 stores an encoded init response and records the outcome. Kind 4 sets up
 * a video player. Only kind 1 takes its `owner` from create's argument; the other kinds copy it
 * from the instance.
 */
package unnamed

import android.util.Base64
import com.moloco.sdk.internal.MolocoLogger

class MultiActionContinuation(
    var owner: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    completion: CoroutineContinuation,
    val kind: Byte
) : SuspendLambda2(2, completion), SuspendFunction2 {

    /**
     * Builds a kind 1 instance with no owner yet; create fills in `owner` afterwards.
     */
    constructor(
        first: StateOwner,
        second: StateSource,
        third: StateTarget,
        completion: CoroutineContinuation
    ) : this(null, first, second, third, completion, 1)

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        when (kind.toInt()) {
            // Kinds 0, 2, 3 and 4 copy every slot and ignore the `value` argument.
            0 -> return MultiActionContinuation(owner, first, second, third, completion, 0)
            1 -> {
                val continuation = MultiActionContinuation(
                    first as StateOwner,
                    second as StateSource,
                    third as StateTarget,
                    completion
                )
                continuation.owner = value
                return continuation
            }
            2 -> return MultiActionContinuation(owner, first, second, third, completion, 2)
            3 -> return MultiActionContinuation(owner, first, second, third, completion, 3)
            else -> return MultiActionContinuation(owner, first, second, third, completion, 4)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val completion = p2 as CoroutineContinuation
        when (kind.toInt()) {
            // For every kind the invokeSuspend result is discarded and Unit is returned.
            0 -> {
                (create(p1, completion) as MultiActionContinuation).invokeSuspend(unit)
                return unit
            }
            1 -> {
                (create(p1, completion) as MultiActionContinuation).invokeSuspend(unit)
                return unit
            }
            2 -> {
                (create(p1, completion) as MultiActionContinuation).invokeSuspend(unit)
                return unit
            }
            3 -> {
                (create(p1, completion) as MultiActionContinuation).invokeSuspend(unit)
                return unit
            }
            else -> {
                (create(p1, completion) as MultiActionContinuation).invokeSuspend(unit)
                return unit
            }
        }
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (kind.toInt()) {
            0 -> {
                val callback = second as EventCallback
                val holder = first as TextFieldStateHolder
                CoroutineUtils.throwOnFailure(outcome)
                val mode = (owner as InputUiState).mode
                // Prefilled mode: an empty field gets the mode's text, if that text is non-empty,
                // and no event is sent. A non-empty field is submitted instead. For example, an
                // empty field with mode text "abc" gets set to "abc", while a field holding "hi"
                // sends TextSubmitEvent("hi").
                if (mode is PrefilledInputMode) {
                    if (holder.currentValue().text.length == 0) {
                        val text = mode.text
                        if (text.length > 0) {
                            TextFieldUtils.setText(holder, text)
                        }
                    } else {
                        callback.invoke(TextSubmitEvent(holder.currentValue().text.toString()))
                    }
                } else {
                    val dismissed = mode is DismissedInputMode
                    val event = DismissEvent.INSTANCE
                    // Dismissed or Closed modes dismiss the controller, if one is present, before
                    // sending DismissEvent. Idle only sends DismissEvent, and any other mode ends
                    // in noBranchMatched and returns null.
                    if (!dismissed && mode != ClosedInputMode.INSTANCE) {
                        if (mode != IdleInputMode.INSTANCE) {
                            WhenErrors.noBranchMatched()
                            return null
                        }
                        callback.invoke(event)
                    } else {
                        val controller = third as DismissibleController?
                        if (controller != null) {
                            (controller as DismissibleControllerImpl).dismiss()
                        }
                        callback.invoke(event)
                    }
                }
                return unit
            }
            1 -> {
                CoroutineUtils.throwOnFailure(outcome)
                val scope = owner as TaskScope
                val stateOwner = first as StateOwner
                val collectBlock = StateCollectBlock(stateOwner, second as StateSource, null, 0.toByte())
                val start = StartMode.UNDISPATCHED
                // Both blocks start with the undispatched mode, and the state-collecting block is
                // launched before the LaunchedBlock.
                CoroutineUtils.launch(scope, null, start, collectBlock, 1)
                CoroutineUtils.launch(scope, null, start, LaunchedBlock(28.toByte(), null, stateOwner, third as StateTarget), 1)
                return unit
            }
            2 -> {
                val selection = owner as SelectionValue
                CoroutineUtils.throwOnFailure(outcome)
                val visibleState = first as MutableStateRef
                val defaults: List<*> = ListDefaults.DEFAULT
                // The two selection states get the value only while the first state's flag is
                // false.
                if (!(visibleState.value as Boolean)) {
                    (second as MutableStateRef).value = selection
                    (third as MutableStateRef).value = selection
                }
                return unit
            }
            3 -> {
                val initKey = first as com.moloco.sdk.internal.services.init.a
                CoroutineUtils.throwOnFailure(outcome)
                val recorder = owner as com.moloco.sdk.acm.recorder.b
                val recorderImpl = recorder as com.moloco.sdk.acm.recorder.c
                val event = recorderImpl.c("SDKInitCacheWrite")
                try {
                    MolocoLogger.info("InitCacheImpl", "Updating cache for cacheKey: " + initKey.a())
                    val encoded: String? =
                        Base64.encodeToString((second as com.moloco.sdk.r1).toByteArray(), Base64.DEFAULT)
                    val encodeFailed: Boolean
                    // A null or empty encoding counts as an encoding failure, and then no write is
                    // tried.
                    if (encoded != null && encoded.length != 0) {
                        encodeFailed = false
                    } else {
                        MolocoLogger.warn(
                            "InitCacheImpl",
                            "Failed to encode SDKInitResponse for cacheKey: " + initKey.a()
                        )
                        encodeFailed = true
                    }
                    // The commit's boolean result alone decides whether the write is reported as
                    // success.
                    val committed = if (!encodeFailed) {
                        (third as com.moloco.sdk.internal.services.init.g).a.edit()
                            .putString(initKey.a(), encoded).commit()
                    } else {
                        false
                    }
                    // The event and the count get the same "Result" tag, and on failure the same
                    // "Reason" tag, so both records describe one outcome.
                    if (committed) {
                        MolocoLogger.info("InitCacheImpl", "Successfully updated cache for cacheKey: " + initKey.a())
                        event.a("Result", "success")
                        recorderImpl.b(event)
                        val count = com.moloco.sdk.acm.f("SDKInitCacheWrite")
                        count.a("Result", "success")
                        recorderImpl.a(count)
                    } else {
                        val reason: String
                        // An empty encoding gives "encoding_failure". A valid encoding whose
                        // commit returns false gives "commit_failure".
                        if (encodeFailed) {
                            reason = "encoding_failure"
                        } else {
                            reason = "commit_failure"
                        }
                        MolocoLogger.warn(
                            "InitCacheImpl",
                            "Failed to update cache for cacheKey: " + initKey.a() + " with error: " + reason
                        )
                        event.a("Result", "failure")
                        event.a("Reason", reason)
                        recorderImpl.b(event)
                        val count = com.moloco.sdk.acm.f("SDKInitCacheWrite")
                        count.a("Result", "failure")
                        count.a("Reason", reason)
                        recorderImpl.a(count)
                    }
                } catch (e: Exception) {
                    MolocoLogger.warn(
                        "InitCacheImpl",
                        "Failed to update cache for cacheKey: " + initKey.a() + " with exception",
                        e
                    )
                    event.a("Result", "failure")
                    event.a("Reason", e.javaClass.simpleName)
                    recorderImpl.b(event)
                    val count = com.moloco.sdk.acm.f("SDKInitCacheWrite")
                    count.a("Result", "failure")
                    count.a("Reason", e.javaClass.simpleName)
                    recorderImpl.a(count)
                }
                return unit
            }
            else -> {
                CoroutineUtils.throwOnFailure(outcome)
                val player = owner as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.l
                val source = first as String
                val position = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.v
                val playing = third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.v
                player.a(source)
                // The second slot's value is read as a number for the seek position, and the third
                // slot's value as a flag that picks play or pause.
                player.seekTo((position.a as Number).toLong())
                if (playing.a as Boolean) {
                    player.play()
                } else {
                    player.pause()
                }
                return unit
            }
        }
    }
}
