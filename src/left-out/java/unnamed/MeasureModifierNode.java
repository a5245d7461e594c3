/*
 * Layout modifier that measures its single child with the incoming constraints unchanged and
 * reports exactly the child's width and height. Placement is delegated to a MultiCaseLambda
 * holding this node and the placeable.
 */
package unnamed;

public final class MeasureModifierNode extends LayoutModifierNode implements Measurable2 {
    public ContentFunction delegateNode;
    public boolean isTransparent;

    @Override
    public final boolean isSkipped() {
        return false;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, MeasurableChild measurable, long constraints) {
        Placeable f = measurable.measure(constraints);
        return scope.layout(f.width, f.height, Alignment2.EMPTY, new MultiCaseLambda(this, f, (byte) 12));
    }
}
