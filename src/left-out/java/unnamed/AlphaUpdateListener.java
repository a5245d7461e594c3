/*
 * Drives fade animations by reading the animator's current Float value on each frame and passing
 * it to a shared FadingViews target. The type byte is fixed at construction and picks the
 * behavior. Types 1 and 2 hand the value to applyProgress. Type 0 and every other type set it as
 * the alpha of each of the three views that is non-null.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte type;
    public final FadingViews target;

    public AlphaUpdateListener(FadingViews views, byte type) {
        this.type = type;
        this.target = views;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        byte type = this.type;
        FadingViews views = this.target;
        switch (type) {
            case 0: {
                // The animator must produce Float values; any other value type makes this cast
                // throw ClassCastException.
                float alpha = (Float) anim.getAnimatedValue();
                View view = views.firstView;
                // A null slot is skipped, so a target holding fewer than three views still fades
                // the ones it has.
                if (view != null) {
                    view.setAlpha(alpha);
                }
                View view2 = views.secondView;
                if (view2 != null) {
                    view2.setAlpha(alpha);
                }
                View view3 = views.thirdView;
                if (view3 != null) {
                    view3.setAlpha(alpha);
                }
                return;
            }
            case 1:
                views.applyProgress((Float) anim.getAnimatedValue());
                return;
            case 2:
                views.applyProgress((Float) anim.getAnimatedValue());
                return;
            default: {
                float alpha = (Float) anim.getAnimatedValue();
                View view = views.firstView;
                if (view != null) {
                    view.setAlpha(alpha);
                }
                View view2 = views.secondView;
                if (view2 != null) {
                    view2.setAlpha(alpha);
                }
                View view3 = views.thirdView;
                if (view3 != null) {
                    view3.setAlpha(alpha);
                }
                return;
            }
        }
    }
}
