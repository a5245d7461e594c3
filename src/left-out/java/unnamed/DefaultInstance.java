/*
 * Exposes one shared DefaultInstance, created when the class is first initialized.
 */
package unnamed;

public final class DefaultInstance extends InstanceBase {
    public static final DefaultInstance INSTANCE;

    static {
        INSTANCE = new DefaultInstance();
    }
}
