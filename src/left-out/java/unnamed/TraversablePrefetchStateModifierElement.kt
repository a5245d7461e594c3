/*
 * Supplies fi8 nodes holding a prefetch state: b() creates a node with it set, f(node) overwrites
 * the state on an existing node, and equality depends on prefetchState alone.
 */
package unnamed

internal class TraversablePrefetchStateModifierElement(
    val prefetchState: fc4
) : p75<fi8>() {
    override fun b(): fi8 =
        fi8().apply {
            o = prefetchState
        }

    override fun f(node: fi8) {
        node.o = prefetchState
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TraversablePrefetchStateModifierElement) {
            return false
        }

        if (prefetchState != other.prefetchState) {
            return false
        }

        return true
    }

    /**
     * Hashes only prefetchState, matching equals.
     */
    override fun hashCode(): Int = prefetchState.hashCode()

    override fun toString(): String =
        "TraversablePrefetchStateModifierElement(prefetchState=$prefetchState)"
}
