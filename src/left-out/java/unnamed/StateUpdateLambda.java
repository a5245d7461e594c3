/*
 * Does one of two things with a state holder and a callback, chosen by caseId. Case 0 stores the
 * value and notifies the callback. Every other caseId queues the callback as pending and returns a
 * binder over both.
 */
package unnamed;

public final class StateUpdateLambda implements ContentFunction {

    public final byte caseId;
    public final StateHolder stateHolder;
    public final ContentFunction callback;

    @Override
    public final Object invoke(Object arg) {
        byte caseId = this.caseId;
        switch (caseId) {

            case 0: {
                arg = (StateValue) arg;

                // Either the holder or the callback may be null, and each is skipped when absent.
                if (this.stateHolder != null) {

                    this.stateHolder.state.setValue(arg);
                }

                if (callback != null) {
                    this.callback.invoke(arg);
                }

                return Unit.INSTANCE;
            }

            default: {
                arg = (ScopeReceiver) arg;

                // Unlike case 0, this requires a non-null stateHolder.
                this.stateHolder.pending.add(this.callback);

                return new ArgBinder(this.stateHolder, this.callback, (byte) 7);
            }
        }
    }

    public StateUpdateLambda(StateHolder stateHolder, ContentFunction callback, byte caseId) {
        this.caseId = caseId;
        this.stateHolder = stateHolder;
        this.callback = callback;
    }
}
