/*
 * Computes where a popup goes in the window next to an anchor rectangle, and updates the arrow
 * side and arrow offset that an AlignmentHolder exposes. calculatePosition picks a side from the
 * anchor alignment, or from the menu alignment when the anchor alignment is CENTER. It prefers
 * that side but flips to the opposite one when the popup would leave the window there and fits on
 * the other side. It then adds the offset, clamps to the window and packs x and y into one long.
 * Last, it works out where the arrow sits along the popup's edge and writes the side and offset
 * into the holder's two states.
 */
package unnamed;

public final class PopupPositionProvider implements PositionProvider {
    /**
     * Holds the state whose value supplies the Strategy, which gives the margins, arrow size and
     * arrow alignment mode used by calculatePosition.
     */
    public final SheetStateHolder propertiesState;
    /**
     * Receives the computed arrow side and arrow offset; calculatePosition writes them as a side
     * effect, not through its return value.
     */
    public final AlignmentHolder alignmentHolder;
    public final Rect2 anchorBounds;
    public final PopupAlignment anchorAlignment;
    public final MenuAlignment menuAlignment;
    /**
     * Packed like the other longs here: x in the high 32 bits and y in the low 32. It is added
     * after a side is chosen, and it also counts in each fit test.
     */
    public final long offset;
    /**
     * Window size packed the same way; a dimension of zero or less disables clamping on that axis.
     */
    public final long windowSize;
    public final Density density;

    public PopupPositionProvider(SheetStateHolder propertiesState, AlignmentHolder alignmentHolder, Rect2 anchorBounds, PopupAlignment anchorAlignment, MenuAlignment menuAlignment, long offset, long windowSize, Density density) {
        // getClass() here only forces a NullPointerException when a required argument is null.
        alignmentHolder.getClass();
        anchorAlignment.getClass();
        this.propertiesState = propertiesState;
        this.alignmentHolder = alignmentHolder;
        this.anchorBounds = anchorBounds;
        this.anchorAlignment = anchorAlignment;
        this.menuAlignment = menuAlignment;
        this.offset = offset;
        this.windowSize = windowSize;
        this.density = density;
    }

