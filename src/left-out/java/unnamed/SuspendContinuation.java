/*
 * Continuation for SuspendingSource.execute that holds a saved value, the resume result and a
 * label.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final SuspendingSource this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then re-enters execute with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }

    public SuspendContinuation(SuspendingSource source, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = source;
    }
}
