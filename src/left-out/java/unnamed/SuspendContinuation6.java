package unnamed;

/**
 * Resume frame for StateMachine.run: records the resumed value in tree2, flags treeNode and
 * re-enters run with itself.
 */
public final class SuspendContinuation6 extends ContinuationImpl {
    public final StateMachine owner;
    public Step scope;
    public StateMachine tree;
    public Object state;
    public Object tree2;
    public int treeNode;

    public SuspendContinuation6(StateMachine stateMachine, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.tree2 = obj;
        // Sets the top bit, e.g. treeNode 2 becomes 0x80000002.
        this.treeNode |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