    @Override
    public final long calculatePosition(Rect2 anchorBoundsArg, long windowSizeArg, LayoutDirection layoutDirection, long popupContentSize) {
        int posX;
        int posY;
        ArrowSide arrowSide;
        anchorBoundsArg.getClass();
        layoutDirection.getClass();
        // The Strategy is read from the state on every call, so a change to it shows up at the
        // next position calculation.
        Strategy affordance = (Strategy) this.propertiesState.propertiesState.getValue();
        boolean rtl = layoutDirection == LayoutDirection.Rtl;
        // Unpacks the popup size with width in the high half and height in the low half; for
        // example, (200L << 32) | 80 gives width 200 and height 80.
        int popupWidth = (int) (popupContentSize >> 32);
        int popupHeight = (int) (popupContentSize & 0xFFFFFFFFL);
        // Geometry comes from the anchor and window size fixed at construction; the
        // anchorBoundsArg and windowSizeArg arguments are only null-checked.
        Rect2 anchor = this.anchorBounds;
        int anchorWidth = anchor.getWidth();
        int anchorBottom = anchor.bottom;
        int anchorRight = anchor.right;
        int anchorTop = anchor.top;
        int anchorLeft = anchor.left;
        int anchorHalfWidth = CommonUtil.roundFloatToInt(anchorWidth * 0.5f);
        int anchorHalfHeight = CommonUtil.roundFloatToInt(anchor.getHeight() * 0.5f);
        int popupHalfWidth = CommonUtil.roundFloatToInt(popupWidth * 0.5f);
        int popupHalfHeight = CommonUtil.roundFloatToInt(popupHeight * 0.5f);
        // Centre of the anchor; for example, left 300 and width 100 give anchorCenterX 350.
        int anchorCenterX = anchorHalfWidth + anchorLeft;
        int anchorCenterY = anchorTop + anchorHalfHeight;
        long windowSizeVal = this.windowSize;
        int windowWidth = (int) (windowSizeVal >> 32);
        // The largest x that keeps the popup inside the window, floored at 0. A window 1080 wide
        // with a 200-wide popup gives 880; a 1200-wide popup gives 0.
        int maxX = windowWidth - popupWidth;
        if (maxX < 0) {
            maxX = 0;
        }
        // An unknown (non-positive) window width gives no upper bound instead of forcing x to 0.
        if (windowWidth <= 0) {
            maxX = Integer.MAX_VALUE;
        }
        int windowHeight = (int) (windowSizeVal & 0xFFFFFFFFL);
        int maxY = windowHeight - popupHeight;
        if (maxY < 0) {
            maxY = 0;
        }
        if (windowHeight <= 0) {
            maxY = Integer.MAX_VALUE;
        }
        long off = this.offset;
        int offX = (int) (off >> 32);
        int offY = (int) (off & 0xFFFFFFFFL);

        PopupAlignment popAlign = this.anchorAlignment;
        MenuAlignment menuAlign = this.menuAlignment;
        // The menu alignment is used only when the anchor alignment is CENTER and a menu alignment
        // is present; otherwise the anchor alignment decides.
        if (popAlign != PopupAlignment.CENTER || menuAlign == null) {
            // use anchor alignment
            EdgeAlignment side;
            // The mapping depends on the enum's declaration order. The two horizontal cases swap
            // under RTL, so start and end follow the reading direction.
            switch (popAlign.ordinal()) {
                case 0:
                    side = EdgeAlignment.TOP;
                    break;
                case 1:
                    side = EdgeAlignment.BOTTOM;
                    break;
                case 2:
                    if (rtl) {
                        side = EdgeAlignment.RIGHT;
                    } else {
                        side = EdgeAlignment.LEFT;
                    }
                    break;
                case 3:
                    if (rtl) {
                        side = EdgeAlignment.LEFT;
                    } else {
                        side = EdgeAlignment.RIGHT;
                    }
                    break;
                case 4:
                    side = EdgeAlignment.DROP_DOWN;
                    break;
                case 5:
                    side = EdgeAlignment.CENTER;
                    break;
                default:
                    // An unexpected alignment ends the call with position 0 and leaves the arrow
                    // states untouched.
                    ErrorReporter.reportUnexpectedBranch();
                    return 0L;
            }
            // the requested side is used unless the popup does not fit there but fits on the opposite side
            switch (side.ordinal()) {
                // Above the anchor and centred on it. It flips below only if going above would
                // cross the top edge and going below fits. For example, anchorTop 50, popup height
                // 80 and offY 0 give -30 above, so with anchorBottom 90 in a window 1920 tall the
                // popup goes to y 90.
                case 0: {
                    posX = anchorCenterX - popupHalfWidth;
                    int posYAbove = anchorTop - popupHeight;
                    if (posYAbove + offY < 0 && anchorBottom + popupHeight + offY <= windowHeight) {
                        posY = anchorBottom;
                        arrowSide = ArrowSide.TOP;
                    } else {
                        posY = posYAbove;
                        arrowSide = ArrowSide.BOTTOM;
                    }
                    break;
                }
                // Below the anchor is preferred. If it does not fit there, it goes above, unless
                // above would also cross the top, in which case it stays below and overflow is
                // left to the clamp.
                case 1: {
                    posX = anchorCenterX - popupHalfWidth;
                    if (anchorBottom + popupHeight + offY <= windowHeight) {
                        posY = anchorBottom;
                        arrowSide = ArrowSide.TOP;
                    } else {
                        int posYAbove = anchorTop - popupHeight;
                        if (posYAbove + offY < 0) {
                            posY = anchorBottom;
                            arrowSide = ArrowSide.TOP;
                        } else {
                            posY = posYAbove;
                            arrowSide = ArrowSide.BOTTOM;
                        }
                    }
                    break;
                }
                case 2: {
                    // Centres the popup vertically on the anchor. For example, top 100, anchor
                    // height 40 and popup height 60 give 100 + 40 - 30 - 20 = 90.
                    posY = anchor.getHeight() + anchorTop - popupHalfHeight - anchorHalfHeight;
                    int posXLeft = anchorLeft - popupWidth;
                    // To the left of the anchor is preferred. It flips to the right only when the
                    // left would go past x 0 and the right fits inside the window width.
                    if (posXLeft + offX < 0 && anchorRight + popupWidth + offX <= windowWidth) {
                        posX = anchorRight;
                        arrowSide = rtl ? ArrowSide.END : ArrowSide.START;
                    } else {
                        posX = posXLeft;
                        arrowSide = rtl ? ArrowSide.START : ArrowSide.END;
                    }
                    break;
                }
                case 3: {
                    posY = anchor.getHeight() + anchorTop - popupHalfHeight - anchorHalfHeight;
                    // The reverse test: it moves left only when the right edge overflows and the
                    // left position stays at or past 0.
                    if (anchorRight + popupWidth + offX > windowWidth
                            && anchorLeft - popupWidth + offX >= 0) {
                        posX = anchorLeft - popupWidth;
                        arrowSide = rtl ? ArrowSide.START : ArrowSide.END;
                    } else {
                        posX = anchorRight;
                        arrowSide = rtl ? ArrowSide.END : ArrowSide.START;
                    }
                    break;
                }
                case 4: {
                    // A drop-down lines up with the anchor's start edge: the left edge in LTR, and
                    // the right edge minus the popup width in RTL. The vertical choice matches the
                    // below-preferred case.
                    posX = rtl ? anchorRight - popupWidth : anchorLeft;
                    if (anchorBottom + popupHeight + offY <= windowHeight) {
                        posY = anchorBottom;
                        arrowSide = ArrowSide.TOP;
                    } else {
                        int posYAbove = anchorTop - popupHeight;
                        if (posYAbove + offY < 0) {
                            posY = anchorBottom;
                            arrowSide = ArrowSide.TOP;
                        } else {
                            posY = posYAbove;
                            arrowSide = ArrowSide.BOTTOM;
                        }
                    }
                    break;
                }
                default:
                    // Centres the popup over the anchor on both axes; the arrow side here comes
                    // from resolveBalloonSide rather than from geometry.
                    posX = anchorCenterX - popupHalfWidth;
                    posY = anchor.getHeight() + anchorTop - popupHalfHeight - anchorHalfHeight;
                    arrowSide = AppHelpers.resolveBalloonSide(popAlign, menuAlign, affordance);
                    break;
            }
        } else {
            // use menu alignment
            EdgeAlignment side;
            switch (menuAlign.ordinal()) {
                case 0:
                    side = EdgeAlignment.TOP;
                    break;
                case 1:
                    side = EdgeAlignment.BOTTOM;
                    break;
                case 2:
                    if (rtl) {
                        side = EdgeAlignment.RIGHT;
                    } else {
                        side = EdgeAlignment.LEFT;
                    }
                    break;
                case 3:
                    if (rtl) {
                        side = EdgeAlignment.LEFT;
                    } else {
                        side = EdgeAlignment.RIGHT;
                    }
                    break;
                default:
                    ErrorReporter.reportUnexpectedBranch();
                    return 0L;
            }
            // These positions use the anchor's centre point, not its edges, so the popup's edge
            // touches the middle of the anchor. There is no fit test and no flip.
            switch (side.ordinal()) {
                case 0:
                    posX = anchorCenterX - popupHalfWidth;
                    posY = anchorCenterY - popupHeight;
                    arrowSide = ArrowSide.BOTTOM;
                    break;
                case 1:
                    posX = anchorCenterX - popupHalfWidth;
                    posY = anchorCenterY;
                    arrowSide = ArrowSide.TOP;
                    break;
                case 2:
                    posX = anchorCenterX - popupWidth;
                    posY = anchorCenterY - popupHalfHeight;
                    arrowSide = rtl ? ArrowSide.START : ArrowSide.END;
                    break;
                default:
                    posY = anchorCenterY - popupHalfHeight;
                    arrowSide = rtl ? ArrowSide.END : ArrowSide.START;
                    posX = anchorCenterX;
                    break;
            }
        }

        affordance.getClass();
        // The offset is added only after the side is chosen. The result is then kept between 0 and
        // the max; for example, 900 + 0 against maxX 880 gives 880.
        int clampedX = ConstraintUtils.clamp(posX + offX, 0, maxX);
        int clampedY = ConstraintUtils.clamp(posY + offY, 0, maxY);
        Placement placement = PlacementResolver.resolve(arrowSide, layoutDirection);
        // Masking y stops a negative value from sign-extending into the x half of the packed long.
        long resultPos = ((long) clampedX << 32) | (clampedY & 0xFFFFFFFFL);

        // compute arrow position details
        boolean isVertical = placement == Placement.LEFT || placement == Placement.RIGHT;
        ArrowPosition arrowPos = ComposeStateKt.withObserver(affordance, placement, this.density);
        PaddingValues margin = affordance.margin;
        float leadingPadding;
        float trailingPadding;
        if (isVertical) {
            leadingPadding = this.density.toPx(margin.top);
        } else {
            leadingPadding = this.density.toPx(margin.calculateLeftPadding(layoutDirection));
        }
        if (isVertical) {
            trailingPadding = this.density.toPx(margin.bottom);
        } else {
            trailingPadding = this.density.toPx(margin.calculateRightPadding(layoutDirection));
        }
        float arrowOffsetPx = this.density.toPx(arrowPos.offset);
        float arrowSizePx = this.density.toPx(Units.toDp(affordance.getValidArrowSize()));
        float dropShadowSizePx = this.density.toPx(0.0f);
        float popupSize = isVertical ? popupHeight : popupWidth;
        float anchorStart = !isVertical ? anchorLeft : anchorTop;
        float anchorSize = isVertical ? anchor.getHeight() : anchor.getWidth();
        long targetPosBits;
        // Takes back the popup's position on the arrow's axis from the packed result: y from the
        // low half, x from the high half.
        if (isVertical) {
            targetPosBits = resultPos & 0xFFFFFFFFL;
        } else {
            targetPosBits = resultPos >> 32;
        }
        // The span of the popup edge left after the margins; for example, width 200 with 16 on
        // each side leaves 168.
        float usableSize = popupSize - leadingPadding - trailingPadding;
        float targetStart = (int) targetPosBits + leadingPadding;
        float arrowHalf = arrowSizePx / 2.0f;
        float arrowCenter;
        int ordinal3 = affordance.arrowAlignmentMode.ordinal();
        // Mode 0 centres the arrow in the usable span, giving 84 for the example above. Mode 1
        // tries to point the arrow at the anchor's middle.
        if (ordinal3 == 0) {
            arrowCenter = usableSize * 0.5f;
        } else if (ordinal3 != 1) {
            ErrorReporter.reportUnexpectedBranch();
            return 0L;
        } else {
            // The default start comes from the ratio and the arrow size. It is kept when the whole
            // anchor lies before the popup's content start, because the outer test then fails.
            float arrowStart = affordance.arrowPositionRatio * arrowSizePx + dropShadowSizePx;
            float maxArrowStart = popupSize - arrowStart - leadingPadding - trailingPadding;
            // The arrow start that would line the arrow's centre up with the anchor's middle. For
            // example, anchorStart 300, size 100 and arrow 20 give 300 + 50 - 10 = 340.
            float targetItemMiddle = 0.5f * anchorSize + anchorStart - arrowHalf;
            // The same target measured from the popup's content start; with the popup at 250 plus
            // padding 16, it is 340 - 266 = 74.
            float distanceToTarget = targetItemMiddle - targetStart;
            if (!(anchorStart + anchorSize < targetStart)) {
                if (!(targetStart + popupSize < anchorStart)) {
                    // An anchor middle at or before the content start pins the arrow to the start
                    // of the span.
                    if (targetItemMiddle <= targetStart) {
                        arrowStart = 0.0f;
                    } else if (!(anchorSize <= usableSize)) {
                        // When the anchor is larger than the span, the arrow follows it only away
                        // from the ends. Within two arrow sizes of the start it keeps the default,
                        // and near the far end it is held at maxArrowStart.
                        float doubleArrowSize = arrowSizePx * 2.0f;
                        if (!(distanceToTarget <= doubleArrowSize)) {
                            if (distanceToTarget > popupSize - doubleArrowSize) {
                                arrowStart = maxArrowStart;
                            } else {
                                arrowStart = distanceToTarget;
                            }
                        }
                    } else {
                        arrowStart = distanceToTarget;
                    }
                } else {
                    // The popup lies wholly before the anchor, so the arrow goes to the farthest
                    // allowed start.
                    arrowStart = maxArrowStart;
                }
            }
            // Turns the start into a centre; in the example, 74 + 10 gives 84.
            arrowCenter = arrowStart + arrowHalf;
        }

        // The offset stored in the holder is the arrow centre less the position's own offset in
        // pixels.
        float resolvedArrowOffset = arrowCenter - arrowOffsetPx;
        AlignmentHolder holder = this.alignmentHolder;
        MutableValue arrowSideState = holder.arrowSideState;
        MutableValue offsetState = holder.arrowOffsetState;
        // Each state is written only when the new value differs, so a repeated call with the same
        // result leaves both states untouched.
        if ((ArrowSide) arrowSideState.getValue() != arrowSide) {
            holder.arrowSideState.setValue(arrowSide);
        }
        if (!Comparisons.equalsFloat((Float) offsetState.getValue(), resolvedArrowOffset)) {
            offsetState.setValue(resolvedArrowOffset);
        }

        // Only the clamped, packed position is returned; the arrow data reach callers through the
        // holder.
        return resultPos;
    }
}
