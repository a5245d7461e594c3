/*
 * Captures several time sources at one moment: the wall-clock instant from the injected Clock, the
 * elapsed time since boot as a duration, the device's boot count from global settings, and a
 * trusted time reading when a TrustedTimeClient is present. A source that is unavailable becomes
 * null rather than failing the snapshot.
 */
package unnamed;

import android.os.SystemClock;
import android.provider.Settings;

import com.google.android.gms.time.TrustedTimeClient;

import java.time.Clock;
import java.time.Instant;

public final class TimeSnapshotProvider {
    public final Clock clock;
    public final AnalyticsTracker tracker;

    public final TimeSnapshot snapshot() {
        Instant instantNow = this.clock.instant();
        SessionDurationCompanion companion = SessionDuration.companion;
        long bootTime = DurationUtils.toDuration(SystemClock.elapsedRealtime(), TimeUnit2.MILLISECONDS);
        Object bootCountResult;
        try {
            // A missing setting makes getInt throw. That error, like any other Throwable here,
            // becomes a FailureResult, which turns into a null boot count below.
            bootCountResult = Settings.Global.getInt(this.tracker.context.getContentResolver(), "boot_count");
        } catch (Throwable e) {
            bootCountResult = new FailureResult(e);
        }
        Integer bootCount = (Integer) (bootCountResult instanceof FailureResult ? null : bootCountResult);
        TrustedTimeClient client = this.tracker.trustedTime.client;
        // If there is no client, or a() yields null, the trusted instant stays null; otherwise the
        // number is read as epoch milliseconds.
        Number trustedMillis = client != null ? client.a() : null;
        Instant trustedInstant = trustedMillis != null ? Instant.ofEpochMilli(trustedMillis.longValue()) : null;
        return new TimeSnapshot(instantNow, bootTime, bootCount, trustedInstant);
    }

    public TimeSnapshotProvider(Clock clock, AnalyticsTracker tracker) {
        super();
        this.clock = clock;
        this.tracker = tracker;
    }
}
