/*
 * Runs each registered handler in order from index zero up to the list's count, giving it a
 * BoundAction wrapping the event.
 */
package unnamed

class EventDispatcher {
    val handlers = HandlerList(0, arrayOfNulls<EventHandler>(16))

    suspend fun dispatchEvent(event: Event) {
        val entries = handlers.items
        val count = handlers.count
        for (index in 0 until count) {
            val entry = entries[index] as EventHandler
            HandlerRunner.execute(entry, BoundAction(event, 14))
        }
    }
}
