/*
 * A path command holding one horizontal offset; it passes type tag 3 to PathCommand.
 */
package unnamed;

public final class RelativeHorizontalTo extends PathCommand {
    public final float dx;

    public RelativeHorizontalTo(float dx) {
        super(3);
        this.dx = dx;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeHorizontalTo)) {
            return false;
        }
        // Float.compare makes NaN equal to itself and treats 0.0 and -0.0 as different, which
        // matches Float.hashCode.
        return Float.compare(this.dx, ((RelativeHorizontalTo) obj).dx) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Float.hashCode(this.dx);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "RelativeHorizontalTo(dx=" + this.dx + ")";
    }
}
