/*
 * Text span that applies one stored value to the paint for both drawing and measuring: with kind 0
 * the value is a font feature settings string, with any other kind it is a Typeface. Both update
 * methods make the same change, so measured text matches drawn text.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
    public final byte kind;
    public final Object typeface;

    /**
     * typeface must be a String when kind is 0 and a Typeface otherwise, or the cast in each
     * update method fails.
     */
    public FontSpan(Object typeface, byte kind) {
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        switch (this.kind) {
            case 0:
                paint.setFontFeatureSettings((String) this.typeface);
                return;
            default:
                paint.setTypeface((Typeface) this.typeface);
                return;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        switch (this.kind) {
            case 0:
                paint.setFontFeatureSettings((String) this.typeface);
                return;
            default:
                paint.setTypeface((Typeface) this.typeface);
                return;
        }
    }
}
