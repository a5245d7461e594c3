/*
 * Packs one of three deferred jobs into a Runnable. Each constructor fixes $id and fills primary,
 * secondary and time, and run casts them back by that id. Id 0 hands the value to its owner and
 * then drives the owner's connector. Id 1 records a timer and reports a batch count. Id 2 runs an
 * action and then schedules this same task again after time minutes.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzgl;
import com.google.android.gms.internal.measurement.zzgs;
import com.google.android.gms.internal.measurement.zzsj;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzmz;
import com.google.android.gms.measurement.internal.zzno;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// Runs one of several actions, selected by $id, with the stored objects and time value.
public final class DeferredTask implements Runnable {
    public final byte $id;

    public final Object primary;

    public final long time;
    public final Object secondary;

    /**
     * Id 0: owner must be non-null, or construction throws. Value and time reach owner.l in run.
     */
    public DeferredTask(zzgs owner, zzgl value, long time) {
        $id = 0;
        primary = value;
        this.time = time;
        secondary = Objects.requireNonNull(owner);
    }

    @Override
    public final void run() {
        switch ($id) {
            // Arrow cases do not fall through, so exactly one branch runs per call.
            case 0 -> {
                zzgs owner = (zzgs) secondary;
                owner.l((zzgl) primary, false, time);
                // e is cleared only after l has used the value. Then g, h and v are called on the
                // connector in that order.
                owner.e = null;
                final zzmz connector = owner.a.o();
                connector.g();
                connector.h();
                connector.v(new i5a(connector, null));
            }
            case 1 -> {
                zzli service = (zzli) primary;
                service.I(time, "fetch_sgtm_batches");
                zzno result = (zzno) secondary;
                // A null result counts as one failed fetch. A non-null result with an empty list
                // records nothing.
                if (result == null) {
                    service.F("bundles_count_scheduled_for_upload", Collections.singletonMap("sgtm_client_failed_fetch", 1));
                } else {
                    List list = result.d;
                    if (!list.isEmpty()) {
                        // Example: a list of 3 batches records 3 under the fetched-batches key.
                        service.F("bundles_count_scheduled_for_upload", Collections.singletonMap("sgtm_client_fetched_batches", list.size()));
                    }
                }
            }
        default -> {
                ko0 action = (ko0) primary;
                action.run();
                k85 smoothLaunchTransformer = (k85) secondary;
                // getClass acts as a null check, throwing before anything is scheduled if the
                // transformer is null.
                smoothLaunchTransformer.getClass();
                  // The task wraps this same Runnable, so each run schedules the next one time
                  // minutes later.
                  oj8 task = new oj8(Executors.callable(this, null));
                ScheduledFuture schedule = smoothLaunchTransformer.c.schedule(task, time, TimeUnit.MINUTES);
                final i85 scheduled = new i85(task, schedule);
                scheduled.addListener(new lia(scheduled, (byte) 0), y72.INSTANCE);
            }
        }
    }

    public DeferredTask(zzli service, long time, zzno result) {
        $id = 1;
        primary = service;
        this.time = time;
        secondary = result;
    }

    /**
     * origin is not stored; only action, transformer and time are kept.
     */
    public DeferredTask(zzsj origin, ko0 action, k85 smoothLaunchTransformer, long time) {
        $id = 2;
        primary = action;
        secondary = smoothLaunchTransformer;
        this.time = time;
    }
}
