package unnamed;

public final class MutableRect {

    public float left = 0.0f;

    public float top = 0.0f;

    public float right = 0.0f;

    public float bottom = 0.0f;

    // Narrows this rectangle to its overlap with the given bounds.
    public final void a(float otherLeft, float otherTop, float otherRight, float otherBottom) {
        // When the rectangles don't overlap, the result ends with left >= right or top >= bottom,
        // and isEmpty() reports true.
        this.left = Math.max(otherLeft, this.left);
        this.top = Math.max(otherTop, this.top);
        this.right = Math.min(otherRight, this.right);
        this.bottom = Math.min(otherBottom, this.bottom);
    }

    public final boolean isEmpty() {
        // Uses non-short-circuit |, so both comparisons always run. Zero width or height counts as
        // empty.
        return this.left >= this.right | this.top >= this.bottom;
    }

    // Moves the rectangle by two floats packed into one long (x in the high bits, y in the low bits).
    public final void c(long packedOffset) {
        float dx = Float.intBitsToFloat((int) (packedOffset >> 32));
        // The mask keeps the low 32 bits. For example, 0x3F800000_40000000 gives dx 1.0 and dy
        // 2.0.
        float dy = Float.intBitsToFloat((int) (4294967295L & packedOffset));
        this.left += dx;
        this.top += dy;
        this.right += dx;
        this.bottom += dy;
    }

    public final String toString() {
        return "MutableRect(" + m1a.g0(this.left) + ", " + m1a.g0(this.top) + ", " + m1a.g0(this.right) + ", " + m1a.g0(this.bottom) + ')';
    }
}
