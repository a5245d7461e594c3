/*
 * Static defaults: a layout spec, a border using the j91.i color, and three ey6 specs of four
 * fractions each.
 */
package unnamed;

public abstract class SpecDefaults {
    public static final ih2 LAYOUT_SPEC;
    public static final py6 DEFAULT_BORDER;
    public static final ey6 SMALL_SPEC;
    public static final ey6 MEDIUM_SPEC;
    public static final ey6 LARGE_SPEC;

    static {
        LAYOUT_SPEC = new ih2(new ValueFactory((byte) 13), (byte) 0);
        long defaultColor;
        DEFAULT_BORDER = new py6(true, defaultColor = j91.i);
        // A second border with false and the same color is built and discarded.
        new py6(false, defaultColor);
        SMALL_SPEC = new ey6(0.16f, 0.24f, 0.08f, 0.24f);
        MEDIUM_SPEC = new ey6(0.08f, 0.12f, 0.04f, 0.12f);
        LARGE_SPEC = new ey6(0.08f, 0.12f, 0.04f, 0.1f);
    }

    public static py6 defaultBorder() {
        long defaultColor = j91.i;
        // Returns the shared DEFAULT_BORDER when both checks pass; otherwise it builds a new
        // border with the same values.
        return jb2.b(Float.NaN, Float.NaN) && bn8.a(defaultColor, defaultColor) ? DEFAULT_BORDER : new py6(true, defaultColor);
    }
}
