/*
 * Runs a collector action against a SafeCollectorImpl built from the upstream collector and the
 * current coroutine context, releasing it afterward, then repeats down a chain of nested
 * instances.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

internal class SafeFlowCollector(
    private val upstream: FlowCollector<Any?>,
    private val action: suspend FlowCollector<Any?>.() -> Unit,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        return upstream.emit(value)
    }

    suspend fun collectSafely() {
        val collector = SafeCollectorImpl(upstream, coroutineContext)
        try {
            collector.action()
        } finally {
            // Release happens in finally, so it runs even if the action throws.
            collector.releaseIntercepted()
        }
        // The recursive call runs only after this level's action finishes without throwing.
        if (upstream is SafeFlowCollector) {
            upstream.collectSafely()
        }
    }
}
