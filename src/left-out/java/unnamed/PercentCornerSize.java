/*
 * Corner size held as a percentage in [0, 100] and converted to pixels as that share of
 * SizeUtils.minDimension for the size.
 */
package unnamed;

public final class PercentCornerSize implements CornerSizeSpec {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        // NaN passes this check because both comparisons are false for it.
        if (!(percent < 0.0f) && !(percent > 100.0f)) {
            return;
        }
        ArgumentChecks.fail("The percent should be in the range of [0, 100]");
    }

    @Override
    public float toPx(long size, Density density) {
        // Example: 25 percent with minDimension 40 gives 0.25 × 40 = 10.
        return (this.percent / 100.0f) * SizeUtils.minDimension(size);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PercentCornerSize) {
            return Float.compare(this.percent, ((PercentCornerSize) obj).percent) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
