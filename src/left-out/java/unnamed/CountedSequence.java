/*
 * Wraps a delegate sequence with a non-negative element count. A drop adds to that count, and a
 * take turns the count into a start/end pair on the delegate. Wrappers are nested only when the
 * sum overflows int.
 */
package unnamed;

import java.util.Iterator;

public final class CountedSequence implements TrackSelectionOutput, SubtrackIterable {
    public final TrackSelectionOutput delegate;
    public final int count;

    public CountedSequence(TrackSelectionOutput sequence, int count) {
        this.delegate = sequence;
        this.count = count;
        if (count < 0) {
            Checks.failNegative(count, 46, "count must be non-negative, but was ");
            throw null;
        }
    }

    @Override
    public final TrackSelectionOutput drop(int n) {
        // Example: count 3 and drop 4 give a new wrapper with count 7 on the same delegate. If the
        // sum overflows to a negative value, this wrapper is nested instead.
        int i = this.count + n;
        return i < 0 ? new CountedSequence(this, n) : new CountedSequence(this.delegate, i);
    }

    @Override
    public final TrackSelectionOutput take(int n) {
        int i = this.count;
        int i2 = i + n;
        return i2 < 0 ? new NegativeTakeSequence(this, n) : new SubSequence(this.delegate, i, i2);
    }

    @Override
    public final Iterator iterator() {
        return new CountedIterator(this);
    }
}
