/*
 * Interpolator computing (t - 1)^5 + 1; mode has no effect, as every value reaches the single
 * default branch.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {

    public final byte mode;

    public QuinticEaseOutInterpolator(byte mode) {
        this.mode = mode;
    }

    @Override
    public final float getInterpolation(float value) {
        switch (this.mode) {
            default:
                // E.g. t = 0.5 gives -0.5 here, whose fifth power -0.03125 plus 1 is 0.96875; t =
                // 0 gives 0, and t = 1 gives 1.
                value = value - 1.0F;
                return (value * value * value * value * value) + 1.0F;
        }
    }
}
