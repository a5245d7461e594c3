/*
 * Runnable that hands one stored EventData to one EventConsumer when run; whatever the byte tag
 * holds, run() passes the event to consumer.consume.
 */
package unnamed;

public final class DispatchTask3 implements Runnable {
    public final byte kind;
    public final EventConsumer consumer;
    public final EventData event;

    public DispatchTask3(EventConsumer consumer, EventData event, byte kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.event = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        EventData event = this.event;
        EventConsumer consumer = this.consumer;
        switch (kind) {
            case 0:
                consumer.consume(event);
                return;
            default:
                consumer.consume(event);
                return;
        }
    }
}
