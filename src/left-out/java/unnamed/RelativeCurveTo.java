/*
 * Holds a path command made of three relative offset points and gives it value semantics for
 * comparison, hashing and printing.
 */
package unnamed;

public final class RelativeCurveTo extends PathCommand {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
    public final float dx3;
    public final float dy3;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        // Every instance passes the same value 2 to PathCommand.
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCurveTo)) {
            return false;
        }
        RelativeCurveTo other = (RelativeCurveTo) obj;
        // Float.compare makes NaN equal to NaN and makes 0.0 differ from -0.0, unlike ==, and it
        // agrees with Float.hashCode.
        if (Float.compare(this.dx1, other.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, other.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, other.dx2) != 0) {
            return false;
        }
        if (Float.compare(this.dy2, other.dy2) != 0) {
            return false;
        }
        if (Float.compare(this.dx3, other.dx3) != 0) {
            return false;
        }
        return Float.compare(this.dy3, other.dy3) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the six coordinates in declaration order with multiplier 31, starting from dx1 and
        // ending with dy3, which is added without being multiplied.
        return Float.hashCode(this.dy3) + HashCodes.hashFloat(this.dx3, HashCodes.hashFloat(this.dy2, HashCodes.hashFloat(this.dx2, HashCodes.hashFloat(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The helpers print dx1 through dy2 with their labels and leave the next label at the end,
        // so the dx3 and dy3 appends follow on directly.
        StringBuilder r = StringBuilderUtils.startWithFloats("RelativeCurveTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=");
        StringBuilderUtils.appendFloats(r, this.dx2, ", dy2=", this.dy2, ", dx3=");
        r.append(this.dx3);
        r.append(", dy3=");
        r.append(this.dy3);
        r.append(")");
        return r.toString();
    }
}
