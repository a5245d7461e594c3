/*
 * Wraps a callback with the request time it was created with; when a(Map) is called, the map, that
 * time and the wrapped delegate are all handed to b.b.
 */
package unnamed;

import java.util.Map;

public final class ConfigCallbackWrapper implements com.mbridge.msdk.config.manager.callback.a {
    public final com.mbridge.msdk.config.manager.callback.a delegate;
    public final long requestTime;

    public ConfigCallbackWrapper(long requestTime, com.mbridge.msdk.config.manager.callback.a delegate) {
        this.delegate = delegate;
        this.requestTime = requestTime;
    }

    @Override
    public final void a(Map map) {
        com.mbridge.msdk.config.manager.b.b(this.delegate, this.requestTime, map);
    }
}
