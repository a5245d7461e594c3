package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import okio.Segment;

public abstract class SegmentPool {
    public static final Segment EMPTY_SEGMENT;
    public static final AtomicReference[] SEGMENT_POOL;
    public static final int STRIPE_COUNT;

    static {
        EMPTY_SEGMENT = new Segment(new byte[0], 0, 0, false, false);
        // A power of two, so (id & (n - 1)) always picks a stripe. Example: 4 processors give
        // highestOneBit(7) = 4.
        STRIPE_COUNT = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        AtomicReference[] references = new AtomicReference[STRIPE_COUNT];
        for (int i = 0; i < STRIPE_COUNT; i++) {
            references[i] = new AtomicReference<>();
        }
        SEGMENT_POOL = references;
    }

    public static final void recycle(Segment segment) {
        segment.getClass();
        // Only unlinked segments are accepted; anything else fails the requirement. Shared
        // segments are never pooled.
        if (segment.next == null && segment.prev == null) {
            if (segment.shared) {
                return;
            }
            long id = Thread.currentThread().getId();
            int n = STRIPE_COUNT;
            // each thread uses the stripe picked by its id
            AtomicReference atomicReference = SEGMENT_POOL[(int) (id & (long) (n - 1))];
            Segment segment2 = EMPTY_SEGMENT;
            // EMPTY_SEGMENT marks a stripe as busy. If it was already set, another thread holds
            // the stripe and this segment is dropped instead of waiting.
            Segment segment3 = (Segment) atomicReference.getAndSet(segment2);
            if (segment3 == segment2) {
                return;
            }
            int n2 = segment3 != null ? segment3.limit : 0;
            // The head's limit stores how many bytes the stripe holds. Example: a head limit of
            // 16384 becomes 24576, and growth stops at 65536.
            if (n2 >= 65536) {
                atomicReference.set(segment3);
                return;
            }
            segment.next = segment3;
            segment.pos = 0;
            segment.limit = n2 + 8192;
            atomicReference.set(segment);
            return;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    public static final Segment take() {
        int n = STRIPE_COUNT;
        AtomicReference atomicReference = SEGMENT_POOL[(int) (Thread.currentThread().getId() & (long) (n - 1))];
        Segment segment = EMPTY_SEGMENT;
        Segment segment2 = (Segment) atomicReference.getAndSet(segment);
        // A busy stripe means a fresh segment. An empty stripe gets its null restored to release
        // the marker.
        if (segment2 == segment) {
            return new Segment();
        }
        if (segment2 == null) {
            atomicReference.set(null);
            return new Segment();
        }
        atomicReference.set(segment2.next);
        segment2.next = null;
        // limit held the pool byte count, so it is reset before the segment is handed out.
        segment2.limit = 0;
        return segment2;
    }
}
