/*
 * Holds an immutable set of balloon popup style values and gives them value semantics. Every field
 * is final and set once by the constructor, and the class keeps no other state. equals compares
 * the stored fields one by one. hashCode folds the same fields plus a run of fixed values into one
 * 31-based chain. toString prints the stored fields mixed with fixed text for settings the class
 * does not store. getValidArrowSize is the one derived value: it keeps the packed arrow size only
 * when both of its dimensions are positive.
 */
package unnamed;

/**
 * Style values of a balloon popup, compared, hashed and printed field by field.
 */
public final class BalloonStyle {
    /**
     * Holds a width and a height packed into one long; DpSizes.widthOf and heightOf read the two
     * parts back, while equals, hashCode and toString treat it as a single value.
     */
    public final long arrowSize;
    public final BalloonAlignment arrowPositionRules;
    public final float arrowAlignAnchorPaddingRatio;
    public final float cornerRadius;
    /**
     * This and the other color fields are packed longs in the layout Color2 decodes; equals
     * compares them with ULongValues.same and toString prints them through Color2.colorToString.
     */
    public final long backgroundColor;
    public final long arrowColor;
    public final long borderColor;
    public final float borderThickness;
    /**
     * padding, margin and overlayPadding are compared with their own equals and hashed with their
     * own hashCode, so each must be non-null before equals or hashCode is called.
     */
    public final SpacingValues padding;
    public final SpacingValues margin;
    public final float elevation;
    public final float width;
    public final float maxWidthRatio;
    public final float minWidth;
    public final float maxWidth;
    public final float height;
    /**
     * Compared with Comparisons.areEqual but hashed by calling its hashCode directly, so hashCode
     * needs it non-null.
     */
    public final RotateAnimationSpec rotateAnimation;
    public final float alpha;
    public final long overlayColor;
    public final SpacingValues overlayPadding;
    public final long overlayPaddingColor;
    public final boolean dismissWhenClicked;
    public final boolean focusable;
    public final boolean dismissOnClickOutside;
    public final boolean dismissOnBackPress;

    /**
     * The parameters do not follow field order: cornerRadius comes first and arrowSize second,
     * while the fields declare arrowSize first. Each value is stored as given with no range check,
     * so a zero or negative arrow size is kept here and is filtered only by getValidArrowSize.
     */
    public BalloonStyle(float cornerRadius, long arrowSize, BalloonAlignment arrowPositionRules, float arrowAlignAnchorPaddingRatio, long backgroundColor, long arrowColor, long borderColor, float borderThickness, SpacingValues padding, SpacingValues margin, float elevation, float width, float maxWidthRatio, float minWidth, float maxWidth, float height, RotateAnimationSpec rotateAnimation, float alpha, long overlayColor, SpacingValues overlayPadding, long overlayPaddingColor, boolean dismissWhenClicked, boolean focusable, boolean dismissOnClickOutside, boolean dismissOnBackPress) {
        this.arrowSize = arrowSize;
        this.arrowPositionRules = arrowPositionRules;
        this.arrowAlignAnchorPaddingRatio = arrowAlignAnchorPaddingRatio;
        this.cornerRadius = cornerRadius;
        this.backgroundColor = backgroundColor;
        this.arrowColor = arrowColor;
        this.borderColor = borderColor;
        this.borderThickness = borderThickness;
        this.padding = padding;
        this.margin = margin;
        this.elevation = elevation;
        this.width = width;
        this.maxWidthRatio = maxWidthRatio;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.height = height;
        this.rotateAnimation = rotateAnimation;
        this.alpha = alpha;
        this.overlayColor = overlayColor;
        this.overlayPadding = overlayPadding;
        this.overlayPaddingColor = overlayPaddingColor;
        this.dismissWhenClicked = dismissWhenClicked;
        this.focusable = focusable;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.dismissOnBackPress = dismissOnBackPress;
    }

