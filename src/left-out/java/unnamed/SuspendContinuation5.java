/*
 * Continuation that resumes SheetAnimator.settle: it stores the resumed value, sets the top bit of
 * label, and calls settle again with itself.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationImpl {

    public final SheetAnimator owner;
    public Object result;
    public int label;

    public SuspendContinuation5(SheetAnimator animator, ContinuationImpl completion) {
        super(completion);
        this.owner = animator;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.settle(this);
    }
}
