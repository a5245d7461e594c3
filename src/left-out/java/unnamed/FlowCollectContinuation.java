/*
 * Resumes a suspended flow collection: it stores the resumed value in result, sets label's top
 * bit, and calls flow.collect again with itself as the continuation.
 */
package unnamed;

public final class FlowCollectContinuation extends ContinuationImpl2 {
    public Object result;
    public final FlowSource flow;
    public int label;

    public FlowCollectContinuation(FlowSource flow, ContinuationImpl2 continuationImpl) {
        super(continuationImpl);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(this);
    }
}
