/*
 * Called with a DrawingScope; it converts the style's corner radius and the packed arrow size to
 * pixels with the stored Density, then shrinks the scope's bounds by the arrow length on the arrow
 * side to get the balloon body. It clamps the corner radius to fit that body, asks ArrowGeometry
 * for the arrow's half-width and center, and builds a triangle whose base sits one pixel inside
 * the body edge and whose tip reaches outward. The path is drawn with the style's arrowColor even
 * when a zero size leaves it empty.
 */
package unnamed;

// Draws the balloon arrow as a closed triangle on the configured side.
public final class RoundedCornerDrawer implements ContentFunction {
    public final Density density;
    public final ArrowSide side;
    public final Float arrowPosition;
    public final BalloonStyle stroke;
    public final long size;

    public RoundedCornerDrawer(Density density, ArrowSide side, Float f, BalloonStyle balloonStyle, long j) {
        this.density = density;
        this.side = side;
        this.arrowPosition = f;
        this.stroke = balloonStyle;
        this.size = j;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawingScope scope = (DrawingScope) obj;
        scope.getClass();
        // The packed size stores the width's float bits in the high 32 bits and the height's float
        // bits in the low 32 bits, and they are unpacked below.
        long packedSize = scope.getSize();
        BalloonStyle balloonStyle = this.stroke;
        float cornerRadiusDp = balloonStyle.cornerRadius;
        Density density = this.density;
        float radiusPx = density.toPixels(cornerRadiusDp);
        long arrowSize = this.size;
        float arrowWidth = density.toPixels(PackedSize.getWidth(arrowSize));
        float arrowHeight = density.toPixels(PackedSize.getHeight(arrowSize));
        GraphicsPath path = PathFactory.create();
        float radius = 0.0f;
        // Any arrow or scope dimension that is zero or negative skips path building, leaving the
        // path empty.
        if (!(arrowWidth <= 0.0f) && !(arrowHeight <= 0.0f)) {
            int widthBits = (int) (packedSize >> 32);
            if (!(Float.intBitsToFloat(widthBits) <= 0.0f)) {
                int heightBits = (int) (packedSize & 4294967295L);
                if (!(Float.intBitsToFloat(heightBits) <= 0.0f)) {
                    // The arrow takes up its height minus one pixel, floored at 0; for a 12 px
                    // arrow height, that gives an 11 px arrow length.
                    float arrowLength = arrowHeight - 1.0f;

                    if (arrowLength < 0.0f) {
                        arrowLength = 0.0f;
                    }

                    // Only the edge on the arrow side moves inward. For a 200×100 scope with the
                    // arrow on the right and length 11, the body is left 0, top 0, right 189,
                    // bottom 100.
                    float left = (side == ArrowSide.LEFT) ? arrowLength : 0.0f;
                    float top = (side == ArrowSide.TOP) ? arrowLength : 0.0f;
                    float right = (side == ArrowSide.RIGHT) ? Float.intBitsToFloat(widthBits) - arrowLength : Float.intBitsToFloat(widthBits);
                    float bottom = (side == ArrowSide.BOTTOM) ? Float.intBitsToFloat(heightBits) - arrowLength : Float.intBitsToFloat(heightBits);
                    float width = right - left;

                    if (width < 0.0f) {
                        width = 0.0f;
                    }

                    float height = bottom - top;

                    if (height < 0.0f) {
                        height = 0.0f;
                    }

                    // A NaN radius becomes 0, and a negative radius is skipped, so radius keeps
                    // its initial 0.
                    if (Float.isNaN(radiusPx)) {
                        radiusPx = 0.0f;
                    }

                    if (!(radiusPx < 0.0f)) {
                        radius = radiusPx;
                    }

                    // The radius is capped at half the body's shorter side. For a 189×100 body, a
                    // 60 px radius becomes 50.
                    float min = Math.min(width, height) / 2.0f;
                    if (radius > min) {
                        radius = min;
                    }

                    float halfWidth = ArrowGeometry.arrowHalfWidth(arrowWidth, width, height, side);
                    // Ordinal 0 puts the arrow on the top edge, 1 on the bottom, 2 on the left and
                    // 3 on the right; the center runs along x for the first two and along y for
                    // the last two.
                    int ordinal = side.ordinal();
                    Float position = arrowPosition;

                    if (ordinal == 0) {
                        float center = ArrowGeometry.arrowCenter(position, halfWidth, left, right, radius);
                        // With the arrow on top and top equal to 11, the base lies at y=12, one
                        // pixel inside the body, and the tip at y=0, the top of the scope.
                        float baseY = 1.0f + top;
                        path.moveTo(center - halfWidth, baseY);
                        path.lineTo(center, top - arrowLength);
                        path.lineTo(center + halfWidth, baseY);
                        path.close();
                    } else if (ordinal == 1) {
                        float center = ArrowGeometry.arrowCenter(position, halfWidth, left, right, radius);
                        float baseY = bottom - 1.0f;
                        path.moveTo(center - halfWidth, baseY);
                        path.lineTo(center, bottom + arrowLength);
                        path.lineTo(center + halfWidth, baseY);
                        path.close();
                    } else if (ordinal == 2) {
                        float center = ArrowGeometry.arrowCenter(position, halfWidth, top, bottom, radius);
                        float baseX = 1.0f + left;
                        path.moveTo(baseX, center - halfWidth);
                        path.lineTo(left - arrowLength, center);
                        path.lineTo(baseX, center + halfWidth);
                        path.close();
                    } else if (ordinal == 3) {
                        float center = ArrowGeometry.arrowCenter(position, halfWidth, top, bottom, radius);
                        float baseX = right - 1.0f;
                        path.moveTo(baseX, center - halfWidth);
                        path.lineTo(right + arrowLength, center);
                        path.lineTo(baseX, center + halfWidth);
                        path.close();
                    } else {
                        // Any other ordinal returns null without drawing anything.
                        ErrorReporter.unreachable();
                        return null;
                    }
                }
            }
        }
        // The path is drawn unconditionally, so an empty path from the size guard draws nothing
        // visible.
        DrawingScope.drawPath(scope, path, balloonStyle.arrowColor, null, 60);
        return UnitResult.INSTANCE;
    }
}
