/*
 * Gradient layout values: implementers supply the corner radius, size and container size, while
 * the defaults give a 48 by 48 packed Size, an unlimited max width, padding 16 and a start value
 * of 2.
 */
package unnamed;

import androidx.compose.ui.geometry.SizeKt;

public interface GradientSpec {
    float getCornerRadius();

    default long getEndColor() {
        return SizeKt.Size(48.0f, 48.0f);
    }

    default float getMaxWidth() {
        return Float.MAX_VALUE;
    }

    default float getPadding() {
        return 16.0f;
    }

    long getSize();

    long getContainerSize();

    default float getStartColor() {
        return 2.0f;
    }
}
