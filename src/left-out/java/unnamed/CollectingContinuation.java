/*
 * Holds the suspended state of a CollectorAdapter.emit call: its collector, item list, label and
 * the value it resumes with.
 */
package unnamed;

import java.util.List;

public final class CollectingContinuation extends dl1 {
    public ValueEmitter collector;
    public final CollectorAdapter adapter;
    public List items;
    public int label;
    public Object result;

    public CollectingContinuation(CollectorAdapter collectorAdapter, Continuation2 continuation) {
        super(continuation);
        this.adapter = collectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's sign bit before re-entering emit with this same frame and a null value.
        this.label |= Integer.MIN_VALUE;
        return this.adapter.emit(null, this);
    }
}
