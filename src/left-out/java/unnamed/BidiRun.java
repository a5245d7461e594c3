/*
 * Immutable value for a text run, holding start and end offsets and a right-to-left flag; equality
 * and hashing both use all three fields.
 */
package unnamed;

/**
 * A run of text between a start and an end offset with a single text direction.
 */
public final class BidiRun {

    /**
     * Offsets are stored as given, with no check that start is non-negative or at most end.
     */
    public final int start;
    public final int end;
    public final boolean isRtl;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BidiRun)) {
            return false;
        }
        BidiRun bidiRun = (BidiRun) obj;
        return this.start == bidiRun.start && this.end == bidiRun.end && this.isRtl == bidiRun.isRtl;
    }

    @Override
    public final int hashCode() {
        // Mixes start, end and isRtl with multiplier 31, the same three fields equals compares, so
        // equal runs hash equally.
        int result = Integer.hashCode(this.start) * 31;
        int mixed = HashAndTextUtils.mixInt(this.end, result, 31);
        return Boolean.hashCode(this.isRtl) + mixed;
    }

    @Override
    public final String toString() {
        return BoolAndTextUtils.appendBooleanAndBuild(
                BoolAndTextUtils.builderOfInts(this.start, this.end, "BidiRun(start=", ", end=", ", isRtl="), this.isRtl, ")");
    }
}
