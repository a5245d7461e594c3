/*
 * Dispatches menu item selections to the registered providers and removes providers together with
 * their observer registration. After any removal it requests a menu refresh through the invalidate
 * callback.
 */
package unnamed;

import android.view.MenuItem;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    public final Runnable invalidateCallback;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final HashMap listenerRegistrations = new HashMap();

    public MenuHostHelper(Runnable invalidateCallback) {
        this.invalidateCallback = invalidateCallback;
    }

    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // Providers are asked in list order, and the first one that returns true ends the search.
        // The copy-on-write list lets providers be removed during dispatch without
        // ConcurrentModificationException.
        for (Object provider : this.listeners) {
            if (((MyMenuProvider) provider).handler.onMenuItemSelected(menuItem)) {
                return true;
            }
        }
        return false;
    }

    public final void removeMenuProvider(MenuItemProvider provider) {
        this.listeners.remove(provider);
        ProviderRegistration registration = (ProviderRegistration) this.listenerRegistrations.remove(provider);
        if (registration != null) {
            registration.owner.removeObserver(registration.observer);
            registration.observer = null;
        }
        this.invalidateCallback.run();
    }
}
