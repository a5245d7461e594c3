/*
 * A continuation frame for PipelineStage.process that keeps the label, the last result and the
 * captured state across suspension, and calls process again with itself when resumed.
 */
package unnamed;

public final class StateMachineContinuation extends CoroutineFrame {
    public CapturedState captured;
    public Object result;
    public int label;
    public final PipelineStage owner;

    public StateMachineContinuation(PipelineStage owner, CoroutineFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.process(this);
    }
}
