/*
 * Wraps Arrays.asList: the list writes through to the array and cannot change size.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** Array helpers. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A fixed-size list view of the array. */
    public static <T> List<T> asList(final T[] items) {
        return Arrays.asList(items);
    }
}
