/*
 * Continuation that stores the resumed value and sets the sign bit of stateFlags. It then hands
 * itself back to owner.resume to continue the suspended call.
 */
package unnamed;

public final class SuspendContinuation7 extends ContinuationImpl {
    public int stateFlags;
    public Object result;
    public final SuspendOwner owner;

    public SuspendContinuation7(SuspendOwner owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        stateFlags |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
