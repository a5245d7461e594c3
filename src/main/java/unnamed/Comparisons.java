/*
 * Static helper around Objects.equals, so the caller needs no null check on either side.
 */
package unnamed;

import java.util.Objects;

/** Null-safe comparisons. */
public final class Comparisons {
    private Comparisons() {
    }

    /** Whether both are null or equal. */
    public static boolean matches(final Object first, final Object second) {
        return Objects.equals(first, second);
    }
}
