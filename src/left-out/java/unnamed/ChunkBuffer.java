/*
 * Merges a run of cx1 buffers into this one, keeping the first input's f and flag bits. It refuses
 * a new input when the count limit, a MIN_VALUE flag mismatch or the byte cap would be broken.
 * Call appendFrom for each input; q resets the count so the next append starts a fresh batch.
 */
package unnamed;

/**
 * A {@link cx1} that collects the data of other {@link cx1 cx1s} into its own buffer.
 */
public final class ChunkBuffer extends cx1 {

    public byte maxBuffers;

    public int writeCount;

    public long timestamp;

    public ChunkBuffer(int max) {
        super(max);
    }

    public boolean appendFrom(cx1 other) {
        dj.g(!other.e(1073741824));
        dj.g(!other.e(268435456));
        dj.g(!other.e(4));

        // The first append of a batch is always accepted; only later ones go through canAppend.
        if (this.writeCount > 0 && !canAppend(other)) {
            return false;
        }

        // The post-increment tests the old count, so only the first input sets f and copies bit 1
        // into b.
        if (this.writeCount++ == 0) {
            this.f = other.f;
            if (other.e(1)) {
                b = 1;
            }
        }
        if (other.e(Integer.MIN_VALUE)) {
            b = Integer.MIN_VALUE;
        }

        // s is given the input's remaining byte count before put copies those bytes into d.
        var thisBuffer = other.d;
        if (thisBuffer != null) {
            this.s(thisBuffer.remaining());
            d.put(thisBuffer);
        }

        // timestamp ends up holding the f of the latest input, while f keeps the first one's.
        this.timestamp = other.f;
        return true;
    }

    @Override
    public void q() {
        super.q();
        writeCount = 0;
    }

    private static final int maxSize = 3072000;

    private boolean canAppend(cx1 other) {
        if (writeCount >= maxBuffers) {
            return false;
        }

        if (other.e(Integer.MIN_VALUE) != e(Integer.MIN_VALUE)) {
            return false;
        }

        // If either side has no data buffer, the size cap is not checked.
        if (other.d == null || d == null) {
            return true;
        } else {
            // Example: with 3,000,000 bytes written, a 100,000-byte input gives 3,100,000, which
            // is over 3,072,000, so it is refused.
            return d.position() + other.d.remaining() <= maxSize;
        }
    }
}
