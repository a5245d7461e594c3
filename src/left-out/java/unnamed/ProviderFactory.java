/*
 * Supplies an object on each get call, choosing what to build from the type byte fixed at
 * construction and using the stored Context. Types 0 to 5 create a new object on every call. Type
 * 6 and any type outside 0 to 6 each lazily create one process-wide store and return that same
 * instance afterwards.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ProviderFactory implements ValueProvider3 {
    public final byte type;
    public final Context context;

    public ProviderFactory(Context context, byte b) {
        this.type = b;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new ExportHelper(this.context, (byte) 17);
            case 1:
                TimeSource timeSource = new TimeSource();
                return new Repository(new ContextHolder(this.context), timeSource);
            case 2:
                return new ConfigBundle(this.context, (byte) 18);
            case 3:
                Settings2 settings2 = new Settings2();
                return new ConfigRepository(new ExportHelper(this.context, (byte) 16), settings2);
            case 4:
                return new FlagUtils(this.context);
            case 5:
                return new Cache(this.context);
            // Checking and setting the static instance while holding the class lock means
            // concurrent callers build at most one store and all receive the same one.
            case 6: {
                // Lazily creates the shared store instance
                PreferenceStore store;
                synchronized (PreferenceStore.class) {
                    store = PreferenceStore.instance;
                    if (store == null) {
                        // The store is built from the helper's context and values fields, which
                        // are cast back to Context and HashMap.
                        ExportHelper helper = new ExportHelper(this.context, (byte) 15);
                        Context storeContext = (Context) helper.context;
                        HashMap values = (HashMap) helper.values;
                        store = PreferenceStore.instance = new PreferenceStore(storeContext, values);
                    }
                }
                return store;
            }
            // Any type byte outside 0 to 6 ends here and follows the same lock-and-create pattern
            // for AnalyticsStore.
            default: {
                // Lazily creates the shared store instance
                AnalyticsStore store;
                synchronized (AnalyticsStore.class) {
                    store = AnalyticsStore.instance;
                    if (store == null) {
                        ConfigBundle bundle = new ConfigBundle(this.context, (byte) 16);
                        Context storeContext = (Context) bundle.context;
                        HashMap values = (HashMap) bundle.values;
                        store = AnalyticsStore.instance = new AnalyticsStore(storeContext, values);
                    }
                }
                return store;
            }
        }
    }
}
