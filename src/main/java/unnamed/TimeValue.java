/*
 * Holds a long split by 10 into quotient and remainder: 123 gives 12 and 3, and -123 gives -12 and
 * -3.
 */
package unnamed;

public final class TimeValue {
    public final long quotient;
    public final long remainder;
    public static final TimeValue INFINITE = new TimeValue(4611686018427387903L, true);

    public TimeValue(long value, boolean flag) {
        this.quotient = value / 10L;
        this.remainder = value % 10L;
    }
}
