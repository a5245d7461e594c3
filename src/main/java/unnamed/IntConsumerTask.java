/*
 * Runnable that passes the captured int to the consumer. Both kind branches make the same accept
 * call, so kind never changes what run does.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class IntConsumerTask implements Runnable
{
    public final byte kind;
    public final IntConsumer consumer;
    public final int value;
    
    public IntConsumerTask(IntConsumer consumer, int value, byte kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.value = value;
    }
    
    @Override
    public final void run() {
        final IntConsumer consumer = this.consumer;
        final int value = this.value;
        // For example, kind 0 and kind 3 both pass value unchanged to accept.
        switch (this.kind) {
            default: {
                consumer.accept(value);
                return;
            }
            case 0: {
                consumer.accept(value);
                return;
            }
        }
    }
}
