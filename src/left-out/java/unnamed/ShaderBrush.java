/*
 * Applies a size-dependent shader to a paint, caching it per size. applyToPaint rebuilds the
 * shader through createShader only when the size differs from lastSize. It then forces the color
 * to black, swaps in the cached shader if the paint's differs, and updates alpha.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public abstract class ShaderBrush extends PaintBrush {
    public ObjectWrapper shaderHolder;
    /**
     * The same packed value is restored whenever an unspecified size clears the cache.
     */
    public long lastSize = 9205357640488583168L;

    public abstract Shader createShader(long j);

    @Override
    public final void applyToPaint(float f, long j, PaintWrapper paintWrapper) {
        Paint paint = (Paint) paintWrapper.paint;
        ObjectWrapper objectWrapper = this.shaderHolder;
        Shader targetShader = null;
        // An unspecified size drops the cache, leaving the paint with no shader. Otherwise the
        // existing holder is reused and only its target is replaced.
        if (objectWrapper == null || !PackedSize.sizesEqual(this.lastSize, j)) {
            if (PackedSize.isUnspecified(j)) {
                this.shaderHolder = null;
                this.lastSize = 9205357640488583168L;
                objectWrapper = null;
            } else {
                objectWrapper = this.shaderHolder;
                if (objectWrapper == null) {
                    objectWrapper = new ObjectWrapper((byte) 17, false);
                    this.shaderHolder = objectWrapper;
                }
                objectWrapper.target = createShader(j);
                this.shaderHolder = objectWrapper;
                this.lastSize = j;
            }
        }
        long jN = PaintColorReader.INSTANCE.getColor(paint);
        long j2 = Color2.Black;
        if (!ColorUtils.colorsEqual(jN, j2)) {
            paintWrapper.setColor(j2);
        }
        Shader shader = (Shader) paintWrapper.shader;
        if (objectWrapper != null) {
            targetShader = (Shader) objectWrapper.target;
        }
        if (!StringUtils.areEqual(shader, targetShader)) {
            paintWrapper.setShader(objectWrapper != null ? (Shader) objectWrapper.target : null);
        }
        // Alpha is compared as a 0–1 fraction: alpha 128 is about 0.502, so f = 0.5 is still
        // written.
        if (paint.getAlpha() / 255.0f != f) {
            paintWrapper.setAlpha(f);
        }
    }
}
