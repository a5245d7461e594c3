/*
 * Resolves a View's size in pixels, minus its padding. awaitSize returns at once when
 * calculateSize can resolve both dimensions. Otherwise it suspends on a cancellable continuation,
 * adds a pre-draw listener to the view's ViewTreeObserver, and registers a cancellation handler
 * that gets the same observer and listener. calculateSize resolves width before height and returns
 * null when either one is unresolved.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class RealViewSizeResolver implements SizeResolver {

    public final View view;

    public RealViewSizeResolver(View view) {
        this.view = view;
    }

    @Override
    public Object awaitSize(Continuation2 continuation) {
        ConstrainedSize existingSize = calculateSize();
        if (existingSize != null) {
            return existingSize;
        }

        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, CoroutineIntrinsics.intercepted(continuation));
        cancellableContinuation.initCancellability();
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        PreDrawListener listener = new PreDrawListener(this, viewTreeObserver, cancellableContinuation, (byte)0);
        viewTreeObserver.addOnPreDrawListener(listener);
        cancellableContinuation.invokeOnCancellation(new CancelListener(this, viewTreeObserver, listener, (byte)1));

        Object result = cancellableContinuation.getResult();
        return result;
    }

    public final ConstrainedSize calculateSize() {
        View view = this.view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Missing layout params count as -1; minus a non-negative padding that is never positive,
        // so the measured width is used instead.
        int layoutWidth = params != null ? params.width : -1;
        int viewWidth = view.getWidth();
        int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
        Dimension width = resolveDimension(layoutWidth, viewWidth, horizontalPadding);

        if (width != null) {
            ViewGroup.LayoutParams heightParams = view.getLayoutParams();
            int layoutHeight = heightParams != null ? heightParams.height : -1;
            int viewHeight = view.getHeight();
            int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
            Dimension height = resolveDimension(layoutHeight, viewHeight, verticalPadding);

            if (height != null) {
                return new ConstrainedSize(width, height);
            }
        }

        return null;
    }

    public static Dimension resolveDimension(int layoutDim, int viewDim, int padding) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, which resolves to Undefined rather than to a
        // pixel count.
        if (layoutDim == -2) {
            return Undefined.INSTANCE;
        }

        // A fixed layout size wins over the measured one: a width of 300 with padding 20 gives
        // Pixels(280).
        int specifiedDim = layoutDim - padding;
        if (specifiedDim > 0) {
            Pixels.validate(specifiedDim);
            return new Pixels(specifiedDim);
        }

        // Fallback for MATCH_PARENT (-1) and other non-positive results: measured 500 minus
        // padding 20 gives 480, while a view not yet laid out measures 0 and gives null.
        int measuredDim = viewDim - padding;
        if (measuredDim > 0) {
            Pixels.validate(measuredDim);
            return new Pixels(measuredDim);
        }

        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o instanceof RealViewSizeResolver) {
            RealViewSizeResolver other = (RealViewSizeResolver) o;
            if (StringUtils.equal(this.view, other.view)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the view's hash with Boolean.hashCode(true), the fixed subtractPadding value that
        // toString also shows; equals likewise depends only on the view.
        int hash = view.hashCode();
        hash *= 31;
        return hash + Boolean.hashCode(true);
    }

    @Override
    public String toString() {
        return "RealViewSizeResolver(view=" + view + ", subtractPadding=" + true + ")";
    }
}
