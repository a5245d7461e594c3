/*
 * Converts between dp and pixels using the display density of the held context's resources.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ExtractorUtil;

public class DimensionConverter {
    @NonNull private final Context context;

    public DimensionConverter(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Multiplies by density and truncates toward zero; e.g. 10 dp at density 2.75 is 27.5 and
     * becomes 27. A null input logs a warning and yields 0.
     */
    public int toPixels(@Nullable Integer dpValue) {
        if (dpValue != null) {
            return (int) (dpValue * context.getResources().getDisplayMetrics().density);
        } else {
            ExtractorUtil.warn("Anomaly argument detected!");
            return 0;
        }
    }

    public int toPixelsNullable(@Nullable Integer dpValue) {
        return toPixels(dpValue);
    }

    public int toPixelsLenient(@Nullable Integer dpValue) {
        return toPixels(dpValue);
    }

    /**
     * Inverse conversion without rounding; e.g. 1080 px at density 3.0 gives 360.0.
     */
    public float toDp(int pixels) {
        return pixels / context.getResources().getDisplayMetrics().density;
    }
}
