package unnamed;

/**
 * Takes its coroutine context from the upstream scope and forwards every emission and cancellation
 * to the handler.
 */
public final class ForwardingContinuation implements CoroutineScope2, ChannelSink {
    public final Emitter handler;
    public final CoroutineScope2 upstream;

    public ForwardingContinuation(CoroutineScope2 upstreamContext, Emitter handler) {
        this.upstream = upstreamContext;
        this.handler = handler;
    }

    @Override
    public Object emitUnit(Object value) {
        // The passed value is dropped; the handler always receives Unit.
        return this.handler.emitUnit(Unit.INSTANCE);
    }

    @Override
    public CoroutineContext getContext() {
        return this.upstream.getContext();
    }

    @Override
    public Object emit(Continuation2 continuation, Object value) {
        return this.handler.emit(continuation, value);
    }

    @Override
    public boolean cancelOnError(Throwable cause) {
        // The cause is not passed on; cancellation always reaches the handler as cancel(false,
        // null).
        return this.handler.cancel(false, null);
    }
}
