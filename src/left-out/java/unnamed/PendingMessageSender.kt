/*
 * Keeps at most one pending message for a pointer node. On the main lane, gesture kind 4 sends a
 * new message into the flow, and kind 5 sends a PendingEvent wrapping it and clears it. Detaching
 * or resetting closes the message with offer instead.
 */
package unnamed

import kotlinx.coroutines.launch

class PendingMessageSender : PointerNode(), PointerListener {
    var pending: PendingMessage? = null
    lateinit var flow: MessageFlow

    override fun onDetach() {
        releasePending()
    }

    suspend fun ensurePending() {
        if (pending == null) {
            val message = PendingMessage()
            flow.send(message)
            pending = message
        }
    }

    suspend fun flushPending() {
        val message = pending
        if (message != null) {
            flow.send(PendingEvent(message))
            pending = null
        }
    }

    fun releasePending() {
        val message = pending
        if (message != null) {
            // offer does not suspend, so this can run from the non-suspending lifecycle callbacks.
            flow.offer(PendingEvent(message))
            pending = null
        }
    }

    override fun onReset() {
        releasePending()
    }

    override fun onEvent(gesture: Gesture, lane: Lane, timeMillis: Long) {
        if (lane != Lane.Main) return
        when (gesture.kind) {
            4 -> nodeScope().launch { ensurePending() }
            5 -> nodeScope().launch { flushPending() }
        }
    }
}
