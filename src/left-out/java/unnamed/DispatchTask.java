/*
 * Carries an id and two untyped arguments so one callback can be posted and run later. run casts
 * first and second to the types the chosen case expects and makes one call. Ids 0 to 28 each have
 * their own case, and any other id takes the default. A mismatch between id and argument types is
 * not caught at construction; it only fails with a ClassCastException when run executes.
 */
package unnamed;

import android.content.Context;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.WindowInsets;

import com.elvovia.ad.FiveAdErrorCode;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.Ej;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

import java.util.LinkedHashMap;
import java.util.Map;

// Runs one of several callbacks, selected by $id, with the two stored arguments.
public final class DispatchTask implements Runnable {
    public final byte $id;
    public final Object first;
    public final Object second;

    /**
     * Callers must pair each id with the argument types of its case. Several cases expect the
     * owner object in second rather than first, for example ids 5, 7, 8, 15 and 26's neighbours
     * that take a value first.
     */
    public DispatchTask(Object first, Object second, byte id) {
        this.$id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch ($id) {
            case 0 -> {
                ads_mobile_sdk.el3 handler = (ads_mobile_sdk.el3) first;
                InputEvent event = (InputEvent) second;
                // The finally block recycles a MotionEvent even if the handler throws, so the
                // event must not be used by anyone once this task has run.
                try {
                    handler.b(event);
                } finally {
                    if (event instanceof MotionEvent motionEvent) {
                        motionEvent.recycle();
                    }
                }
            }
            case 1 ->
                ((com.elvovia.ad.f) first).a((com.elvovia.ad.internal.soundstate.a) second);
            case 2 ->
                com.elvovia.ad.g.a((com.elvovia.ad.i) first, (FiveAdErrorCode) second);
            case 3 ->
                com.ironsource.h0.b((com.ironsource.h0) first, (com.ironsource.c9) second);
            case 4 ->
                com.ironsource.h3.c((com.ironsource.h3) first, (IronSourceError) second);
            // The arguments are passed to the call in swapped order, second before first.
            case 5 ->
                com.mbridge.msdk.setting.i.a((String) second, (com.mbridge.msdk.setting.i) first);
            case 6 -> {
                ads_mobile_sdk.i01 client = (ads_mobile_sdk.i01) first;
                dg7 response = (dg7) second;
                // The response is not handled here. It is wrapped in a new nd9 task and handed to
                // the client's executor c, so it runs later on whatever thread that executor uses.
                client.c.execute(new nd9(client, response, 1, 0L, (byte) 1));
            }
            case 7 ->
                com.ironsource.j3.b((BannerAdView) first, (com.ironsource.j3) second);
            case 8 ->
                com.ironsource.j3.c((IronSourceError) first, (com.ironsource.j3) second);
            case 9 ->
                com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l) first, (Throwable) second);
            // Cases 10 to 12 all take the Context in second. The first argument changes type with
            // each id.
            case 10 ->
                com.inmobi.media.k6.b((WindowInsets) first, (Context) second);
            case 11 ->
                com.inmobi.media.k6.a((Integer) first, (Context) second);
            case 12 ->
                com.inmobi.media.k6.a((LinkedHashMap) first, (Context) second);
            case 13 ->
                ((com.elvovia.ad.l) first).b((com.elvovia.ad.internal.context.h) second);
            case 14 ->
                com.ironsource.m6.L((com.ironsource.m6) first, (ResultHolder) second);
            case 15 ->
                com.ironsource.m6.V((Throwable) first, (com.ironsource.m6) second);
            case 16 ->
                com.ironsource.mb.i((com.ironsource.mb) first, (LevelPlayAdError) second);
            case 17 ->
                com.ironsource.mb.e((com.ironsource.mb) first, (String) second);
            case 18 ->
                com.ironsource.mb.l((com.ironsource.mb) first, (com.ironsource.ob) second);
            case 19 ->
                ((com.elvovia.ad.internal.movie.exoplayer.n) first).b((com.elvovia.ad.internal.movie.exoplayer.m) second);
            case 20 ->
                ((com.elvovia.ad.n) first).b((com.elvovia.ad.internal.context.h) second);
            case 21 ->
                com.inmobi.media.n1.a((com.inmobi.media.n1) first, (Ej) second);
            case 22 ->
                com.inmobi.media.n1.a((com.inmobi.media.n1) first, (com.inmobi.media.sm) second);
            case 23 ->
                com.inmobi.media.p2.a((com.inmobi.media.p2) first, (InMobiAudio) second);
            case 24 ->
                com.ironsource.p6.b((com.ironsource.p6) first, (LevelPlayAdInfo) second);
            case 25 ->
                com.ironsource.pb.f((com.ironsource.pb) first, (Map) second);
            case 26 ->
                ((com.elvovia.ad.internal.context.r) first).b((com.elvovia.ad.internal.cache.r) second);
            case 27 ->
                ((com.elvovia.ad.internal.r) first).b((FiveAdErrorCode) second);
            case 28 ->
                ((com.elvovia.ad.internal.context.r) first).b((com.elvovia.ad.internal.tracking_data.d) second);
            // Any id outside 0 to 28, including negative bytes, lands here, so a wrong id shows up
            // as a cast failure and not as a missed case.
            default ->
                    com.ironsource.r6.b((com.ironsource.r6) first, (LevelPlayAdInfo) second);
        }
    }
}
