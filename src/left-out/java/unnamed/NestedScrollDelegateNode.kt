/*
 * Wraps a nested-scroll connection so that scroll and fling callbacks also travel through the
 * nearest ancestor node of the same class and traverse key. In the pre phases the parent acts
 * first and the wrapped connection gets what is left. In the post phases the wrapped connection
 * acts first, then the parent gets the running totals. A `DispatcherHolder` is tied to this node
 * in `onAttach`, gets the nearest ancestor in `onDetach`, and is cleared only if this node is
 * still its target. `findCoroutineScope` climbs the chain and returns the outermost active scope.
 */
package unnamed

class NestedScrollDelegateNode(
    var wrappedNode: NestedScrollConnection,
    dispatcherHolder: DispatcherHolder?,
) : Modifier.Node(), NestedScrollDelegate, NestedScrollConnection {

    /**
     * Both `traverseAncestors` in `onDetach` and `nearestParent` match on this key, so only nodes
     * sharing it link into one chain.
     */
    override val traverseKey: Any = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"

    /**
     * Set only in `onDetach` and cleared in `onAttach`, so it is non-null only while detached;
     * `onPostFling` uses it then.
     */
    var parentNode: NestedScrollDelegateNode? = null
    /**
     * A holder passed in may also be passed to other nodes; without one, this node makes its own.
     */
    var dispatcherHolder: DispatcherHolder = dispatcherHolder ?: DispatcherHolder()

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val parent = if (isAttached) {
            nearestParent
        } else {
            null
        }
        // Example: available (10, 10) and the parent takes (4, 0), so the wrapped connection sees
        // (6, 10) and the sum of both is returned.
        val parentConsumed = parent?.onPreScroll(available, source) ?: Offset.Zero
        return parentConsumed + wrappedNode.onPreScroll(available - parentConsumed, source)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        val selfConsumed: Offset = wrappedNode.onPostScroll(
            consumed = consumed,
            available = available,
            source = source
        )
        val parent = if (isAttached) nearestParent else null
        // Example: consumed (2, 0) and self takes (3, 0), so the parent is told (5, 0) consumed
        // and gets available minus (3, 0).
        val totalConsumed = consumed + selfConsumed
        val parentConsumed = parent?.onPostScroll(
            consumed = totalConsumed,
            available = available - selfConsumed,
            source = source
        ) ?: Offset.Zero

        return selfConsumed + parentConsumed
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val parent: NestedScrollDelegateNode? = if (isAttached) nearestParent else null
        val parentConsumed = parent?.onPreFling(available) ?: Velocity.Zero
        val selfConsumed = wrappedNode.onPreFling(available - parentConsumed)
        return parentConsumed + selfConsumed
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val selfConsumed: Velocity = wrappedNode.onPostFling(consumed, available)
        val totalConsumed = consumed + selfConsumed
        val availableDelta = available - selfConsumed

        // once detached, the parent remembered in onDetach still receives the fling
        val parent: NestedScrollDelegateNode? = if (isAttached) nearestParent else parentNode
        val parentConsumed = parent?.onPostFling(totalConsumed, availableDelta) ?: Velocity.Zero
        return selfConsumed + parentConsumed
    }

    override fun onAttach() {
        dispatcherHolder.apply {
            target = this@NestedScrollDelegateNode
            parent = null
            this@NestedScrollDelegateNode.parentNode = null
            connection = { findCoroutineScope() }
            coroutineScope = this@NestedScrollDelegateNode.coroutineScope
        }
    }

    override fun onDetach() {
        var parentNestedScrollNode: NestedScrollDelegateNode? = null
        // remember the nearest ancestor node with the same traverse key
        traverseAncestors {
            parentNestedScrollNode = it
            false
        }
        parentNode = parentNestedScrollNode

        val holder = dispatcherHolder
        holder.parent = parentNestedScrollNode

        // The identity check keeps a holder that another node has since attached to from being
        // wiped.
        if (holder.target === this) {
            holder.target = null
            holder.coroutineScope = null
            holder.connection = { null }
        }
    }

    fun findCoroutineScope(): CoroutineScope {
        // delegate to the parent
        val finalDispatcherNode = this.nearestParent?.findCoroutineScope()

        // if there is no parent coroutine scope or it is no longer active
        return if (finalDispatcherNode == null ||
            !finalDispatcherNode.isActive
        ) {
            // we use this node's coroutine scope
            dispatcherHolder.coroutineScope ?: throw IllegalStateException(
                "in order to access nested coroutine scope you need to attach " +
                        "dispatcher to the `Modifier.nestedScroll` first."
            )
        } else {
            // or pass the obtained coroutine scope
            finalDispatcherNode
        }
    }

    /**
     * Finds the nearest ancestor [NestedScrollDelegateNode] that has the same [traverseKey].
     */
    val nearestParent: NestedScrollDelegateNode?
        get() =
            if (isAttached) {
                var nearestParent: NestedScrollDelegateNode? = null
                // Every matching ancestor is visited. The null check keeps the first, nearest one,
                // and the class equality skips subclasses.
                node.visitAncestors(Nodes.NestedScroll) {
                    if (nearestParent == null &&
                        traverseKey == (it as NestedScrollDelegate).traverseKey && it::class.java == NestedScrollDelegateNode::class.java) {
                        nearestParent = it as NestedScrollDelegateNode
                    }
                }
                nearestParent
            } else {
                null
            }
}
