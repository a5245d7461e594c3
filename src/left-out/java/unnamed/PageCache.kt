/*
 * Wraps a delegating page source and accepts a page only if none of its item ids were seen before.
 * When a page overlaps, it invalidates itself and returns an invalid result. Invalidation
 * forwarders are registered both on the wrapped source and on this cache. Results that are not
 * pages pass through unchanged.
 */
package unnamed

import java.util.LinkedHashSet

class PageCache(val source: DelegatingPageSource) : PageSource() {
    val lock = Any()
    val loadedKeys = LinkedHashSet<Long>()

    init {
        // One forwarder is registered on the wrapped source with kind 0, and one on this cache
        // with kind 1.
        source.addInvalidationListener(InvalidationForwarder(this, 0.toByte())
        )
        this.addInvalidationListener(InvalidationForwarder(this, 1.toByte()))
    }

    override fun supportsJumping(): Boolean {
        return false
    }

    override fun refreshKey(state: PageState): Int? {
        return source.refreshKey(state)
    }

    override suspend fun loadPage(params: PageLoadParams): PageResult {
        val result: PageResult = source.delegate.fetch(params)
        if (result !is PageResultPage) {
            return result
        }
        val keys = (result.data as Iterable<PageItem>).map { it.id.value }
        // A page is accepted only if its keys are distinct and none of them was loaded before
        val overlapping = synchronized(lock) {
            // The check and the add happen under one lock, so two loads cannot both accept the
            // same id. Worked through: [1,2,2] is rejected, and [3,4] following [1,2] is accepted.
            // [2,5] is rejected and records nothing, so 5 stays unseen.
            val rejected = keys.toSet().size != keys.size || keys.any { loadedKeys.contains(it) }
            if (!rejected) {
                loadedKeys.addAll(keys)
            }
            rejected
        }
        if (!overlapping) {
            return result
        }
        AppLog.tree.info("Overlapping page rejected: load=%s key=%s", params::class.simpleName, params.key())
        invalidateSource()
        return InvalidResult()
    }
}
