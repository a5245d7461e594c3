/*
 * Builds the outline path of a speech-balloon shape: a rounded rectangle with an optional
 * triangular arrow on one edge. createOutline converts the dp fields to pixels through Density and
 * unpacks the size. It then shrinks the body on the side the arrow points to, so the arrow fits
 * inside the given bounds, clamps the corner radius, and traces the edges with lines and quadratic
 * corners. equals and hashCode use the same five fields.
 */
package unnamed;

public final class BalloonShape implements OutlineShape {
    public final float cornerRadius;
    public final float arrowWidth;
    public final float arrowHeight;
    public final ArrowOrientation arrowOrientation;
    /**
     * May be null; it is passed as is to BalloonGeometry.arrowCenter for both axes.
     */
    public final Float arrowCenterFromRectStart;

    public BalloonShape(final float cornerRadius, final float arrowWidth, final float arrowHeight, final ArrowOrientation arrowOrientation, final Float arrowCenterFromRectStart) {
        this.cornerRadius = cornerRadius;
        this.arrowWidth = arrowWidth;
        this.arrowHeight = arrowHeight;
        this.arrowOrientation = arrowOrientation;
        this.arrowCenterFromRectStart = arrowCenterFromRectStart;
    }

    @Override
    public final ShapeOutline createOutline(final long size, final LayoutDirection layoutDirection, final Density density) {
        // The getClass calls make a null layoutDirection or density fail here with a
        // NullPointerException before any work is done.
        layoutDirection.getClass();
        density.getClass();
        float cornerRadiusPx = density.toPx(this.cornerRadius);
        float arrowWidthPx = density.toPx(this.arrowWidth);
        float arrowHeightPx = density.toPx(this.arrowHeight);
        ArrowDirection direction = ShapeOutline.resolveArrowDirection(this.arrowOrientation, layoutDirection);
        ShapePath path = ShapePaths.create();
        // size packs the width as float bits in the high 32 bits and the height in the low 32
        // bits, so 0x42C8000042480000L unpacks to width 100 and height 50.
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
        // A zero or negative size returns an outline built from the still-empty path.
        if (width <= 0.0f || height <= 0.0f) {
            return new PathOutline(path);
        }
        boolean hasArrow = arrowWidthPx > 0.0f && arrowHeightPx > 0.0f;
        // The arrow protrudes arrowHeightPx - 1 pixels, clamped at zero; with no arrow it takes no
        // room.
        float arrowThickness = hasArrow ? arrowHeightPx - 1 : 0;
        if (arrowThickness < 0) {
            arrowThickness = 0;
        }

        // From here on, width and height act as the right and bottom coordinates of the body, not
        // as sizes. The body is moved or cut by the arrow thickness on the arrow's side, so the
        // tip lands on the original bound. With width 100 and thickness 8, a RIGHT arrow ends the
        // body at 92 and puts the tip at 92 + 8 = 100, while a LEFT arrow starts the body at 8 and
        // puts the tip at 0.
        float left = 0;
        float top = 0;
        if (hasArrow && direction == ArrowDirection.LEFT) {
            left = arrowThickness;
        }
        if (hasArrow && direction == ArrowDirection.TOP) {
            top = arrowThickness;
        }
        if (hasArrow && direction == ArrowDirection.RIGHT) {
            width -= arrowThickness;
        }
        if (hasArrow && direction == ArrowDirection.BOTTOM) {
            height -= arrowThickness;
        }

        // Body extents are clamped at zero, so a thick arrow on a tiny shape cannot give a
        // negative size.
        float bodyWidth = width - left;
        if (bodyWidth < 0) {
            bodyWidth = 0;
        }
        float bodyHeight = height - top;
        if (bodyHeight < 0) {
            bodyHeight = 0;
        }
        // 角丸半径の補正
        if (Float.isNaN(cornerRadiusPx)) {
            // A NaN radius would carry into every coordinate below, so it is replaced by zero,
            // just as a negative radius is.
            cornerRadiusPx = 0;
        }
        if (cornerRadiusPx < 0) {
            cornerRadiusPx = 0;
        }
        // The radius is capped at half the shorter body side so that opposite corners never
        // overlap; a 40 by 20 body with radius 16 gets 10.
        float maxRadius = Math.min(bodyWidth, bodyHeight) / 2;
        if (cornerRadiusPx > maxRadius) {
            cornerRadiusPx = maxRadius;
        }

        if (!hasArrow) {
            // Without an arrow, a zero radius gives a plain four-sided rectangle. Any positive
            // radius rounds each corner with a quadratic curve whose control point is the
            // rectangle corner.
            if (cornerRadiusPx <= 0) {
                path.moveTo(left, top);
                path.lineTo(width, top);
                path.lineTo(width, height);
                path.lineTo(left, height);
                path.lineTo(left, top);
            } else {
                path.moveTo(left + cornerRadiusPx, top);
                path.lineTo(width - cornerRadiusPx, top);
                path.quadraticTo(width, top, width, top + cornerRadiusPx);
                path.lineTo(width, height - cornerRadiusPx);
                path.quadraticTo(width, height, width - cornerRadiusPx, height);
                path.lineTo(left + cornerRadiusPx, height);
                path.quadraticTo(left, height, left, height - cornerRadiusPx);
                path.lineTo(left, top + cornerRadiusPx);
                path.quadraticTo(left, top, left + cornerRadiusPx, top);
            }
            path.close();
        } else {
            // Half the arrow base comes from BalloonGeometry, given the body size and the
            // direction. Both center coordinates are computed, but only X is used for top and
            // bottom arrows and only Y for left and right ones.
            float arrowHalfWidthPx = BalloonGeometry.arrowHalfWidth(arrowWidthPx, bodyWidth, bodyHeight, direction);
            // 端点から矢印表示位置の中心点
            Float arrowCenterFromStart = this.arrowCenterFromRectStart;
            float arrowCenterX = BalloonGeometry.arrowCenter(arrowCenterFromStart, arrowHalfWidthPx, left, width, cornerRadiusPx);
            float arrowCenterY = BalloonGeometry.arrowCenter(arrowCenterFromStart, arrowHalfWidthPx, top, height, cornerRadiusPx);
            // Ordinals 0 to 3 are drawn as top, bottom, left and right arrows, so this switch
            // depends on the declaration order of ArrowDirection. Each branch traces the whole
            // outline once and splices three points (base, tip, base) into the edge that carries
            // the arrow.
            switch (direction.ordinal()) {
                case 0: {
                    // 上辺の矢印
                    float leftX = left + cornerRadiusPx;
                    path.moveTo(leftX, height);
                    float rightX = width - cornerRadiusPx;
                    path.lineTo(rightX, height);
                    float bottomY = height - cornerRadiusPx;
                    path.quadraticTo(width, height, width, bottomY);
                    float topY = cornerRadiusPx + top;
                    path.lineTo(width, topY);
                    path.quadraticTo(width, top, rightX, top);
                    path.lineTo(arrowCenterX + arrowHalfWidthPx, top);
                    // The tip sits arrowThickness above top; top equals the thickness here, so the
                    // tip is at y 0.
                    path.lineTo(arrowCenterX, top - arrowThickness);
                    path.lineTo(arrowCenterX - arrowHalfWidthPx, top);
                    path.lineTo(leftX, top);
                    path.quadraticTo(left, top, left, topY);
                    path.lineTo(left, bottomY);
                    path.quadraticTo(left, height, leftX, height);
                    break;
                }
                case 1: {
                    // 下辺の矢印
                    float leftX = left + cornerRadiusPx;
                    path.moveTo(leftX, top);
                    float rightX = width - cornerRadiusPx;
                    path.lineTo(rightX, top);
                    float topY = top + cornerRadiusPx;
                    path.quadraticTo(width, top, width, topY);
                    float bottomY = height - cornerRadiusPx;
                    path.lineTo(width, bottomY);
                    path.quadraticTo(width, height, rightX, height);
                    path.lineTo(arrowCenterX + arrowHalfWidthPx, height);
                    path.lineTo(arrowCenterX, arrowThickness + height);
                    path.lineTo(arrowCenterX - arrowHalfWidthPx, height);
                    path.lineTo(leftX, height);
                    path.quadraticTo(left, height, left, bottomY);
                    path.lineTo(left, topY);
                    path.quadraticTo(left, top, leftX, top);
                    break;
                }
                case 2: {
                    // 左辺の矢印
                    float arrowTipX = left - arrowThickness;
                    float leftX = left + cornerRadiusPx;
                    path.moveTo(leftX, top);
                    float rightX = width - cornerRadiusPx;
                    path.lineTo(rightX, top);
                    float topY = top + cornerRadiusPx;
                    path.quadraticTo(width, top, width, topY);
                    float bottomY = height - cornerRadiusPx;
                    path.lineTo(width, bottomY);
                    path.quadraticTo(width, height, rightX, height);
                    path.lineTo(leftX, height);
                    path.quadraticTo(left, height, left, bottomY);
                    path.lineTo(left, arrowCenterY + arrowHalfWidthPx);
                    path.lineTo(arrowTipX, arrowCenterY);
                    path.lineTo(left, arrowCenterY - arrowHalfWidthPx);
                    path.lineTo(left, topY);
                    path.quadraticTo(left, top, leftX, top);
                    break;
                }
                case 3: {
                    // 右辺の矢印
                    float leftX = left + cornerRadiusPx;
                    path.moveTo(leftX, top);
                    float rightX = width - cornerRadiusPx;
                    path.lineTo(rightX, top);
                    float topY = top + cornerRadiusPx;
                    path.quadraticTo(width, top, width, topY);
                    path.lineTo(width, arrowCenterY - arrowHalfWidthPx);
                    path.lineTo(arrowThickness + width, arrowCenterY);
                    path.lineTo(width, arrowCenterY + arrowHalfWidthPx);
                    float bottomY = height - cornerRadiusPx;
                    path.lineTo(width, bottomY);
                    path.quadraticTo(width, height, rightX, height);
                    path.lineTo(leftX, height);
                    path.quadraticTo(left, height, left, bottomY);
                    path.lineTo(left, topY);
                    path.quadraticTo(left, top, leftX, top);
                    break;
                }
                default:
                    // A direction outside the four handled ordinals is reported through
                    // ErrorReporter.unreachable, and null is returned instead of an outline.
                    ErrorReporter.unreachable();
                    return null;
            }
            // Closing joins the last corner back to the starting point.
            path.close();
        }
        return new PathOutline(path);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BalloonShape)) {
            return false;
        }

        BalloonShape otherBalloonShape = (BalloonShape) other;
        float otherCornerRadius = otherBalloonShape.cornerRadius;
        // Dp fields are compared through DpUtils.equal, the orientation by identity, and the
        // optional arrow center by its float value. Two nulls count as equal, and a null against a
        // value counts as different.
        return DpUtils.equal(this.cornerRadius, otherCornerRadius) &&
                DpUtils.equal(this.arrowWidth, otherBalloonShape.arrowWidth) &&
                DpUtils.equal(this.arrowHeight, otherBalloonShape.arrowHeight) &&
                this.arrowOrientation == otherBalloonShape.arrowOrientation &&
                ((this.arrowCenterFromRectStart == null && otherBalloonShape.arrowCenterFromRectStart == null) ||
                        (this.arrowCenterFromRectStart != null && otherBalloonShape.arrowCenterFromRectStart != null &&
                                this.arrowCenterFromRectStart.floatValue() == otherBalloonShape.arrowCenterFromRectStart.floatValue()));
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the multiplier 31; a null arrow center adds 0.
        int result = Float.hashCode(this.cornerRadius) * 31;
        result = HashUtils.mix(this.arrowWidth, result, 31);
        result = HashUtils.mix(this.arrowHeight, result, 31);
        result = (this.arrowOrientation.hashCode() + result) * 31;
        return result + (this.arrowCenterFromRectStart != null ? this.arrowCenterFromRectStart.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Dp values are formatted by DpUtils; a null arrow center is appended as null.
        String cornerRadiusString = DpUtils.format(this.cornerRadius);
        String arrowWidthString = DpUtils.format(this.arrowWidth);
        String arrowHeightString = DpUtils.format(this.arrowHeight);
        Float arrowCenterFromRectStart = this.arrowCenterFromRectStart;
        StringBuilder sb = StringConcat.builder("BalloonShape(cornerRadius=", cornerRadiusString, ", arrowWidth=",
                arrowWidthString, ", arrowHeight=");
        sb.append(arrowHeightString);
        sb.append(", arrowOrientation=");
        sb.append(this.arrowOrientation);
        sb.append(", arrowCenterFromRectStart=");
        sb.append(arrowCenterFromRectStart);
        sb.append(")");
        return sb.toString();
    }
}
