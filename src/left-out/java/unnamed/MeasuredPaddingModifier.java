/*
 * A layout modifier that measures its single child with the given constraints and reports a layout
 * of exactly the child's size. Placement is handed to a lambda that holds this node and the
 * placeable.
 */
package unnamed;

public final class MeasuredPaddingModifier extends LayoutModifierNode implements Measurable2 {

  public float minHeightDp;
  public float minWidthDp;
  public boolean fillMaxSize;

  @Override
  public final MeasureResult measure(Resolver resolver, Constraints2 constraints, long size) {
    Placeable placeable = constraints.measureChild(size);
    int width = placeable.width;
    int height = placeable.height;

    Alignment2 alignment = Alignment2.instance;
    MultiCaseLambda lambda = new MultiCaseLambda(this, placeable, (byte) 11);
    return resolver.resolve(width, height, alignment, lambda);
  }

  @Override
  public final boolean isClipped() {
    return false;
  }
}
