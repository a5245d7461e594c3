/*
 * Draws a path with a fill brush, a stroke brush or both, optionally trimmed to a fraction of its
 * length. When needsReset is set, drawing first hands paths and the source path to w04.I, and when
 * either flag is set it recomputes the trimmed destination. updateTrimmedPath measures the source
 * with a lazily created measurer and copies the part between trimStart and trimEnd, shifted by
 * trimOffset, into destPath. destPath is the source itself when no trim applies. The stroke paint
 * is cached and rebuilt only when marked dirty.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TrimmedPathContent extends xr8 {
    public final nl sourcePath;
    public List paths;
    public float strokeWidth;
    public rh0 strokeBrush;
    public float alpha;
    public int strokeCap;
    public int strokeJoin;
    public float miterLimit;
    public rh0 fillBrush;
    public float trimStart;
    public float trimEnd;
    public float trimOffset;
    public float startOffset;
    public boolean needsReset;
    public boolean dirty;
    public boolean pathDirty;
    /**
     * Aliases sourcePath until a trim is needed; after that a separate path is made and reused.
     */
    public nl destPath;
    /**
     * Created on the first wrapping trim and reused for each extracted piece.
     */
    public nl scratchPath;
    public vw7 cachedPaint;
    public final Lazy pathMeasure;

    public TrimmedPathContent() {
        this.alpha = 1.0f;
        int defaultValue = xs8.a;
        this.paths = cm2.a;
        this.strokeWidth = 1.0f;
        this.strokeCap = 0;
        this.strokeJoin = 0;
        this.miterLimit = 4.0f;
        this.trimEnd = 1.0f;
        // Both flags start true so the first draw builds the path and the paint.
        this.needsReset = true;
        this.dirty = true;
        this.sourcePath = pl.a();
        this.destPath = this.sourcePath;
        SupplierFactory supplier = new SupplierFactory((byte) 10);
        this.pathMeasure = LazyKt.lazy(sd4.NONE, supplier);
    }

    @Override
    public final void a(pe2 scope) {
        if (this.needsReset) {
            w04.I(this.paths, this.sourcePath);
            this.updateTrimmedPath();
        }
        else if (this.pathDirty) {
            this.updateTrimmedPath();
        }
        this.needsReset = false;
        // Both flags are cleared after every draw, so the next draw reuses destPath unless a flag
        // is set again.
        this.pathDirty = false;
        rh0 fillBrush = this.fillBrush;
        if (fillBrush != null) {
            pe2.S(scope, this.destPath, fillBrush, this.alpha, (vw7)null, 56);
        }
        final rh0 strokeBrush = this.strokeBrush;
        if (strokeBrush != null) {
            vw7 paint = this.cachedPaint;
            // The paint is rebuilt when dirty is set or none exists yet.
            if (this.dirty || paint == null) {
                paint = (this.cachedPaint = new vw7(this.strokeCap, this.strokeJoin, this.startOffset, this.miterLimit, 16));
                this.dirty = false;
            }
            pe2.S(scope, this.destPath, strokeBrush, this.strokeWidth, paint, 48);
        }
    }

    public final void updateTrimmedPath() {
        float trimStart = this.trimStart;
        nl sourcePath = this.sourcePath;
        // Only start 0 with end 1 counts as untrimmed; the source is drawn directly, with no copy.
        if (trimStart == 0.0f) {
            if (this.trimEnd == 1.0f) {
                this.destPath = sourcePath;
                return;
            }
        }
        final nl destPath = this.destPath;
        // A reused destination is rewound and keeps only whether its fill type was even-odd; any
        // other type becomes winding.
        if (destPath != sourcePath) {
            final Path.FillType fillType = destPath.a.getFillType();
            final Path.FillType evenOdd = Path.FillType.EVEN_ODD;
            final boolean isEvenOdd = fillType == evenOdd;
            this.destPath.a.rewind();
            this.destPath.a.setFillType(isEvenOdd ? evenOdd : Path.FillType.WINDING);
        }
        else {
            // destPath still points at the source, so a new path is made to avoid writing into the
            // source.
            this.destPath = pl.a();
        }
        final Lazy pathMeasure = this.pathMeasure;
        ((ol)pathMeasure.getValue()).a.setPath(sourcePath.a, false);
        final float length = ((ol)pathMeasure.getValue()).a.getLength();
        final float trimStart2 = this.trimStart;
        final float trimOffset = this.trimOffset;
        final float shiftedStart = trimStart2 + trimOffset;
        // The offset shifts both ends and % 1 wraps them; e.g. length 100, start 0.8, end 1.0 and
        // offset 0.1 give a start of 90 and an end of about 10.
        final float endDistance = (this.trimEnd + trimOffset) % 1.0f * length;
        final float startDistance = (shiftedStart % 1.0f) * length;
        // A segment that wraps past the end is drawn as two pieces
        if (startDistance > endDistance) {
            nl scratchPath;
            if ((scratchPath = this.scratchPath) == null) {
                scratchPath = pl.a();
                this.scratchPath = scratchPath;
            }
            // In that example, the piece from 90 to 100 is added first and then the piece from 0
            // to 10. With start 0.2, end 1 and no offset, the end becomes 0, so the whole of 20 to
            // 100 is drawn.
            scratchPath.i();
            ((ol)pathMeasure.getValue()).a(startDistance, length, scratchPath);
            nl.a(this.destPath, scratchPath);
            scratchPath.i();
            ((ol)pathMeasure.getValue()).a(0.0f, endDistance, scratchPath);
            nl.a(this.destPath, scratchPath);
        }
        else {
            ((ol)pathMeasure.getValue()).a(startDistance, endDistance, this.destPath);
        }
    }

    public final String toString() {
        return this.sourcePath.toString();
    }

}
