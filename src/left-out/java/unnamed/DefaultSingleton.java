/*
 * Single shared instance of a ComposeUtils subclass that adds no members.
 */
package unnamed;

public final class DefaultSingleton extends ComposeUtils {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
