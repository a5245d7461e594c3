/*
 * Suspend lambdas over a pointer-input scope, built as resumable coroutine state machines in four
 * variants chosen by the variant byte. invoke makes a fresh copy through create with the scope
 * stored, then runs that copy's invokeSuspend; the started flag tells a first run apart from a
 * resume carrying an awaited result. Variants 0 and 1 wait for pointer events in the initial pass
 * and consume each change in an endless loop. Variant 2 awaits a gesture in the final pass and
 * ends with Unit, and variant 3 awaits in the main pass and returns that result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The arity of 2 covers the receiver and continuation that invoke takes.
 */
public class ScopedSuspendBlock(arity: Int, completion: Continuation<Any?>?, @JvmField val variant: Byte) : ContinuationBase(arity, completion), Function2<Any?, Any?, Any?> {

    /**
     * The pointer scope set by create and read again on each resume.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Starts false; once an await has been issued, a later invokeSuspend call is treated as a
     * resume with that await's result.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Every call returns a new instance with the same variant and started false, so runs don't
     * share state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return when (variant.toInt()) {

            0 -> ScopedSuspendBlock(2, completion as Continuation<Any?>, 0.toByte()).apply { scope = value }

            1 -> ScopedSuspendBlock(2, completion as Continuation<Any?>, 1.toByte()).apply { scope = value }

            2 -> ScopedSuspendBlock(2, completion as Continuation<Any?>, 2.toByte()).apply { scope = value }

            else -> ScopedSuspendBlock(2, completion as Continuation<Any?>, 3.toByte()).apply { scope = value }
        }
    }

    /**
     * Variants 0 and 1 always report suspension, since their loops never finish; variants 2 and 3
     * pass on whatever the first step returns.
     */
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val pointerScope = receiver as AwaitPointerScope
        val completion = continuation as Continuation<*>

        when (variant.toInt()) {

            0 -> {
                (create(pointerScope, completion) as ScopedSuspendBlock).invokeSuspend(Unit)
                return COROUTINE_SUSPENDED
            }
            1 -> {
                (create(pointerScope, completion) as ScopedSuspendBlock).invokeSuspend(Unit)
                return COROUTINE_SUSPENDED
            }
            2 -> return (create(pointerScope, completion) as ScopedSuspendBlock).invokeSuspend(Unit)
            else -> return (create(pointerScope, completion) as ScopedSuspendBlock).invokeSuspend(Unit)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {

        when (variant.toInt()) {

            0 -> {
                val pointerScope = scope as AwaitPointerScope
                val wasStarted = started
                var current = result

                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the awaited event arrives as result, and a failure is rethrown
                    // before it is read as an event.
                    CoroutineHelpers.throwOnFailure(current)
                } else {
                    CoroutineHelpers.throwOnFailure(current)
                    scope = pointerScope
                    started = true
                    current = pointerScope.awaitPointerEvent(PointerPass.Initial, this)
                    if (current === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                // Consume every change of each event seen in the initial pass.
                do {
                    for (change in (current as PointerEvent).changes as List<PointerChange>) {
                        change.consume()
                    }
                    // Scope and flag are set before each await so the next resume re-enters this
                    // loop; an event that is ready at once is handled without suspending.
                    scope = pointerScope
                    started = true
                    current = pointerScope.awaitPointerEvent(PointerPass.Initial, this)
                } while (current !== COROUTINE_SUSPENDED)

                // Reached only when an await suspends, since the loop has no other exit.
                return COROUTINE_SUSPENDED
            }

            1 -> {
                val pointerScope = scope as AwaitPointerScope
                val wasStarted = started
                var current = result

                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(current)
                } else {
                    CoroutineHelpers.throwOnFailure(current)
                    scope = pointerScope
                    started = true
                    current = pointerScope.awaitPointerEvent(PointerPass.Initial, this)
                    if (current === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                do {
                    for (change in (current as PointerEvent).changes as List<PointerChange>) {
                        change.consume()
                    }
                    scope = pointerScope
                    started = true
                    current = pointerScope.awaitPointerEvent(PointerPass.Initial, this)
                } while (current !== COROUTINE_SUSPENDED)

                return COROUTINE_SUSPENDED
            }

            2 -> {
                val wasStarted = started

                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val pointerScope = scope as AwaitPointerScope
                    started = true
                    // A gesture that completes without suspending ends the block at once with
                    // Unit; a resume also ends with Unit.
                    if (GestureDetection.awaitGesture(pointerScope, PointerPass.Final, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                return Unit
            }

            else -> {
                val wasStarted = started
                var outcome = result

                if (wasStarted) {
                    if (wasStarted) {
                        CoroutineHelpers.throwOnFailure(outcome)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineHelpers.throwOnFailure(outcome)
                    val pointerScope = scope as AwaitPointerScope
                    started = true
                    // The await result becomes the block's result; after a suspension, the resumed
                    // value is returned once throwOnFailure has checked it.
                    outcome = PointerAwait.awaitInPass(pointerScope, PointerPass.Main, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }

                return outcome
            }
        }
    }
}
