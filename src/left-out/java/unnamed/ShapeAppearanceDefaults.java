/*
 * Builds k07 shapes that use the same corner on all four sides. DEFAULT_SHAPE uses an i06 of 50.0,
 * and roundedShape uses a kb2 of the given size.
 */
package unnamed;

public abstract class ShapeAppearanceDefaults {
   public static final k07 DEFAULT_SHAPE;

   static {
      i06 halfCorner = new i06(50.0F);
      DEFAULT_SHAPE = new k07(halfCorner, halfCorner, halfCorner, halfCorner);
   }

   public static final k07 roundedShape(float size) {
      kb2 corner = new kb2(size);
      return new k07(corner, corner, corner, corner);
   }
}
