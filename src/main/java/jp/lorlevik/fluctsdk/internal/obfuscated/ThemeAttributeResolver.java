/*
 * Wraps the two Android calls that read and record a view's styled attributes, so both pick the
 * default style resource the same way. When defStyleAttr is 0, this resolver's defaultStyle takes
 * the place of the caller's defStyleRes. Calling obtainAttributes and saveAttributes with the same
 * arguments keeps the values read and the attribute data recorded on the view in agreement.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Resolve theme attributes, falling back to a default style.
 */
public class ThemeAttributeResolver {
    /**
     * Replaces defStyleRes only when defStyleAttr is 0; with a nonzero defStyleAttr it is ignored.
     */
    private final int defaultStyle;

    public ThemeAttributeResolver(int defaultStyle) {
        this.defaultStyle = defaultStyle;
    }

    /**
     * View.saveAttributeDataForStyleable exists only from API level 29, so callers on older
     * devices have to skip this call.
     */
    public void saveAttributes(@NonNull View view,
                               @NonNull Context context,
                               @NonNull int[] attrs,
                               @Nullable AttributeSet attrSet,
                               @NonNull TypedArray attributeArray,
                               int defStyleAttr,
                               int defStyleRes) {
        // The default style will be used when defStyleAttr is specified as 0.
        if (defStyleAttr == 0) {
            view.saveAttributeDataForStyleable(
                    context,
                    attrs,
                    attrSet,
                    attributeArray,
                    defStyleAttr,
                    defaultStyle);
        } else {
            view.saveAttributeDataForStyleable(
                    context,
                    attrs,
                    attrSet,
                    attributeArray,
                    defStyleAttr,
                    defStyleRes);
        }
    }

    @NonNull
    public TypedArray obtainAttributes(@NonNull Context context,
                                       @Nullable AttributeSet attrSet,
                                       @NonNull int[] attrs,
                                       int defStyleAttr,
                                       int defStyleRes) {

        // The default style will be used when defStyleAttr is specified as 0.
        TypedArray attributeArray;
        // With defStyleAttr 0 the caller's defStyleRes is dropped even if it is nonzero. Otherwise
        // it is passed through, and obtainStyledAttributes uses it only when the theme does not
        // resolve defStyleAttr.
        if (defStyleAttr == 0) {
            attributeArray = context.obtainStyledAttributes(
                    attrSet,
                    attrs,
                    defStyleAttr,
                    defaultStyle);
        } else {
            attributeArray = context.obtainStyledAttributes(
                    attrSet,
                    attrs,
                    defStyleAttr,
                    defStyleRes);
        }

        // The caller owns the returned TypedArray and must recycle it when done, as with any
        // obtainStyledAttributes result.
        return attributeArray;
    }
}
