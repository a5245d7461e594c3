/*
 * Provides a shared instance whose toString returns a fixed lifecycle name, plus a static mc3 held
 * in c.
 */
package unnamed;

public final class GlobalLifecycle extends lg4 {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();

    public static final mc3 c = new mc3();

    @Override
    public String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