    /** Returns the arrow size when both of its dimensions are positive, otherwise 0. */
    public final long getValidArrowSize() {
        long size = arrowSize;
        // A result above 0 from compare requires each dimension to be strictly positive; for
        // example, width 8 with height 0 fails the height test and gives 0, as does any negative
        // width.
        return DpValues.compare(DpSizes.widthOf(size), 0.0f) > 0 && DpValues.compare(DpSizes.heightOf(size), 0.0f) > 0 ? size : (long) 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other type, including null, falls through to false; a match needs three nested
        // groups of checks to pass in turn.
        if (obj instanceof BalloonStyle) {
            BalloonStyle balloonStyle = (BalloonStyle) obj;
            // Terms that compare a constant with itself always hold, so only cornerRadius,
            // arrowSize, arrowPositionRules (by reference) and arrowAlignAnchorPaddingRatio decide
            // this first group.
            if (DpValues.same(cornerRadius, balloonStyle.cornerRadius) && DpSizes.same(arrowSize, balloonStyle.arrowSize)
                    && Float.compare(0.5f, 0.5f) == 0 && arrowPositionRules == balloonStyle.arrowPositionRules
                    && DpValues.same(0.0f, 0.0f)
                    && Float.compare(arrowAlignAnchorPaddingRatio, balloonStyle.arrowAlignAnchorPaddingRatio) == 0) {
                long otherBackgroundColor = balloonStyle.backgroundColor;
                int empty = Color2.Empty;
                // Dp-valued fields use DpValues.same, while maxWidthRatio and alpha use
                // Float.compare, under which NaN equals NaN but 0.0 and -0.0 differ.
                if (ULongValues.same(backgroundColor, otherBackgroundColor) && ULongValues.same(arrowColor, balloonStyle.arrowColor)
                        && ULongValues.same(borderColor, balloonStyle.borderColor) && DpValues.same(borderThickness, balloonStyle.borderThickness)
                        && padding.equals(balloonStyle.padding) && margin.equals(balloonStyle.margin)
                        && DpValues.same(elevation, balloonStyle.elevation) && DpValues.same(width, balloonStyle.width)
                        && Float.compare(0.0f, 0.0f) == 0 && Float.compare(0.0f, 0.0f) == 0
                        && Float.compare(maxWidthRatio, balloonStyle.maxWidthRatio) == 0 && DpValues.same(minWidth, balloonStyle.minWidth)
                        && DpValues.same(maxWidth, balloonStyle.maxWidth) && DpValues.same(height, balloonStyle.height)
                        && Comparisons.areEqual(rotateAnimation, balloonStyle.rotateAnimation) && Float.compare(alpha, balloonStyle.alpha) == 0
                        && ULongValues.same(overlayColor, balloonStyle.overlayColor) && overlayPadding.equals(balloonStyle.overlayPadding)
                        && ULongValues.same(overlayPaddingColor, balloonStyle.overlayPaddingColor)) {
                    OverlayShapeEmpty shape = OverlayShapeEmpty.INSTANCE;
                    // shape.equals(shape) compares the shared instance with itself, so this last
                    // group is decided by the four boolean flags.
                    if (shape.equals(shape) && dismissWhenClicked == balloonStyle.dismissWhenClicked && focusable == balloonStyle.focusable
                            && dismissOnClickOutside == balloonStyle.dismissOnClickOutside && dismissOnBackPress == balloonStyle.dismissOnBackPress) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts the 31-based chain from cornerRadius, then arrowSize, then the constant 0.5f;
        // each step feeds the running result into the next, so reordering any step changes every
        // hash produced.
        int result = FloatHashUtils.mix(0.5f, HashAndTextUtils.mixLong(Float.hashCode(cornerRadius) * 31, 961, arrowSize), 31);
        result = (arrowPositionRules.hashCode() + result) * 31;
        // Fixed values such as ALIGN_ANCHOR, 0.0f and true add the same amount to every instance
        // and do not tell styles apart; enum hash codes are identity-based, so these hashes can
        // differ between runs and must not be stored.
        result = FloatHashUtils.mix(0.0f, (ArrowOrientationMode.ALIGN_ANCHOR.hashCode() + result) * 31, 31);
        result = BoolAndTextUtils.mixBoolean(FloatHashUtils.mix(arrowAlignAnchorPaddingRatio, result, 31), 31, true);
        int empty = Color2.Empty;
        // Folds the three colors as longs in the order background, arrow, border, the same order
        // equals checks them.
        result = HashAndTextUtils.mixLong(HashAndTextUtils.mixLong(HashAndTextUtils.mixLong(result, 31, backgroundColor), 31, arrowColor), 31, borderColor);
        result = FloatHashUtils.mix(borderThickness, result, 31);
        result = (padding.hashCode() + result) * 31;
        result = (margin.hashCode() + result) * 31;
        result = FloatHashUtils.mix(elevation, result, 31);
        result = FloatHashUtils.mix(0.0f, FloatHashUtils.mix(0.0f, FloatHashUtils.mix(width, result, 31), 31), 31);
        result = FloatHashUtils.mix(maxWidthRatio, result, 31);
        result = FloatHashUtils.mix(minWidth, result, 31);
        result = FloatHashUtils.mix(maxWidth, result, 31);
        result = FloatHashUtils.mix(height, result, 31);
        // FADE with 500L and NONE with 0L stand for settings that no field stores; they shape the
        // chain but are equal across instances.
        result = HashAndTextUtils.mixLong((BalloonAnimationKind.FADE.hashCode() + result) * 31, 31, 500L);
        result = HashAndTextUtils.mixLong((HighlightAnimationKind.NONE.hashCode() + result) * 31, 31, 0L);
        result = (rotateAnimation.hashCode() + result) * 31;
        result = HashAndTextUtils.mixLong(BoolAndTextUtils.mixBoolean(FloatHashUtils.mix(alpha, result, 31), 31, false), 31, overlayColor);
        result = (overlayPadding.hashCode() + result) * 31;
        // Mixes in overlayPaddingColor, then adds a fixed literal term that is the same for every
        // instance.
        result = ((Long.hashCode(overlayPaddingColor) + result) * 31 - 609539096) * 31;
        // Folds OverlayAnimationKind.FADE and then seven booleans from innermost to outermost:
        // true, dismissWhenClicked, true, false, focusable, dismissOnClickOutside,
        // dismissOnBackPress.
        result = BoolAndTextUtils.mixBoolean(BoolAndTextUtils.mixBoolean(BoolAndTextUtils.mixBoolean(BoolAndTextUtils.mixBoolean(
                BoolAndTextUtils.mixBoolean(BoolAndTextUtils.mixBoolean(BoolAndTextUtils.mixBoolean(
                        (OverlayAnimationKind.FADE.hashCode() + result) * 31, 31, true), 31, dismissWhenClicked), 31, true),
                31, false), 31, focusable), 31, dismissOnClickOutside), 31, dismissOnBackPress);
        // Long.hashCode(0L) is 0, so the chain result is returned unchanged.
        return Long.hashCode(0L) + result;
    }

    @Override
    public final String toString() {
        // Dp and color values are turned into text before building; colors go through
        // Color2.colorToString, which prints the channels and the color space name.
        String cornerRadiusText = DpValues.format(cornerRadius);
        String arrowSizeText = DpSizes.format(arrowSize);
        String arrowPaddingText = DpValues.format(0.0f);
        String backgroundColorText = Color2.colorToString(backgroundColor);
        String arrowColorText = Color2.colorToString(arrowColor);
        String borderColorText = Color2.colorToString(borderColor);
        String borderText = DpValues.format(borderThickness);
        String elevationText = DpValues.format(elevation);
        String widthText = DpValues.format(width);
        String minWidthText = DpValues.format(minWidth);
        String maxWidthText = DpValues.format(maxWidth);
        String heightText = DpValues.format(height);
        String overlayColorText = Color2.colorToString(overlayColor);
        String overlayPaddingColorText = Color2.colorToString(overlayPaddingColor);
        // Settings the class does not store, such as arrowOrientation and arrowPosition, are
        // written as fixed text, so the output lists every option in one order.
        StringBuilder stringBuilder = BoolAndTextUtils.builderOf("BalloonStyle(cornerRadius=", cornerRadiusText, ", arrowSize=", arrowSizeText,
                ", arrowOrientation=null, arrowPosition=0.5, arrowPositionRules=");
        stringBuilder.append(arrowPositionRules);
        stringBuilder.append(", arrowOrientationRules=");
        stringBuilder.append(ArrowOrientationMode.ALIGN_ANCHOR);
        stringBuilder.append(", arrowAlignAnchorPadding=");
        stringBuilder.append(arrowPaddingText);
        stringBuilder.append(", arrowAlignAnchorPaddingRatio=");
        stringBuilder.append(arrowAlignAnchorPaddingRatio);
        stringBuilder.append(", isArrowVisible=true, backgroundColor=");
        HashAndTextUtils.appendAll(stringBuilder, backgroundColorText, ", arrowColor=", arrowColorText, ", borderColor=");
        HashAndTextUtils.appendAll(stringBuilder, borderColorText, ", borderThickness=", borderText, ", padding=");
        stringBuilder.append(padding);
        stringBuilder.append(", margin=");
        stringBuilder.append(margin);
        stringBuilder.append(", elevation=");
        // widthRatio and minWidthRatio are printed as a fixed 0.0, while maxWidthRatio comes from
        // the field.
        HashAndTextUtils.appendAll(stringBuilder, elevationText, ", width=", widthText, ", widthRatio=0.0, minWidthRatio=0.0, maxWidthRatio=");
        stringBuilder.append(maxWidthRatio);
        stringBuilder.append(", minWidth=");
        stringBuilder.append(minWidthText);
        stringBuilder.append(", maxWidth=");
        HashAndTextUtils.appendAll(stringBuilder, maxWidthText, ", height=", heightText, ", animation=");
        stringBuilder.append(BalloonAnimationKind.FADE);
        stringBuilder.append(", circularDurationMillis=500, highlightAnimation=");
        stringBuilder.append(HighlightAnimationKind.NONE);
        stringBuilder.append(", highlightAnimationStartDelayMillis=0, rotateAnimation=");
        stringBuilder.append(rotateAnimation);
        stringBuilder.append(", alpha=");
        stringBuilder.append(alpha);
        stringBuilder.append(", isVisibleOverlay=false, overlayColor=");
        stringBuilder.append(overlayColorText);
        stringBuilder.append(", overlayPadding=");
        stringBuilder.append(overlayPadding);
        stringBuilder.append(", overlayPaddingColor=");
        stringBuilder.append(overlayPaddingColorText);
        stringBuilder.append(", overlayShape=");
        stringBuilder.append(OverlayShapeEmpty.INSTANCE);
        stringBuilder.append(", overlayAnimation=");
        stringBuilder.append(OverlayAnimationKind.FADE);
        stringBuilder.append(", dismissWhenOverlayClicked=true, dismissWhenClicked=");
        stringBuilder.append(dismissWhenClicked);
        stringBuilder.append(", dismissWhenTouchMargin=true, dismissWhenShowAgain=false, focusable=");
        BoolAndTextUtils.appendBooleans(stringBuilder, focusable, ", dismissOnClickOutside=", dismissOnClickOutside, ", dismissOnBackPress=");
        // dismissOnBackPress is appended last, followed by a fixed autoDismissMillis and the
        // closing parenthesis.
        return BoolAndTextUtils.appendBooleanAndBuild(stringBuilder, dismissOnBackPress, ", autoDismissMillis=0)");
    }
}
