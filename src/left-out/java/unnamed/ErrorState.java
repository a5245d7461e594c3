/*
 * Immutable painter state for a failed load, pairing an optional painter with the failure details.
 * equals, hashCode and toString all cover both fields.
 */
package unnamed;

public final class ErrorState implements PainterState {
    public final PainterSource painter;
    public final FailureDetails result;

    @Override
    public String toString() {
        return "Error(painter=" + this.painter + ", result=" + this.result + ")";
    }

    @Override
    public int hashCode() {
        // A null painter counts as 0. For example, a painter hash of 2 and a result hash of 5 give
        // 2*31+5 = 67. result must be non-null, since it is called directly.
        return ((this.painter == null ? 0 : this.painter.hashCode()) * 31) + this.result.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // painter may be null and goes through EqualityUtils.areEqual; result uses its own
            // equals.
            return (other instanceof ErrorState) && EqualityUtils.areEqual(this.painter, ((ErrorState) other).painter) && this.result.equals(((ErrorState) other).result);
        }
        return true;
    }

    @Override
    public PainterSource getPainter() {
        return this.painter;
    }

    public ErrorState(PainterSource painter, FailureDetails result) {
        this.painter = painter;
        this.result = result;
    }
}
