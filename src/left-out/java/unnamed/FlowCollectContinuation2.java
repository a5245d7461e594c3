/*
 * Continuation for ProducerFlow.collect: each resume stores the outcome, sets the sign bit of
 * label and calls collect again with this object.
 */
package unnamed;

public final class FlowCollectContinuation2 extends dl1 {
    public final ProducerFlow flow;

    public Object result;

    public int label;

    public FlowCollectContinuation2(ProducerFlow flow, cl1 completion) {

        super(completion);

        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {

        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
