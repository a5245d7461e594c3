/*
 * Computes one setting in a measurement service and hands it to a waiting thread through a shared
 * AtomicReference. The kind byte picks which setting: kind 0 stores a Boolean, kind 1 a String and
 * any other kind the value of the o call. run does its work while holding the reference's monitor,
 * sets the result and then calls notify, so a thread that waits on the same reference wakes once
 * the value is there. notify is also called when the lookup throws, so a waiter is woken on
 * failure too.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzgn;
import com.google.android.gms.measurement.internal.zzgo;
import com.google.android.gms.measurement.internal.zzii;
import com.google.android.gms.measurement.internal.zzli;

import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementTask implements Runnable {
    public final byte kind;
    public final AtomicReference result;
    public final zzli measurement;

    /**
     * Each branch does the same work; a null measurement throws NullPointerException, since throw
     * null raises one.
     */
    public MeasurementTask(zzli measurement, AtomicReference result, byte kind) {
        this.kind = kind;

        switch (kind) {
            case 1: {
                this.result = result;
                if (measurement == null) {
                    throw null;
                } else {
                    this.measurement = measurement;
                    return;
                }
            }
            case 2: {
                this.result = result;
                if (measurement == null) {
                    throw null;
                } else {
                    this.measurement = measurement;
                    return;
                }
            }
            default: {
                this.result = result;
                if (measurement == null) {
                    throw null;
                } else {
                    this.measurement = measurement;
                    return;
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AtomicReference reference = this.result;
                // Holding this lock is required for the notify calls below, which would otherwise
                // throw IllegalMonitorStateException.
                synchronized (reference) {
                    try {
                        reference.set(Boolean.valueOf(this.measurement.a.d.q(this.measurement.a.q().m(), zzgo.k0)));
                        this.result.notify();
                        return;
                    } catch (Throwable t) {
                        // Wakes the waiter even on failure, then rethrows the original Throwable.
                        this.result.notify();
                        throw t;
                    }
                }
            }
            case 1: {
                AtomicReference reference = this.result;
                synchronized (reference) {
                    try {
                        zzii service = this.measurement.a;
                        zzal config = service.d;
                        String id = service.q().m();
                        zzgn flag = zzgo.l0;
                        // An empty or null id takes flag.a(null); otherwise the value looked up by
                        // id in config.d is passed through flag.a.
                        reference.set(TextUtils.isEmpty(id) ? (String) flag.a(null) : (String) flag.a(config.d.b(id, flag.a)));
                        this.result.notify();
                        return;
                    } catch (Throwable t) {
                        this.result.notify();
                        throw t;
                    }
                }
            }
            default: {
                AtomicReference reference = this.result;
                synchronized (reference) {
                    try {
                        // Same pattern as kind 0, but stores whatever the o call returns.
                        reference.set(this.measurement.a.d.o(this.measurement.a.q().m(), zzgo.n0));
                        this.result.notify();
                    } catch (Throwable t) {
                        this.result.notify();
                        throw t;
                    }
                }
            }
        }
    }
}
