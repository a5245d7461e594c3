/*
 * Holds six long values as one immutable value. copyWith builds a new instance and keeps any field
 * whose argument is 16. equals compares each pair with ColorCompare.equal, and hashCode folds all
 * six with multiplier 31.
 */
package unnamed;

public final class SixLongValues {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final long sixth;

    public SixLongValues(final long n, final long n2, final long n3, final long n4, final long n5, final long n6) {
        this.first = n;
        this.second = n2;
        this.third = n3;
        this.fourth = n4;
        this.fifth = n5;
        this.sixth = n6;
    }

    /**
     * @param n1 (first)
     * @param n2 (second)
     * @param n3 (third)
     * @param n4 (fourth)
     * @param n5 (fifth)
     * @param n6 (sixth)
     */
    public final SixLongValues copyWith(long n1, long n2, long n3, long n4, long n5, long n6) {
        // Any argument equal to 16 keeps the current field, so copyWith(16, 5, 16, 16, 16, 16)
        // changes only the second value, and 16 itself can never be set this way.
        if (n1 == 16L) { n1 = this.first; }
        if (n2 == 16L) { n2 = this.second; }
        if (n3 == 16L) { n3 = this.third; }
        if (n4 == 16L) { n4 = this.fourth; }
        if (n5 == 16L) { n5 = this.fifth; }
        if (n6 == 16L) { n6 = this.sixth; }
        return new SixLongValues(n1, n2, n3, n4, n5, n6);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other == null || !(other instanceof SixLongValues)) {
                return false;
            }
            SixLongValues value = (SixLongValues) other;
            int empty = ColorDefaults.MARKER;
            // True only when all six pairs pass ColorCompare.equal, checked in field order.
            return ColorCompare.equal(first, value.first)
                    && ColorCompare.equal(second, value.second)
                    && ColorCompare.equal(third, value.third)
                    && ColorCompare.equal(fourth, value.fourth)
                    && ColorCompare.equal(fifth, value.fifth)
                    && ColorCompare.equal(sixth, value.sixth);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int empty = ColorDefaults.MARKER;
        // Starts from first's hash times 31, folds in second through fifth with multiplier 31,
        // then adds sixth's hash.
        return Long.hashCode(sixth) + BitUtils.hashLong(BitUtils.hashLong(BitUtils.hashLong(BitUtils.hashLong(Long.hashCode(first) * 31, 31, second), 31, third), 31, fourth), 31, fifth);
    }
}
