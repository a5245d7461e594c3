/*
 * Holds eight suspend bodies in one coroutine class; kind chooses the body, and each acts on the
 * captured target using the boolean flag. create makes a fresh block for each invocation, invoke
 * builds that block and starts it with a Unit result, and invokeSuspend runs the body. resuming
 * serves as the state label: it is set just before the call that may suspend, so a resumed block
 * only rethrows a failed result and finishes. Kinds 2 and 6 take the flag from the invocation
 * value, while the other kinds copy it from the block that created them.
 */
package unnamed

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.models.GoogleStoreProduct
import java.util.concurrent.CancellationException

/**
 * Suspend block shared by several callers: [kind] selects the behaviour, [target] is the captured
 * owner and [flag] the boolean it acts on.
 */
class FlagSuspendBlock : SuspendBlock, BinaryFunction {
    /**
     * False on first entry and true once the awaited call has been started. A later invokeSuspend
     * then treats result as that call's outcome rather than starting over.
     */
    @JvmField
    var resuming: Boolean = false

    @JvmField
    val kind: Byte

    /**
     * Cast to a different type for each kind, so a target that does not match its kind throws
     * ClassCastException.
     */
    @JvmField
    val target: Any?

    @JvmField
    var flag: Boolean = false

    constructor(flag: Boolean, controller: IndicatorController, completion: CoroutineContinuation?) : super(2, completion) {
        kind = 0
        this.flag = flag
        target = controller
    }

