/*
 * On resume, stores the incoming result on the continuation, flags label and re-enters
 * owner.execute with this continuation, returning whatever that call returns.
 */
package unnamed;

public final class SuspendingCallContinuation extends dl1 {
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendingCallContinuation(SuspendOwner owner, dl1 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as resumed before re-entering it.
        label |= 0x80000000;
        return owner.execute(this);
    }
}
