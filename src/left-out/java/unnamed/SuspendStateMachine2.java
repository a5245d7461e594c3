/*
 * A continuation frame for PageLoader.load. Its fields hold the page results, keys, load
 * parameters, index, limit, flag and item list that load keeps across suspension points.
 * invokeSuspend stores the resumed result, sets the sign bit of label and calls load again with
 * this frame.
 */
package unnamed;

import java.util.List;

public final class SuspendStateMachine2 extends CoroutineFrame {

    public Object result;
    public int label;
    public final PageLoader owner;
    public PageResult pageResult;
    public PageResult nextPageResult;
    public PageKey key;
    public PageKey nextKey;
    public LoadParams params;
    public int savedIndex;
    public int savedLimit;
    public LoadParams nextParams;
    public boolean savedFlag;
    public List items;

    public SuspendStateMachine2(PageLoader owner, CoroutineFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, 0, 0, false, null, null, null, this);
    }
}
