/*
 * Measures one child against the incoming maximums with the minimum dropped on one axis chosen by
 * orientation, then reports a size clamped back into the incoming constraints and leaves placement
 * to a PlacementBlock.
 */
package unnamed;

public final class OrientedMeasureNode extends k75 implements MeasuringNode {
    public c82 orientation;
    public SuspendFunction2 function;

    public final ov4 measure(Resolver resolver, ChildMeasurable measurable, long constraints) {
        int minWidth;
        int minHeight;
        // The minimum width is kept only when vertical, the minimum height only when horizontal.
        if (this.orientation == c82.Vertical) {
            minWidth = ConstraintsAccess.minWidth(constraints);
        } else {
            // Any orientation other than Vertical and Horizontal drops both minimums.
            minWidth = 0;
        }
        if (this.orientation == c82.Horizontal) {
            minHeight = ConstraintsAccess.minHeight(constraints);
        } else {
            minHeight = 0;
        }
        h36 placeable = measurable.measure(ConstraintsFactory.create(minWidth, ConstraintsAccess.maxWidth(constraints), minHeight, ConstraintsAccess.maxHeight(constraints)));
        // The child's a value is clamped into the original width range, so with a minimum of 100,
        // a maximum of 300 and a child value of 40 the reported width is 100.
        int width = ConstraintUtils.clamp(placeable.a, ConstraintsAccess.minWidth(constraints), ConstraintsAccess.maxWidth(constraints));
        int height = ConstraintUtils.clamp(placeable.b, ConstraintsAccess.minHeight(constraints), ConstraintsAccess.maxHeight(constraints));
        PlacementBlock placementBlock = new PlacementBlock(this, width, placeable, height, resolver);
        return resolver.resolve(width, height, EmptyAlignmentMap.INSTANCE, placementBlock);
    }
}
