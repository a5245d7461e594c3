/*
 * Wraps one long, fixed at construction, as a ValueSource.
 */
package unnamed;

public final class LongValue implements ValueSource {

    public final long value;

    public LongValue(long value) {
        this.value = value;
    }
}
