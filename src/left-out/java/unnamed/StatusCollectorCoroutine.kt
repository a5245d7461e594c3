/*
 * Reads status events one at a time from the collector passed to create, calling next with
 * StatusDispatcher.Main and suspending whenever next does. Events whose first item has status 2
 * are acted on: type 4 launches a StatusActionTask in launchScope and type 5 stops the callback,
 * while other events are skipped. The loop ends only by suspending.
 */
package unnamed

/**
 * Reacts to status events: type 4 launches the callback task, type 5 stops the callback.
 */
class StatusCollectorCoroutine(
    @JvmField val launchScope: TaskScope,
    @JvmField val callback: ActionScope,
    completion: CoroutineContinuation?
) : RestrictedCoroutineBlock(2, completion), TwoArgFunction {

    @JvmField
    var dispatcher: StatusDispatcher? = null

    /**
     * Separates the first entry, which sets up the dispatcher, from a resumption in which the
     * result is the next event.
     */
    @JvmField
    var started: Boolean = false

    @JvmField
    var collector: Any? = null

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val next = StatusCollectorCoroutine(launchScope, callback, completion)
        next.collector = value
        return next
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        (create(receiver as FlowCollector2, completion as CoroutineContinuation) as StatusCollectorCoroutine)
            .invokeSuspend(UnitValue.instance)
        // Returns COROUTINE_SUSPENDED whatever invokeSuspend produced.
        return SuspendState.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        var current = result
        val started = this.started
        val pass: StatusDispatcher?
        val eventSource: FlowCollector2
        var suspended: SuspendState
        if (started) {
            if (!started) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume, the dispatcher and collector saved before the suspending call are
            // restored.
            pass = this.dispatcher
            eventSource = this.collector as FlowCollector2
            CoroutineSupport.throwOnFailure(current)
        } else {
            CoroutineSupport.throwOnFailure(current)
            eventSource = this.collector as FlowCollector2
            pass = StatusDispatcher.Main
            this.collector = eventSource
            this.dispatcher = pass
            this.started = true
            current = eventSource.next(pass, this)
            suspended = SuspendState.COROUTINE_SUSPENDED
            if (current == suspended) {
                return suspended
            }
        }
        do {
            val event = current as StatusEvent
            // Only the first item is checked; an event with no items would throw here.
            if ((event.items[0] as StatusItem).status == 2) {
                val type = event.type
                val action = this.callback
                if (type == 4) {
                    val task = StatusActionTask(action, null, 2.toByte())
                    CoroutineSupport.launchBlock(launchScope, null, null, task, 3)
                } else if (type == 5) {
                    action.stop()
                }
            }
            // State is saved before each call to next so that a resumption continues this loop.
            this.collector = eventSource
            this.dispatcher = pass
            this.started = true
            current = eventSource.next(pass, this)
            suspended = SuspendState.COROUTINE_SUSPENDED
        } while (current != suspended)
        return suspended
    }
}
