/*
 * Runs block on a ContextGuard wrapping the emitter and the current coroutine context, then
 * releases the guard even if block throws.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ContextCheckingCollector(
    private val block: suspend ValueEmitter.() -> Unit,
) : FlowCollector2, FlowTag {
    override suspend fun collect(value: ValueEmitter) {
        val guard = ContextGuard(value, coroutineContext)
        try {
            block(guard)
        } finally {
            guard.releaseIntercepted()
        }
    }
}
