/*
 * Lets an input detach itself from its dispatcher before clearing its dispatched flag. If it still
 * holds that dispatcher's queue in the waiting state, it also settles the queued dispatch.
 */
package unnamed;

public abstract class DispatchedInput {
    public InputDispatcher dispatcher;
    public boolean dispatched;

    public final void release() {
        InputDispatcher dispatcher = this.dispatcher;
        if (dispatcher == null) {
            FatalLog.report("This input is not added to any dispatcher.");
            return;
        }
        // Undispatched inputs are detached first; dispatched ones go straight to the queue check.
        if (!this.dispatched) {
            dispatcher.detach(this, null);
        }
        DispatchQueue queue = dispatcher.queue;
        Registration registration = dispatcher.registration;
        // Only finish the pending dispatch when this input still owns the queue in the waiting state
        if (equals(queue.owner) && -1 == queue.state) {
            PendingDispatch pending = queue.pending;
            if (pending == null) {
                pending = queue.createPending(-1);
            }
            // The queue is reset to idle (state 0, no owner) before any callback runs, so code
            // those callbacks trigger finds it free.
            queue.pending = null;
            queue.state = 0;
            queue.owner = null;
            Result result = Result.INSTANCE;
            // If createPending also yields null, the registration's handler callback runs in place
            // of the pending dispatch.
            if (pending == null) {
                ((BackCallbackHandler) registration.handler).onBackCallback.run();
            } else {
                pending.result = result;
                pending.run();
            }
            queue.host.complete(null, result);
        }
        this.dispatched = false;
    }

    public void onDispatchChanged(boolean z) {
    }
}
