/*
 * Suspend lambda whose mode picks the host call: mode 0 runs host.refresh, mode 1 reads
 * host.enabledState and passes it to applyEnabled, and mode 2 runs host.reload(false). invoke
 * always creates a fresh instance with the same host and mode and starts it with Unit, so each
 * call gets its own started flag. On the first pass the body rethrows a failed result, sets
 * started and returns COROUTINE_SUSPENDED if the host suspended; when resumed, it rethrows a
 * failure or returns Unit.
 */
package unnamed

class SuspendCollectorLambda(
    @JvmField val host: SuspendOwner,
    completion: Continuation<*>?,
    @JvmField val mode: Byte
) : ContinuationBase(1, completion), SingleArgFunction {

    // Whether the body has already been entered.
    @JvmField
    var started: Boolean = false

    /**
     * Copies host and mode onto a new instance bound to completion; any mode other than 0 or 1
     * becomes 2.
     */
    override fun create(completion: Continuation<*>): Continuation<*> = when (mode) {
        0.toByte() -> SuspendCollectorLambda(host, completion, 0.toByte())
        1.toByte() -> SuspendCollectorLambda(host, completion, 1.toByte())
        else -> SuspendCollectorLambda(host, completion, 2.toByte())
    }

    /**
     * completion must be a Continuation, or the cast fails.
     */
    override fun invoke(completion: Any?): Any? = when (mode) {
        0.toByte() -> (create(completion as Continuation<*>) as SuspendCollectorLambda).invokeSuspend(UnitImpl.INSTANCE)
        1.toByte() -> (create(completion as Continuation<*>) as SuspendCollectorLambda).invokeSuspend(UnitImpl.INSTANCE)
        else -> (create(completion as Continuation<*>) as SuspendCollectorLambda).invokeSuspend(UnitImpl.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value: Any? = UnitImpl.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        return when (mode) {
            0.toByte() -> {
                val wasStarted = started
                // On resumption the host call has already finished, so all that remains is to
                // rethrow a failed result.
                if (wasStarted) {
                    if (wasStarted) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        CoroutineErrors.reportError("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // started is set before the host call, so the resume that follows a suspension
                    // takes the other branch.
                    started = true
                    if (host.refresh(this) === suspended) {
                        value = suspended
                    }
                }
                value
            }

            1.toByte() -> {
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        CoroutineErrors.reportError("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The value is read at first entry, so applyEnabled gets the state as it was
                    // when the body started.
                    val enabled = host.enabledState.value as Boolean
                    started = true
                    if (host.applyEnabled(enabled, this) === suspended) {
                        value = suspended
                    }
                }
                value
            }

            else -> {
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        CoroutineErrors.reportError("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    started = true
                    // This branch returns COROUTINE_SUSPENDED when the host call suspends;
                    // otherwise it returns Unit.
                    if (host.reload(false, this) === suspended) {
                        value = suspended
                    }
                }
                value
            }
        }
    }
}
