package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Mutable configuration filled through chained setters: a name, listener, vendor config, event
 * adapters, and timeout and retry settings. setLocked(true) freezes it, because every setter and
 * register then returns without changing anything. setLocked itself is not guarded, so a locked
 * builder can be reopened. Subclasses report readiness through validate. Defaults are a 3000 ms
 * timeout, two retries and auto-retry off.
 */
public abstract class ConfigBuilder {
    private VendorConfig vendorConfig;
    private final String name;
    private boolean enabled;
    private Listener listener;
    private boolean cancelable;
    private int sessionId;
    private boolean locked;
    /**
     * Maps each event class to one adapter; which adapters may enter is decided by adapterNames.
     */
    private final HashMap<Class<? extends AdEvent>, Adapter2> adapters;
    /**
     * Names already registered; a second adapter with a known name is refused even for a different
     * event class.
     */
    private final HashSet<String> adapterNames;
    private long timeoutMs;
    private int retryCount;
    private boolean autoRetry;

    public ConfigBuilder(String name) {
        this.name = name;
        HashMap<Class<? extends AdEvent>, Adapter2> map = new HashMap<>();
        this.adapters = map;
        this.adapterNames = new HashSet<>();
        this.timeoutMs = 3000L;
        this.retryCount = 2;
        this.autoRetry = false;
    }

    public abstract boolean validate();

    /**
     * Unlike the other setters it returns nothing, so it cannot be chained.
     */
    public void setSessionId(final int sessionId) {
        if (this.locked) {
            return;
        }
        this.sessionId = sessionId;
    }

    public final Listener getListener() {
        return this.listener;
    }

    public long getTimeoutMs() {
        return this.timeoutMs;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    /**
     * A null event or adapter is ignored. An unseen adapter name for an already mapped event
     * replaces the mapping, but the old name stays recorded. Example: register(E, A) then
     * register(E, B) leaves E mapped to B with both names recorded, so a later register(F, A) is
     * refused.
     */
    public final ConfigBuilder register(final Class<? extends AdEvent> event, final Adapter2 adapter) {
        if (this.locked) {
            return this;
        }
        if (event == null || adapter == null) {
            return this;
        }
        final String adName = adapter.getName();
        if (!adapterNames.contains(adName)) {
            adapterNames.add(adName);
            this.adapters.put(event, adapter);
        }
        return this;
    }

    /**
     * Returns the backing map itself, so entries put through it skip the name check in register.
     */
    public final HashMap<Class<? extends AdEvent>, Adapter2> getAdapters() {
        return this.adapters;
    }

    public boolean isAutoRetry() {
        return this.autoRetry;
    }

    public final ConfigBuilder setEnabled(final boolean enabled) {
        if (this.locked) {
            return this;
        }
        this.enabled = enabled;
        return this;
    }

    public ConfigBuilder setAutoRetry(final boolean autoRetry) {
        if (this.locked) {
            return this;
        }
        this.autoRetry = autoRetry;
        return this;
    }

    public final boolean isCancelable() {
        return this.cancelable;
    }

    /**
     * This is the only mutator not guarded by locked.
     */
    public final void setLocked(final boolean locked) {
        this.locked = locked;
    }

    public int getSessionId() {
        return this.sessionId;
    }

    public final String getName() {
        return this.name;
    }

    public VendorConfig getVendorConfig() {
        return this.vendorConfig;
    }

    public final ConfigBuilder setVendorConfig(final VendorConfig vendorConfig) {
        if (this.locked) {
            return this;
        }
        this.vendorConfig = vendorConfig;
        return this;
    }

    public final ConfigBuilder setListener(final Listener listener) {
        if (this.locked) {
            return this;
        }
        this.listener = listener;
        return this;
    }

    public final ConfigBuilder setCancelable(final boolean cancelable) {
        if (this.locked) {
            return this;
        }
        this.cancelable = cancelable;
        return this;
    }

    public ConfigBuilder setTimeoutMs(final long timeoutMs) {
        if (this.locked) {
            return this;
        }
        this.timeoutMs = timeoutMs;
        return this;
    }

    public ConfigBuilder setRetryCount(final int retryCount) {
        if (this.locked) {
            return this;
        }
        this.retryCount = retryCount;
        return this;
    }
}
