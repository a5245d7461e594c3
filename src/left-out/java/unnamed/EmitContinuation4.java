package unnamed;

/**
 * Resume frame for FlowMapper.emit: stores the resumed result and re-enters emit with itself.
 */
public final class EmitContinuation4 extends ContinuationImpl {
    public final FlowMapper flow;
    public int label;
    public Object result;

    public EmitContinuation4(FlowMapper flow, Continuation2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, e.g. 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
