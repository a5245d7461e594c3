/*
 * Holds the locals and resume state that ChannelCollector.collect keeps in a frame across
 * suspension points.
 */
package unnamed;

public final class ChannelCollectFrame extends ContinuationImpl {
    public Object result;
    public int label;
    public ContentFunction sharedFlow;
    public ScopeHolder state;
    public EventBus scope;
    public ScopeHolder events;
    public ResultHolder channel;

    public ChannelCollectFrame(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets label's sign bit, then re-enters collect with this
        // frame as its continuation.
        this.label |= Integer.MIN_VALUE;
        return ChannelCollector.collect(null, 0L, null, this);
    }
}
