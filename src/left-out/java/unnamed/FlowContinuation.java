/*
 * Continuation for CoroutineUtils.collect: when resumed it stores the value, sets the top bit of
 * label, and calls collect again with itself.
 */
package unnamed;

public final class FlowContinuation extends ContinuationImpl {
    public FlowSource flow;
    public Object result;
    public FlowScope scope;
    public int label;

    public FlowContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtils.collect(null, null, this);
    }
}
