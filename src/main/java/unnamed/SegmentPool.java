/*
 * Keeps free lists of okio Segments in stripes, so buffers are reused instead of allocated. Each
 * thread uses the stripe picked by its id. recycle pushes a detached, unshared segment onto its
 * stripe, and take pops one or allocates a new Segment. While a stripe is in use it holds
 * EMPTY_SEGMENT as a marker. The thread that swapped the marker in owns the list until it writes
 * back, and a thread that finds the marker skips pooling or allocates.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import okio.Segment;

public abstract class SegmentPool {
    public static final Segment EMPTY_SEGMENT;
    public static final AtomicReference[] SEGMENT_POOL;
    public static final int STRIPE_COUNT;

    static {
        EMPTY_SEGMENT = new Segment(new byte[0], 0, 0, false, false);
        // A power of two, so (id & (STRIPE_COUNT - 1)) always picks a stripe. Example: 4
        // processors give highestOneBit(7) = 4.
        STRIPE_COUNT = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        AtomicReference[] references = new AtomicReference[STRIPE_COUNT];
        for (int i = 0; i < STRIPE_COUNT; i++) {
            references[i] = new AtomicReference<>();
        }
        SEGMENT_POOL = references;
    }

    public static final void recycle(Segment segment) {
        segment.getClass();
        // Only a segment linked into no list may be pooled. Any other segment makes the
        // requirement check throw.
        if (segment.next == null && segment.prev == null) {
            if (segment.shared) {
                return;
            }
            long id = Thread.currentThread().getId();
            // each thread uses the stripe picked by its id
            AtomicReference stripe = SEGMENT_POOL[(int) (id & (STRIPE_COUNT - 1))];
            Segment head = (Segment) stripe.getAndSet(EMPTY_SEGMENT);
            if (head == EMPTY_SEGMENT) {
                return;
            }
            // The head's limit holds the stripe's pooled byte count, not a read limit.
            int pooledBytes = head != null ? head.limit : 0;
            // At 65536 bytes (8 segments of 8192) the stripe is full. The segment is dropped and
            // the old head restored.
            if (pooledBytes >= 65536) {
                stripe.set(head);
                return;
            }
            segment.next = head;
            segment.pos = 0;
            // Each push adds 8192 to the count. A head with limit 16384 makes the new head 24576.
            segment.limit = pooledBytes + 8192;
            stripe.set(segment);
            return;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    public static final Segment take() {
        AtomicReference stripe = SEGMENT_POOL[(int) (Thread.currentThread().getId() & (STRIPE_COUNT - 1))];
        Segment head = (Segment) stripe.getAndSet(EMPTY_SEGMENT);
        if (head == EMPTY_SEGMENT) {
            return new Segment();
        }
        // An empty stripe is set back to null, so the marker does not stay and block later calls.
        if (head == null) {
            stripe.set(null);
            return new Segment();
        }
        stripe.set(head.next);
        head.next = null;
        // limit held the byte count, so it is reset before the segment is reused for data.
        head.limit = 0;
        return head;
    }
}
