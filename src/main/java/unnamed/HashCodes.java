/*
 * One step of a data-class style hash, with int overflow wrapping. Example: mixLong(1, 31, 2L) is
 * (1 + 2) * 31 = 93.
 */
package unnamed;

/** The hash steps Kotlin's data classes inline. */
public final class HashCodes {
    private HashCodes() {
    }

    /** Adds the hash of a long to an accumulated hash, then multiplies by the next factor. */
    public static int mixLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
