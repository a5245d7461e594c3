/*
 * Resumes a suspended FlowOperation.run. It stores the incoming result, sets the sign bit of
 * label, and calls run again with this continuation.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowOperation stateMachine2;

    public SuspendContinuation2(FlowOperation flowOperation, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.stateMachine2 = flowOperation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine2.run(null, this);
    }
}
