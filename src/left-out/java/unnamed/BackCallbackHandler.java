/*
 * Connects back-press callbacks to a back dispatcher that is created lazily on first use.
 * Callbacks attached through a lifecycle are registered disabled and tied to a lifecycle observer.
 * The platform back dispatcher can also be registered as two inputs.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BackCallbackHandler {
    public final Lazy lazyDispatcher;
    public final Runnable onBackCallback;

    public BackCallbackHandler(Runnable runnable) {
        this.onBackCallback = runnable;
        this.lazyDispatcher = LazyKt.lazy(new DispatcherInitializer(this, (byte) 1));
    }

    /**
     * Does nothing once the lifecycle is DESTROYED. The handler starts disabled and is added to
     * the dispatcher's inputs, and the observer is removed again when the callback is closed.
     */
    public final void attachToLifecycle(LifecycleOwner lifecycleOwner, BackPressCallback callback) {
        callback.getClass();
        Lifecycle2 lifecycle = lifecycleOwner.getLifecycle();
        if (lifecycle.getCurrentState() == LifecycleState.DESTROYED) {
            return;
        }
        NavigationEventHandler handler = callback.createNavigationEventHandler$activity(new LifecycleBackHandler(lifecycleOwner, callback));
        handler.setEnabled(false);
        HandlerRegistry.add(getDispatcher().inputs, handler);
        LifecycleBackObserver observer = new LifecycleBackObserver(handler, this, lifecycle);
        lifecycle.addObserver(observer);
        callback.addCloseable$activity(() -> lifecycle.removeObserver(observer));
    }

    public final BackDispatcher getDispatcher() {
        return (BackDispatcher) lazyDispatcher.getValue();
    }

    /**
     * Forces the lazy dispatcher to be created if it doesn't exist yet, then disposes it.
     */
    public final void clear() {
        getDispatcher().dispose();
    }

    /**
     * Registers the same platform dispatcher twice: with 0 and second argument 1, then with
     * 1000000 and second argument 0.
     */
    public final void registerCallbacks(OnBackInvokedDispatcher onBackInvokedDispatcher) {
        getDispatcher().inputs.register(new BackInvokedInput(onBackInvokedDispatcher, 0), 1);
        getDispatcher().inputs.register(new BackInvokedInput(onBackInvokedDispatcher, 1000000), 0);
    }
}
