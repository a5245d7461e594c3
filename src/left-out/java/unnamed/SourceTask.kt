/*
 * Wraps a single source.execute call as a two-argument suspend lambda. kind only picks between two
 * branches that do the same work. invoke builds a fresh task through create and starts it, and
 * invokeSuspend uses the resumed flag so that execute is entered once per task. A suspended result
 * from execute is passed straight back to the caller.
 */
package unnamed

class SourceTask(
        @JvmField val source: ChunkedByteArraySource,
        completion: Continuation2,
        @JvmField val kind: Byte
) : SuspendLambda2(2, completion), BinaryFunction {

    @JvmField
    var resumed = false

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val kind = this.kind
        val source = this.source
        // The value argument is ignored. Kind 0 stays 0, and any other kind becomes 1 in the copy.
        return when (kind) {
            0.toByte() -> SourceTask(source, completion, 0)
            else -> SourceTask(source, completion, 1)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val kind = this.kind
        val unit = Unit.INSTANCE
        val coroutineScope = scope as CoroutineScope
        val continuation = completion as Continuation2
        return when (kind) {
            // Each invoke runs a new instance, so resumed starts out false on every run.
            0.toByte() -> (create(coroutineScope, continuation) as SourceTask).invokeSuspend(unit)
            else -> (create(coroutineScope, continuation) as SourceTask).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        var outcome: Any? = Unit.INSTANCE
        val source = this.source
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (kind) {
            0.toByte() -> {
                val resumed = this.resumed
                // A call after resumed is set only rethrows a failed result and returns Unit, so
                // execute is never entered twice.
                if (resumed) {
                    if (resumed) {
                        Coroutines.throwOnFailure(result)
                    } else {
                        FatalLog.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    // On the first call, a failed result is rethrown. The flag is set before
                    // execute runs, and if execute returns COROUTINE_SUSPENDED that marker is
                    // returned; otherwise the result is Unit.
                    Coroutines.throwOnFailure(result)
                    this.resumed = true
                    if (source.execute(this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                // These are the same steps as kind 0, against the same source.
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        Coroutines.throwOnFailure(result)
                    } else {
                        FatalLog.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Coroutines.throwOnFailure(result)
                    this.resumed = true
                    if (source.execute(this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
