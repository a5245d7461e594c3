/*
 * Continuation object for owner's execute. invokeSuspend stores the resumed result, sets the sign
 * bit of label, and calls execute again with null and this object, which carries the saved context
 * and label.
 */
package unnamed;

public final class SuspendResumer extends ContinuationImpl {
    public final SuspendingOwner owner;
    public IndexedValue context;
    public Object result;
    public int label;

    public SuspendResumer(SuspendingOwner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
