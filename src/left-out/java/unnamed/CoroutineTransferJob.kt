package unnamed

class CoroutineTransferJob(
    val host: TransferHost,
    completion: Continuation2<Any?>?,
    val variant: Byte,
) : SuspendLambda2(2, completion), TwoArgFunction {

    /**
     * 0 means not started, 1 means resuming after the lock, and 2 means resuming after the emit.
     * Any other value is rejected as a resume before invoke.
     */
    var state: Byte = 0
    /**
     * These fields carry the host, mutex and entry across the suspension in lock. They are nulled
     * again before emit so they are not kept while the emit runs.
     */
    var owner: TransferHost? = null
    var mutex: TransferMutex? = null
    var activeEntry: TransferEntry? = null

    /**
     * A variant of 0 stays 0 and any other becomes 1. invokeSuspend treats every nonzero variant
     * as append, so the copy behaves the same.
     */
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> =
        when (variant) {
            0.toByte() -> CoroutineTransferJob(host, completion as Continuation2<Any?>, 0)
            else -> CoroutineTransferJob(host, completion as Continuation2<Any?>, 1)
        }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = ko8.a
        return when (variant) {
            // Each invoke runs a fresh copy, so this instance's state never restarts from 0.
            0.toByte() -> create(scope, completion as Continuation2<*>).let { (it as CoroutineTransferJob).invokeSuspend(unit) }
            else -> create(scope, completion as Continuation2<*>).let { (it as CoroutineTransferJob).invokeSuspend(unit) }
        }
    }

    // Variant 0 feeds the prepend source, any other variant the append source; the task is read under the entry's mutex.
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = ko8.a
        var host = this.host
        val suspended = qm1.COROUTINE_SUSPENDED
        when (variant) {
            0.toByte() -> {
                val m: TransferMutex
                val entry: TransferEntry
                when (state.toInt()) {
                    0 -> {
                        ScopeKt.checkResult(result)
                        entry = host.entry
                        m = entry.mutex
                        activeEntry = entry
                        mutex = m
                        owner = host
                        state = 1
                        // If lock suspends, the job resumes with state 1 and takes its locals back
                        // from the fields.
                        if (m.lock(this) === suspended) return suspended
                    }
                    1 -> {
                        host = owner!!
                        m = mutex!!
                        entry = activeEntry!!
                        ScopeKt.checkResult(result)
                    }
                    2 -> {
                        ScopeKt.checkResult(result)
                        return unit
                    }
                    else -> {
                        CoroutineErrors.fatal("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val r: TransferResult
                // Unlocking in finally releases the mutex even when reading the task throws. The
                // emit below runs after the unlock, so the lock is never held while emit suspends.
                try {
                    val task = entry.task
                    val flow = ComposeStateKt.asFlow(task.prependSource)
                    val action = TransferAction(task, null, 1)
                    r = TransferResult(action, flow)
                } finally {
                    m.unlock(null)
                }
                activeEntry = null
                mutex = null
                owner = null
                state = 2
                // If emit suspends, the later resume lands in state 2 and only returns unit.
                if (host.emit(r, TransferMode.PREPEND, this) !== suspended) return unit
                return suspended
            }
            else -> {
                val m: TransferMutex
                val entry: TransferEntry
                when (state.toInt()) {
                    0 -> {
                        ScopeKt.checkResult(result)
                        entry = host.entry
                        m = entry.mutex
                        activeEntry = entry
                        mutex = m
                        owner = host
                        state = 1
                        if (m.lock(this) === suspended) return suspended
                    }
                    1 -> {
                        host = owner!!
                        m = mutex!!
                        entry = activeEntry!!
                        ScopeKt.checkResult(result)
                    }
                    2 -> {
                        ScopeKt.checkResult(result)
                        return unit
                    }
                    else -> {
                        CoroutineErrors.fatal("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val r: TransferResult
                try {
                    val task = entry.task
                    val flow = ComposeStateKt.asFlow(task.appendSource)
                    val action = TransferAction(task, null, 0)
                    r = TransferResult(action, flow)
                } finally {
                    m.unlock(null)
                }
                activeEntry = null
                mutex = null
                owner = null
                state = 2
                if (host.emit(r, TransferMode.APPEND, this) !== suspended) return unit
                return suspended
            }
        }
    }
}
