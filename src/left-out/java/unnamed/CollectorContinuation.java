/*
 * Resumes a suspended emit on an EmittingCollector, keeping the step label, saved flow and value,
 * and the resumed result between calls.
 */
package unnamed;

public final class CollectorContinuation extends ContinuationBase {
    public int label;
    public final EmittingCollector collector;
    public Disposable savedFlow;
    public Object savedValue;
    public Object result;

    public CollectorContinuation(EmittingCollector collector, Continuation2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and marks label's top bit before re-entering emit with this
        // continuation.
        this.result = obj;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
