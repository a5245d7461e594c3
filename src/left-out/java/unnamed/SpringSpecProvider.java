/*
 * Singleton whose createScreenState returns a new SizeFlagNodeElement built with 1.0f and true on
 * each call.
 */
package unnamed;

public final class SpringSpecProvider {
    public static final SpringSpecProvider INSTANCE;

    static {
        SpringSpecProvider screenStackSpringSpecProvider = new SpringSpecProvider();
        INSTANCE = screenStackSpringSpecProvider;
    }

    public static ScreenState createScreenState() {
        return new SizeFlagNodeElement(1.0f, true);
    }
}
