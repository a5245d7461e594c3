/*
 * A suspend state machine that runs a pipeline stage with a callback and wraps the outcome in a
 * ResultPair. A ResultState result is returned as is. If the stage throws or returns another type,
 * the error is saved and the callback is called with the terminal flag. That error and the
 * callback's integer are then paired in a FailedResult. label records where to resume after a
 * suspension.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ResultCollectorContinuation(
    val stage: PipelineStage,
    val onEach: FallbackFunction,
    val terminal: Boolean,
    completion: Continuation<Any?>?,
) : ContinuationBase(1, completion), UnaryFunction {
    /**
     * Keeps the error across a suspension of the callback, so branch 2 can build the FailedResult.
     */
    var savedError: Throwable? = null
    var label: Byte = 0

    override fun create(completion: Continuation<Any?>): Continuation<Any?> {
        return ResultCollectorContinuation(
            this.stage,
            this.onEach,
            this.terminal,
            completion,
        )
    }

    override fun invoke(p1: Any?): Any? {
        // Builds a fresh copy bound to the given continuation and starts it with Unit, so each
        // invoke begins at label 0.
        return (create(p1 as Continuation<Any?>) as ResultCollectorContinuation).invokeSuspend(
            Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val currentLabel = label
        val callback = onEach
        var value = result
        var error: Throwable? = null
        when (currentLabel.toInt()) {
            0 -> {
                Coroutines.throwOnFailure(value)
                try {
                    // Set before the stage runs, so a resume after suspension enters branch 1,
                    // which only checks the result for failure.
                    label = 1
                    value = stage.run(true, callback, this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    error = e
                }
            }
            1 -> try {
                Coroutines.throwOnFailure(value)
            } catch (e: Throwable) {
                error = e
            }
            2 -> {
                // Resumed after the fallback callback suspended.
                val previous = savedError
                Coroutines.throwOnFailure(value)
                return ResultPair(FailedResult(previous, (value as Number).toInt()), true)
            }
            else -> {
                ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        if (error == null) {
            var state: ResultState? = null
            try {
                // A non-null value that is not a ResultState throws ClassCastException here and
                // takes the same fallback path as a stage error.
                state = value as ResultState?
            } catch (e: Throwable) {
                error = e
            }
            if (error == null) {
                return ResultPair(state, true)
            }
        }

        savedError = error
        // Set before the callback, so a resume after its suspension enters branch 2, where the
        // resumed value supplies the integer.
        label = 2
        val fallback = callback.invoke(terminal, this)
        if (fallback === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        // For example, error e with a callback returning 3 gives ResultPair(FailedResult(e, 3),
        // true).
        return ResultPair(FailedResult(error, (fallback as Number).toInt()), true)
    }
}
