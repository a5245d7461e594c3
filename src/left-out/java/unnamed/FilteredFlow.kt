/*
 * Wraps an upstream flow so that each collect call passes the values through a new
 * FilteringCollector configured with skipEmpty and distinctOnly.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow<T>(
    private val upstream: Flow<T>,
    private val skipEmpty: Boolean,
    private val distinctOnly: Boolean,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(FilteringCollector(collector, skipEmpty, distinctOnly))
    }
}
