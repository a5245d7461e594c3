/*
 * Growable buffer of shorts that yields a right-sized copy of its filled part when built.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends ArrayBuilderBase {
    public short[] buffer;
    public int size;

    @Override
    public final int size() {
        return size;
    }

    /**
     * Grows to the larger of double the current length and requiredCapacity. Example: a length of
     * 10 needing 15 grows to 20, and needing 25 grows to 25. A zero-length buffer always takes
     * requiredCapacity.
     */
    @Override
    public final void ensureCapacity(int requiredCapacity) {
        int oldSize = buffer.length;
        if (oldSize < requiredCapacity) {
            int newSize = oldSize * 2;

            if (requiredCapacity >= newSize) {
                newSize = requiredCapacity;
            }

            buffer = Arrays.copyOf(buffer, newSize);
        }
    }

    /**
     * Copies only the first size elements into a new array, so later writes to buffer don't change
     * a built holder.
     */
    @Override
    public final Object build() {
        short[] newArray = Arrays.copyOf(buffer, size);
        return new ShortArrayHolder(newArray);
    }
}
