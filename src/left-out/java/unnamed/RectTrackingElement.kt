/*
 * Modifier element for a RectTrackingNode. On the first attachRectTracking call it creates a
 * ChannelHandle and, if its node is attached, registers a rect callback for the node's layout node
 * with the owner's rect manager, then waits on the handle. Later calls reuse the handle and only
 * wait. Equality is identity, so each instance is a distinct element.
 */
package unnamed

class RectTrackingElement : ModifierNodeElement<RectTrackingNode>() {
    var node: RectTrackingNode? = null
    var helper: ChannelHandle? = null

    override fun create(): RectTrackingNode =
        RectTrackingNode(this)

    override fun update(node: RectTrackingNode) {
    }

    override fun equals(other: Any?): Boolean = other === this
    override fun hashCode() = 234

    suspend fun attachRectTracking() {
        var handle = helper
        if (handle == null) {
            handle = ChannelHandle()
            helper = handle

            val tracked = node
            // If node is unset or detached, the handle is still created, so later calls never
            // register.
            if (tracked != null && tracked.isAttached) {
                val callback = NodeCallback(tracked, tracked.element, 5)
                val layoutNode = layoutNodeOf(tracked)
                val id = layoutNode.id
                val rectManager = (ownerOf(layoutNode) as ComposeOwnerView).rectManager
                val callbacks = rectManager.callbacks
                val entries = callbacks.byId
                val entry = RectCallbackEntry(callbacks, id, tracked, callback)

                // Append the new entry to the chain already registered for this id.
                var current = (entries.get(id) ?: entry.also { entries.set(id, it) }) as RectCallbackEntry
                if (current !== entry) {
                    while (true) {
                        val step = current.next ?: break
                        current = step
                    }

                    current.next = entry
                }

                val target = layoutNodeOf(tracked.node)
                if (target.slot != -4) {
                    val values = rectManager.rects.values as LongArray
                    // The value two past the node's index in rects has its flag bits rewritten
                    // before the manager is marked dirty and a dispatch is scheduled.
                    val i = rectManager.indexOf(target) + 2
                    values[i] = values[i] and 0x6fffffffffffffffL or -0x7000000000000000L
                }
                rectManager.dirty = true
                rectManager.scheduleDispatch()
                tracked.registration = entry
            }
        }

        handle.awaitSignal()
    }
}
