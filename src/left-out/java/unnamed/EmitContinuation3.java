/*
 * Continuation for a suspended emit call on FlowMapper, keeping the resumed result and a state
 * label.
 */
package unnamed;

public final class EmitContinuation3 extends ContinuationImpl
{
    public Object result;
    public int label;
    public final FlowMapper this$0;
    
    public EmitContinuation3(final FlowMapper this$0, final Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = this$0;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters emit with this same object, so emit can read
        // both the stored result and the flagged label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
