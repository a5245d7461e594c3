/*
 * Holds the state of one suspended call to a block. On resumption it stores the result, sets the
 * high bit of label and invokes the block again with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl {

    public int label;
    public boolean started;
    public Object result;
    public final SuspendBlock block;
    public Chat job;

    public SuspendContinuation3(SuspendBlock block, ContinuationImpl completion) {
        super(completion);
        this.block = block;
    }


    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.block.invoke(null, this);
    }
}
