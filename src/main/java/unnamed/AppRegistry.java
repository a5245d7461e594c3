/*
 * Keeps a process-wide map of named app instances, guarded by the static lock, and only ever
 * creates the default one. initializeApp must run once before getInstance, which otherwise throws,
 * and a second initializeApp throws as well. Each instance builds its components lazily in get,
 * under its own monitor, and caches them by the requested class, so all callers share one
 * ConfigServiceProvider and one RemoteConfig. A RemoteConfigKey request first fetches the
 * ConfigServiceProvider through get itself, then wraps that provider's config service.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The Firebase app: one per name, the default one named "[DEFAULT]", created by
 * FirebaseInitializer from the bundled options. {@link #get} hands out the components the app
 * holds (Remote Config), each built once.
 * ServiceProvider's {@code ServiceLocator} is this class: its callers call AppRegistry.
 */
public final class AppRegistry {
    public static final String DEFAULT_NAME = "[DEFAULT]";

    /** Guards {@link #instances}. */
    public static final Object lock = new Object();

    public static final Map<String, AppRegistry> instances = new HashMap<>();

    public final Context context;
    public final String name;
    public final AppOptions options;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private AppRegistry(final Context context, final String name, final AppOptions options) {
        this.context = context;
        this.name = name;
        this.options = options;
    }

    /** The default app; throws when FirebaseInitializer has not created it in this process. */
    public static AppRegistry getInstance() {
        synchronized (lock) {
            final AppRegistry app = instances.get(DEFAULT_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            return app;
        }
    }

    /** Creates and registers the default app; throws if it already exists. */
    public static AppRegistry initializeApp(final Context context, final AppOptions options) {
        synchronized (lock) {
            if (instances.containsKey(DEFAULT_NAME)) {
                throw new IllegalStateException("FirebaseApp name " + DEFAULT_NAME + " already exists!");
            }
            // The application context is kept when there is one, so the registry, which lives as
            // long as the process, does not hold on to an activity.
            final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            final AppRegistry app = new AppRegistry(appContext, DEFAULT_NAME, options);
            instances.put(DEFAULT_NAME, app);
            return app;
        }
    }

    /** The component of the given type, built on first request. */
    public synchronized Object get(final Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            if (type == ConfigServiceProvider.class) {
                component = new ConfigServiceProvider(context);
            } else if (type == RemoteConfigKey.class) {
                // The nested get re-enters this synchronized method on the same thread, which
                // Java's reentrant monitors allow. The result is cached under RemoteConfigKey, not
                // under RemoteConfig.
                component = new RemoteConfig(((ConfigServiceProvider) get(ConfigServiceProvider.class)).configService());
            } else {
                throw new IllegalArgumentException("No component of " + type.getName());
            }
            // Only a component that was built gets cached; a constructor that throws leaves
            // nothing behind, so the next call tries again.
            components.put(type, component);
        }
        return component;
    }
}