    /**
     * Returns a new block with resuming false that keeps this target. Kinds 2 and 6 read flag from
     * value, which must be a Boolean; the other kinds copy this block's flag. Any kind above 6 is
     * handled as kind 7.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val kind = this.kind
        val target = this.target
        when (kind.toInt()) {
            0 -> return FlagSuspendBlock(flag, target as IndicatorController, completion)
            1 -> return FlagSuspendBlock(target as SelectionManager, flag, completion, 1.toByte())
            2 -> {
                val block = FlagSuspendBlock(target as TrialEligibilityChecker, completion, 2.toByte())
                block.flag = value as Boolean
                return block
            }
            3 -> return FlagSuspendBlock(target as ads_mobile_sdk.q12, flag, completion, 3.toByte())
            4 -> return FlagSuspendBlock(target as ads_mobile_sdk.r51, flag, completion, 4.toByte())
            5 -> return FlagSuspendBlock(target as ads_mobile_sdk.g80, flag, completion, 5.toByte())
            6 -> {
                val block = FlagSuspendBlock(target as FlagPublisher, completion, 6.toByte())
                block.flag = value as Boolean
                return block
            }
            else -> return FlagSuspendBlock(
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.l,
                flag,
                completion,
                7.toByte()
            )
        }
    }

    /**
     * The scope argument is never used beyond its cast. Kinds 3 to 5 build the block directly
     * rather than through create, with the same result, and every path runs the new block with a
     * Unit result.
     */
    override fun invoke(scopeOrValue: Any?, completion: Any?): Any? {
        val kind = this.kind
        val target = this.target
        val unit = UnitValue.INSTANCE
        when (kind.toInt()) {
            0 -> return (create(scopeOrValue as CoroutineScopeHandle, completion as CoroutineContinuation) as FlagSuspendBlock)
                .invokeSuspend(unit)
            1 -> return (create(scopeOrValue as CoroutineScopeHandle, completion as CoroutineContinuation) as FlagSuspendBlock)
                .invokeSuspend(unit)
            2 -> {
                val value = scopeOrValue as Boolean
                return (create(value, completion as CoroutineContinuation) as FlagSuspendBlock).invokeSuspend(unit)
            }
            3 -> {
                val scope = scopeOrValue as CoroutineScopeHandle
                val continuation = completion as CoroutineContinuation
                return FlagSuspendBlock(target as ads_mobile_sdk.q12, flag, continuation, 3.toByte()).invokeSuspend(unit)
            }
            4 -> {
                val scope = scopeOrValue as CoroutineScopeHandle
                val continuation = completion as CoroutineContinuation
                return FlagSuspendBlock(target as ads_mobile_sdk.r51, flag, continuation, 4.toByte()).invokeSuspend(unit)
            }
            5 -> {
                val scope = scopeOrValue as CoroutineScopeHandle
                val continuation = completion as CoroutineContinuation
                return FlagSuspendBlock(target as ads_mobile_sdk.g80, flag, continuation, 5.toByte()).invokeSuspend(unit)
            }
            6 -> {
                val value = scopeOrValue as Boolean
                return (create(value, completion as CoroutineContinuation) as FlagSuspendBlock).invokeSuspend(unit)
            }
            else -> return (create(scopeOrValue as CoroutineScopeHandle, completion as CoroutineContinuation) as FlagSuspendBlock)
                .invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        var outcome: Any? = UnitValue.INSTANCE
        val target = this.target
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var selected: StyledText? = null
        when (kind.toInt()) {
            0 -> {
                // Sends the active event, waits 800 ms, then returns to idle.
                val events = (target as IndicatorController).events
                // When flag is false, only idle is sent and no wait happens. When it is true,
                // resuming is set before the 800 ms delay, so a resumed call skips straight to
                // sending idle.
                val resuming = this.resuming
                val idle = IdleEvent.INSTANCE
                if (resuming) {
                    if (!resuming) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.rethrowFailure(result)
                } else {
                    CoroutineSupport.rethrowFailure(result)
                    if (!this.flag) {
                        events.send(idle)
                        return outcome
                    }
                    events.send(ActiveEvent.INSTANCE)
                    val companion = Durations.COMPANION
                    val duration = DurationFactory.toDuration(800, TimeUnitKind.MILLISECONDS)
                    this.resuming = true
                    if (RuntimeHelpers.delayFor(duration, this) === suspended) {
                        return suspended
                    }
                }
                events.send(idle)
                return outcome
            }
            1 -> {
                // Copies the selected text to the clipboard, collapsing the selection first when the flag is set.
                val manager = target as SelectionManager
                val resuming = this.resuming
                if (resuming) {
                    if (resuming) {
                        CoroutineSupport.rethrowFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineSupport.rethrowFailure(result)
                    val flag = this.flag
                    // Nothing is copied when the selection is collapsed. Otherwise the text is
                    // captured first. With flag set, the caret then moves to the upper bound, so a
                    // selection of 3..8 becomes 8..8, and the handles are hidden.
                    if (!RangeMath.isCollapsed(manager.currentValue().selection)) {
                        selected = TextValueOps.selectedText(manager.currentValue())
                        if (flag) {
                            val end = RangeMath.upperBound(manager.currentValue().selection)
                            val newValue = SelectionManager.createValue(manager.currentValue().text, TextRanges.of(end, end))
                            manager.onValueChange.invoke(newValue)
                            manager.setHandleState(HandleVisibility.None)
                        }
                    }
                    // Without a clipboard the captured text is dropped. setClip is not awaited, so
                    // this kind finishes within the call.
                    if (selected != null) {
                        val clipboard = manager.clipboard
                        if (clipboard != null) {
                            val payload = ClipConversions.toClipPayload(selected)
                            this.resuming = true
                            (clipboard as AndroidClipboardAccess).setClip(payload)
                            if (outcome === suspended) {
                                outcome = suspended
                            }
                        }
                    }
                }
                return outcome
            }
            2 -> {
                // Returns null when the flag is set, on failure, or when no package has a free trial.
                val checker = target as TrialEligibilityChecker
                val flag = this.flag
                val resuming = this.resuming
                var offerings = result
                if (resuming) {
                    if (!resuming) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        CoroutineSupport.rethrowFailure(offerings)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Logger.DEFAULT.error(e, "Failed to fetch offerings for trial eligibility check")
                        return null
                    }
                } else {
                    CoroutineSupport.rethrowFailure(offerings)
                    // Nothing is fetched when the flag is set.
                    if (flag) {
                        return null
                    }
                    // resuming is set before fetchOfferings so that, if it suspends, the resumed
                    // call takes the first branch, where a failed result is logged and returns
                    // null. CancellationException is always rethrown, here and below, so
                    // cancellation is not treated as a fetch failure.
                    try {
                        val repository = checker.repository
                        this.flag = flag
                        this.resuming = true
                        offerings = repository.fetchOfferings(this)
                        if (offerings === suspended) {
                            return suspended
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Logger.DEFAULT.error(e, "Failed to fetch offerings for trial eligibility check")
                        return null
                    }
                }
                // Only Google store products with a free-trial phase contribute a length, through
                // periodLength. The collected list goes to CollectionOps.pickOrNull, and a missing
                // current offering or missing package list gives null.
                try {
                    val current = (offerings as Offerings).current
                    if (current != null) {
                        val availablePackages = current.availablePackages
                        if (availablePackages != null) {
                            val list = ArrayList<Int>()
                            for (p in availablePackages) {
                                val product = p.product
                                val googleProduct = if (product is GoogleStoreProduct) product else null
                                val length = googleProduct
                                    ?.subscriptionOptions
                                    ?.freeTrial
                                    ?.freePhase
                                    ?.billingPeriod
                                    ?.let { TrialEligibilityChecker.periodLength(it) }
                                if (length != null) {
                                    list.add(length)
                                }
                            }
                            return CollectionOps.pickOrNull(list) as Int?
                        }
                    }
                    return null
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Logger.DEFAULT.error(e, "Failed to fetch offerings for trial eligibility check")
                    return null
                }
            }
            // Kinds 3 to 7 share one shape. On first entry they rethrow any failure, set resuming,
            // make one call with the target and flag, and return the suspended marker if that call
            // suspends. On resume they rethrow a failure and return Unit.
            3 -> {
                val resuming = this.resuming
                if (resuming) {
                    if (resuming) {
                        CoroutineSupport.rethrowFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineSupport.rethrowFailure(result)
                    val q = target as ads_mobile_sdk.q12
                    val flag = this.flag
                    this.resuming = true
                    if (ads_mobile_sdk.q12.a(q, flag, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            4 -> {
                val resuming = this.resuming
                if (resuming) {
                    if (resuming) {
                        CoroutineSupport.rethrowFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineSupport.rethrowFailure(result)
                    val r = target as ads_mobile_sdk.r51
                    // The flag travels as the string "mute" when true and "unmute" when false.
                    val s = if (this.flag) "mute" else "unmute"
                    this.resuming = true
                    if (r.a(null, s, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            5 -> {
                val resuming = this.resuming
                if (resuming) {
                    if (resuming) {
                        CoroutineSupport.rethrowFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineSupport.rethrowFailure(result)
                    val g = target as ads_mobile_sdk.g80
                    // The target's own l and n values are passed back into its a call, together
                    // with the flag.
                    val l1 = g.l
                    val n = g.n
                    val flag = this.flag
                    this.resuming = true
                    if (g.a(l1, n, flag, null, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            6 -> {
                val resuming = this.resuming
                if (resuming) {
                    if (resuming) {
                        CoroutineSupport.rethrowFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineSupport.rethrowFailure(result)
                    val flag = this.flag
                    val publisher = target as FlagPublisher
                    val value: Boolean = flag
                    this.resuming = true
                    // The cast means a FlagPublisher that is not a FlagPublisherImpl throws
                    // ClassCastException. The flag is emitted into that publisher's updates.
                    if ((publisher as FlagPublisherImpl).updates.emitValue(this, value) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val resuming = this.resuming
                if (resuming) {
                    if (resuming) {
                        CoroutineSupport.rethrowFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineSupport.rethrowFailure(result)
                    val context = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.i.m
                    // The block is built from the target and the flag, then run inside the given
                    // context through runWithContext.
                    val block = com.moloco.sdk.acm.b(
                        target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.l,
                        this.flag,
                        null
                    )
                    this.resuming = true
                    if (CoroutineSupport.runWithContext(context, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }

    /**
     * Used by create and invoke for kinds 1, 3, 4, 5 and 7; resuming starts false.
     */
    constructor(target: Any?, flag: Boolean, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.flag = flag
    }

    /**
     * Leaves flag false; for kinds 2 and 6, create sets it from the invocation value right after
     * construction.
     */
    constructor(target: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.target = target
    }
}
