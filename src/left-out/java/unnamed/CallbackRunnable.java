/*
 * Runs one of eight callbacks from the bundled ad and mediation libraries, chosen by the byte
 * params, passing data to target. Being a Runnable lets the call be posted to any executor or
 * handler, which decides the thread it runs on.
 */
package unnamed;

import com.ironsource.B1;
import com.unity3d.mediation.LevelPlayInitListener;
import com.vungle.ads.BidTokenCallback;

import kotlin.Lazy;

public final class CallbackRunnable implements Runnable {
    /**
     * Values 0 to 6 select a specific callback; any other value runs the last, default one.
     */
    public final byte params;
    public final Object target;
    public final Object data;

    /**
     * target is the receiver or listener and data the argument; both are cast only inside run, so
     * a type mismatch shows up there as a ClassCastException.
     */
    public CallbackRunnable(Object target, Object data, byte i) {
        this.params = i;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        byte i = params;
        Object obj = data;
        Object obj2 = target;
        switch (i) {
            case 0:
                ((com.elvovia.ad.s) obj2).b((com.elvovia.ad.internal.context.h) obj);
                return;
            case 1:
                ((com.elvovia.ad.u) obj2).b((com.elvovia.ad.internal.context.h) obj);
                return;
            case 2:
                com.ironsource.sdk.controller.v.e((com.ironsource.sdk.controller.v) obj2, (String) obj);
                return;
            case 3:
                com.ironsource.wb.f((LevelPlayInitListener) obj2, (com.ironsource.ab) obj);
                return;
            case 4:
                com.vungle.ads.internal.ui.x.a((com.vungle.ads.internal.ui.view.n) obj2, (String) obj);
                return;
            case 5:
                com.ironsource.x1.c((com.ironsource.x1) obj2, (B1) obj);
                return;
            case 6:
                com.vungle.ads.internal.x2.a((BidTokenCallback) obj2, (Lazy) obj);
                return;
            default:
                com.inmobi.media.xd.a((com.inmobi.media.f3) obj2, (com.inmobi.media.xd) obj);
                return;
        }
    }
}
