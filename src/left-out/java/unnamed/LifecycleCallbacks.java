/*
 * Callback interface with no-op defaults; onInvoke returns ko8.a unless overridden.
 */
package unnamed;

public interface LifecycleCallbacks {

    default Object onInvoke(LifecycleScope scope) {
        return ko8.a;
    }

    default void onStop() {
    }

    default void onDispose() {
    }

    default void start() {
    }
}
