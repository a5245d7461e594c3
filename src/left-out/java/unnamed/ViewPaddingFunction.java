/*
 * One callback type whose invoke does one of five separate jobs, chosen by the mode byte, using
 * the value and target fixed at construction. Two modes add value to each side of incoming insets,
 * as view padding or as frame layout margins; the others record a consent test, map a visibility
 * state, or insert a collection into a list. The two constructors differ only in argument order.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collection;
import java.util.List;

public final class ViewPaddingFunction implements ContentFunction {
    public final byte mode;
    public final int value;
    public final Object target;

    public ViewPaddingFunction(int value, Object target, byte mode) {
        this.mode = mode;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        byte mode = this.mode;
        ko8 unit = ko8.a;
        int value = this.value;
        Object target = this.target;
        // The mode picks which callback this instance performs.
        switch (mode) {
            case 0:
                // Mode 0 tests the consent source with value and both stores the outcome in the
                // holder and returns it.
                boolean result = ((ConsentSource) argument).test(value);
                ((ResultHolder) target).element = result;
                return result;
            case 1:
                VisibilityState visibilityState = (VisibilityState) argument;
                VisibilityValue visibilityValue = VisibilityValue.VisibleBlurred;
                // VisibleBlurred stays only for a VisibleState when value is below 31 or a
                // HiddenState when value is 31 or more; for example value 30 with a VisibleState
                // gives VisibleBlurred, value 31 gives Hidden, and otherwise a FailedState gives
                // Failed and anything else Hidden.
                if ((value >= 31 || !(visibilityState instanceof VisibleState)) && (value < 31 || !(visibilityState instanceof HiddenState))) {
                    visibilityValue = visibilityState instanceof FailedState ? VisibilityValue.Failed : VisibilityValue.Hidden;
                }
                ((MutableValue) target).setValue(visibilityValue);
                return unit;
            case 2:
                Object elements = target;
                // The target collection is inserted starting at index value; List.addAll throws
                // IndexOutOfBoundsException when value is negative or past the list size.
                return Boolean.valueOf(((List) argument).addAll(value, (Collection) elements));
            case 3:
                View paddedView = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.f0) target;
                InsetsValues insetsValues = (InsetsValues) argument;
                paddedView.setPadding(insetsValues.left + value, insetsValues.top + value, insetsValues.right + value, value + insetsValues.bottom);
                return unit;
            default:
                FrameLayout frameLayout = (FrameLayout) target;
                InsetsValues insetsValues2 = (InsetsValues) argument;
                ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (marginLayoutParams != null) {
                    int margin = value;
                    int left = insetsValues2.left + margin;
                    int top = insetsValues2.top + margin;
                    int right = insetsValues2.right + margin;
                    int bottom = margin + insetsValues2.bottom;
                    // Layout params are set again only when a margin actually changes, avoiding a
                    // needless layout request; params that are not margin params are left
                    // untouched.
                    if (!(marginLayoutParams.leftMargin == left && marginLayoutParams.topMargin == top && marginLayoutParams.rightMargin == right && marginLayoutParams.bottomMargin == bottom)) {
                        marginLayoutParams.setMargins(left, top, right, bottom);
                        frameLayout.setLayoutParams(marginLayoutParams);
                    }
                }
                return unit;
        }
    }

    public ViewPaddingFunction(Object target, int value, byte mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }
}
