/*
 * Immutable padding with start, top, end and bottom amounts, checked to be non-negative when
 * built. The side accessors b and c resolve start and end against a layout direction, while a and
 * d return bottom and top directly. equals, hashCode and toString all cover the four fields.
 */
package unnamed;

public final class PaddingValuesImpl implements rs5 {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingValuesImpl(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // The non-short-circuit & evaluates all four comparisons. Any comparison with NaN is
        // false, so NaN padding is reported to rw3.a just like a negative value.
        if (!((start >= 0.0f) & (top >= 0.0f) & (end >= 0.0f) & (bottom >= 0.0f))) {
            rw3.a("Padding must be non-negative");
        }
    }

    @Override
    public final float a() {
        return this.bottom;
    }

    @Override
    public final float b(h94 layoutDirection) {
        // For h94.Ltr, b returns start and c returns end, and any other direction swaps them, so
        // start 4 and end 8 give b 8 and c 4.
        return layoutDirection == h94.Ltr ? this.start : this.end;
    }

    @Override
    public final float c(h94 layoutDirection) {
        return layoutDirection == h94.Ltr ? this.end : this.start;
    }

    @Override
    public final float d() {
        return this.top;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PaddingValuesImpl) {
            PaddingValuesImpl paddingValuesImpl = (PaddingValuesImpl) other;
            float f = this.start;
            float f2 = paddingValuesImpl.start;
            if (HashUtils.equal(f, f2) & HashUtils.equal(this.top, paddingValuesImpl.top) & HashUtils.equal(this.end, paddingValuesImpl.end) & HashUtils.equal(this.bottom, paddingValuesImpl.bottom)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bottom) + HashCombiner.combine(this.end, HashCombiner.combine(this.top, Float.hashCode(this.start) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        String startText = HashUtils.format(this.start);
        String topText = HashUtils.format(this.top);
        String endText = HashUtils.format(this.end);
        String bottomText = HashUtils.format(this.bottom);
        return ki9.g(StringConcat.concat("PaddingValues(start=", startText, ", top=", topText, ", end="), endText, ", bottom=", bottomText, ")");
    }
}
