/*
 * A suspend state machine with a two-argument invoke that drives a FlowCollectorState. Variant 1
 * moves the source to SourceState.Open with its target. Every other variant calls emitClosed
 * instead. The started flag marks the first run; a later resume only checks the result for failure
 * and returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SourceCollectorContinuation(
    val source: FlowCollectorState,
    completion: Continuation<Any?>?,
    val variant: Byte,
) : ContinuationBase(2, completion), BinaryFunction {
    var started: Boolean = false

    /**
     * Each copy keeps this variant, and any value other than 0, 1 or 2 becomes 3. The value
     * argument is not used. invoke still casts it to CoroutineScope2, which throws
     * ClassCastException for any other type.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (this.variant) {
            0.toByte() -> SourceCollectorContinuation(this.source, completion, 0)
            1.toByte() -> SourceCollectorContinuation(this.source, completion, 1)
            2.toByte() -> SourceCollectorContinuation(this.source, completion, 2)
            else -> SourceCollectorContinuation(
                this.source,
                completion, 3)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope2, p2 as Continuation<Any?>) as SourceCollectorContinuation).invokeSuspend(
            Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Stays Unit when the step finishes without suspending.
        var outcome: Any? = Unit
        if (variant == 1.toByte()) {
            if (started) {
                if (started) {
                    Coroutines.throwOnFailure(result)
                } else {
                    ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
            } else {
                Coroutines.throwOnFailure(result)
                // Set before the suspending call, so a resume after suspension takes the started
                // branch instead of repeating the transition.
                started = true
                val opened = FlowCollectorState.transition(source, SourceState.Open, source.target, this)
                if (opened === COROUTINE_SUSPENDED) {
                    outcome = COROUTINE_SUSPENDED
                }
            }
        } else {
            if (started) {
                if (started) {
                    Coroutines.throwOnFailure(result)
                } else {
                    ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
            } else {
                Coroutines.throwOnFailure(result)
                started = true
                if (source.emitClosed(this) === COROUTINE_SUSPENDED) {
                    outcome = COROUTINE_SUSPENDED
                }
            }
        }
        return outcome
    }
}
