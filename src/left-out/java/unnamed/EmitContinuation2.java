/*
 * Continuation for EmittingCollector's suspending emit, re-entering emit with itself when resumed.
 */
package unnamed;

public final class EmitContinuation2 extends dl1 {
    public Object result;
    public int label;
    public final EmittingCollector flow;

    public EmitContinuation2(EmittingCollector flow, cl1 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resumed call rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
