/*
 * Packs a deferred call to one of three SDK routines into a Runnable, so it can be posted to an
 * executor or handler. A target, two object slots and a timestamp are stored at construction. run
 * picks the routine by kind, casts the slots to the types that routine needs and passes them in
 * that routine's own argument order.
 */
package unnamed;

import android.os.Looper;

import com.tiktok.TikTokBusinessSdk;
import com.tiktok.appevents.TTAppEventLogger;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Kind 0 calls the analytics metric routine and kind 1 the event logger routine; any other
     * value calls the config manager routine.
     */
    public final byte kind;
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final long timestamp;

    @Override
    public final void run() {
        // The casts happen only here, so slots of the wrong type give a ClassCastException when
        // the task runs, not when it is built.
        switch (this.kind) {
            case 0:
                AnalyticsClient.b((Sdk.SDKMetric.SDKMetricType)this.target, this.timestamp, (com.vungle.ads.internal.util.t)this.payload,(String) this.extra);
                return;
            case 1:
                TTAppEventLogger.b((TTAppEventLogger)this.target, (AtomicBoolean)this.payload, (TikTokBusinessSdk.TTInitCallback) this.extra, this.timestamp);
                return;
            default:
                com.mbridge.msdk.config.manager.a.a((com.mbridge.msdk.config.manager.a)this.target, this.timestamp, (Looper)this.payload,(com.mbridge.msdk.config.manager.callback.a) this.extra);
        }
    }

    /**
     * Fixes kind to 1 so the logger branch gets a logger, a flag and a callback in the right
     * slots.
     */
    public DispatchRunnable2(final TTAppEventLogger tAppEventLogger, final AtomicBoolean atomicBoolean, final TikTokBusinessSdk.TTInitCallback ttInitCallback, final long timestamp) {
        this.kind = 1;
        this.target = tAppEventLogger;
        this.payload = atomicBoolean;
        this.extra = ttInitCallback;
        this.timestamp = timestamp;
    }

    /**
     * General form: the caller must pair kind with slot values of the types that kind's branch
     * casts to.
     */
    public DispatchRunnable2(final Object target, final long timestamp, final Object payload, final Object extra, final byte kind) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
        this.payload = payload;
        this.extra = extra;
    }
}
