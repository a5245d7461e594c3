/*
 * Immutable value with integer start, end and pad plus a float scale, compared and hashed by all
 * four fields; DEFAULT has start 0, scale 1, end 0 and pad 0, and is built in the static block
 * before the four ir8.x calls.
 */
package unnamed;

public final class AxisRange {
    public static final AxisRange DEFAULT;

    public final int end;
    public final int pad;
    public final float scale;
    public final int start;

    /**
     * Arguments come in the order start, scale, end, pad, which differs from the field order, so
     * callers must not pass end second.
     */
    public AxisRange(int start, float scale, int end, int pad) {
        this.start = start;
        this.end = end;
        this.pad = pad;
        this.scale = scale;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AxisRange)) {
            return false;
        }
        AxisRange other = (AxisRange) obj;
        return start == other.start
                && end == other.end
                && pad == other.pad
                && scale == other.scale;
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + start;
        result = 31 * result + end;
        result = 31 * result + pad;
        result = 31 * result + Float.floatToRawIntBits(scale);
        return result;
    }

    static {

        DEFAULT = new AxisRange(0, 1F, 0, 0);
        ir8.x(0);
        ir8.x(1);
        ir8.x(2);
        ir8.x(3);

    }
}
