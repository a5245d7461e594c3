/*
 * Runnable whose mode picks one of three jobs against the zzii host reached through a zzli. Modes
 * 0 and 1 each read one value through host.d (n or p), keyed by host.q().m() and a zzgo constant.
 * They store it into the shared AtomicReference while holding that reference's monitor. Mode 2
 * runs g and h on the zzmz from o() and then posts a vp0 task through v. The task carries the same
 * reference, the zzt from x(false) and an SGTM_CLIENT zznm, so the reference is filled later by
 * that task rather than here.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzhc;
import com.google.android.gms.measurement.internal.zzgo;
import com.google.android.gms.measurement.internal.zzii;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzmz;
import com.google.android.gms.measurement.internal.zznm;
import com.google.android.gms.measurement.internal.zzt;

import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementRunnable implements Runnable {
    public final byte mode;
    public final AtomicReference result;
    public final zzli service;

    public MeasurementRunnable(zzli service, AtomicReference result, byte mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.result = result;
                // Modes 0 and 1 reject a null service, while mode 2 stores it without a check.
                if (service == null) {
                    throw null;
                }

                this.service = service;
                return;
            case 2:
                this.service = service;
                this.result = result;
                return;
            default:
                this.result = result;
                if (service == null) {
                    throw null;
                }

                this.service = service;
                return;
        }
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        AtomicReference result = this.result;
        switch (mode) {
            case 0:
                synchronized (result) {
                    try {
                        zzii host = this.service.a;
                        result.set(host.d.n(host.q().m(), zzgo.m0));
                    } finally {
                        // notify sits in finally, so a thread waiting on the same reference is
                        // released even when the read throws. It runs while the monitor of result
                        // is held, as Object.notify requires.
                        this.result.notify();
                    }
                }
                return;
            case 1:
                synchronized (result) {
                    try {
                        zzii host = this.service.a;
                        result.set(host.d.p(host.q().m(), zzgo.o0));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            default:
                zzmz client = this.service.a.o();
                zznm sgtmClient = zznm.f(zzhc.SGTM_CLIENT);
                client.g();
                client.h();
                zzt appInfo = client.x(false);
                client.v(new vp0((byte) 7, client, result, appInfo, sgtmClient, false));
        }
    }
}
