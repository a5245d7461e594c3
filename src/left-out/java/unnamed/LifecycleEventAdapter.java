/*
 * Adapts lifecycle events to three kinds of target, chosen by the kind byte given at construction;
 * target is cast to match. Kind 0 pushes the event's target state into a StateCell. Kind 1 stores
 * that state on a tracker and then refreshes it. Any other kind turns start and stop events into a
 * started flag.
 */
package unnamed;

public final class LifecycleEventAdapter implements LifecycleListener {
    public final byte kind;
    public final Object target;

    @Override
    public final void onStateChanged(final LifecycleSource source, final LifecyclePhaseEvent event) {
        switch (this.kind) {
            case 0: {
                ((StateCell)this.target).update(null, event.targetState());
                return;
            }
            case 1: {
                final LifecycleTracker holder = (LifecycleTracker)this.target;
                // The state is stored before refresh so that refresh sees the new value.
                holder.state = event.targetState();
                holder.refresh();
                return;
            }
            default: {
                final StartAwareComponent holder2 = (StartAwareComponent)this.target;
                // Only ON_START and ON_STOP change the flag; every other event leaves it as it
                // was.
                if (event == LifecyclePhaseEvent.ON_START) {
                    holder2.started = true;
                } else if (event == LifecyclePhaseEvent.ON_STOP) {
                    holder2.started = false;
                }
            }
        }
    }

    public LifecycleEventAdapter(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
