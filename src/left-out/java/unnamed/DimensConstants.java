/*
 * Holds DefaultWidth of 200; loading the class also calls wl8.k(16, 8).
 */
package unnamed;

public abstract class DimensConstants {

    public static final float DefaultWidth;

    static {
        wl8.k(16.0F, 8.0F);
        DefaultWidth = 200.0F;
    }
}
