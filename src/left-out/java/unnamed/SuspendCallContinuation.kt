/*
 * Calls the owner's sync as a one-shot coroutine body. Both kind values run the same code, and
 * `kind` only carries over to new instances through create. The first run sets `invoked` and calls
 * sync. It returns the suspension marker if sync suspends, and Unit otherwise. A resumed run only
 * rethrows a failure and returns Unit.
 */
package unnamed

class SuspendCallContinuation(
    val owner: SyncController,
    completion: CoroutineContinuation,
    val kind: Byte
) : SuspendLambda2(2, completion), SuspendFunction2 {
    var invoked = false

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        when (kind.toInt()) {
            // The `value` argument is ignored; only the owner and kind are copied.
            0 -> return SuspendCallContinuation(owner, completion, 0)
            else -> return SuspendCallContinuation(owner, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as CoroutineContinuation
        when (kind.toInt()) {
            0 -> return (create(p1, completion) as SuspendCallContinuation).invokeSuspend(UnitValue.INSTANCE)
            else -> return (create(p1, completion) as SuspendCallContinuation).invokeSuspend(UnitValue.INSTANCE)
        }
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        var result: Any? = UnitValue.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                if (invoked) {
                    CoroutineUtils.throwOnFailure(outcome)
                } else {
                    CoroutineUtils.throwOnFailure(outcome)
                    invoked = true
                    // Any non-marker result from sync is dropped, so callers get Unit.
                    if (owner.sync(this) == suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                if (invoked) {
                    CoroutineUtils.throwOnFailure(outcome)
                } else {
                    CoroutineUtils.throwOnFailure(outcome)
                    invoked = true
                    if (owner.sync(this) == suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
