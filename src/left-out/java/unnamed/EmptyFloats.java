/*
 * Provides EMPTY, a zero-length float array. It is created in a static initializer that also lays
 * out a metadata array and an element array for a table whose size comes from the r67 helpers.
 */
package unnamed;

import java.util.Arrays;

public abstract class EmptyFloats {
    public static final float[] EMPTY;

    static {
        long[] metadata = r67.a;
        int capacity = 0;
        int initialCapacity = r67.d(0);
        if (initialCapacity > 0) {
            // A nonzero request is rounded through r67.c and never drops below 7 slots.
            capacity = Math.max(7, r67.c(initialCapacity));
        }
        int slots = capacity;
        if (slots != 0) {
            // Each long holds eight metadata bytes, and adding 15 leaves room for the sentinel
            // byte while rounding up. For example, 7 slots give (22 & -8) >> 3 = 2 longs.
            int length = ((slots + 15) & (-8)) >> 3;
            metadata = new long[length];
            // every slot starts out empty
            Arrays.fill(metadata, 0, length, -9187201950435737472L);
        }
        // write the sentinel byte right after the last slot
        int index = slots >> 3;
        // For 7 slots, index is 0 and the shift is (7 & 7) << 3 = 56, so all eight bits of the top
        // byte of the first word are set.
        long mask = 255L << ((slots & 7) << 3);
        metadata[index] = (metadata[index] & ~mask) | mask;
        float[] elements = new float[slots];
        EMPTY = new float[0];
    }
}
