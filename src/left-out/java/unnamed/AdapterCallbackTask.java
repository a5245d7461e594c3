/*
 * Runnable that carries an adapter, an instance id and a list to a method of
 * com.ironsource.mediationsdk.c when run. A mode of 0 calls c, and every other mode calls f, each
 * with the same three arguments.
 */
package unnamed;

import com.ironsource.mediationsdk.AbstractAdapter;

import java.util.List;

public final class AdapterCallbackTask implements Runnable {
    public final byte mode;
    public final AbstractAdapter adapter;
    public final String instanceId;
    public final List items;

    public AdapterCallbackTask(final AbstractAdapter adapter, final String instanceId, final List items, final byte mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.instanceId = instanceId;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.ironsource.mediationsdk.c.c(adapter, instanceId, items);
                break;
            default:
                com.ironsource.mediationsdk.c.f(adapter, instanceId, items);
        }
    }
}
