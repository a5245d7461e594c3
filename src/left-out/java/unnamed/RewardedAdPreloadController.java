/*
 * Manages the preloaded rewarded ad for one ad unit, whose id is resolved lazily on first use. Two
 * state flows carry what callers observe: statusFlow holds a PreloadStatus, and visibilityFlow
 * holds a visible flag with a change count and timestamps. While the app is hidden, updateStatus
 * calls scheduleExpiry, which stops preloading when the ad is gone or past its deadline and
 * otherwise launches one timed job in the controller's own scope. stopPreloading destroys the
 * preloaded ad, cancels that job and records a PreloadStopInfo. Times come from
 * SystemClock.elapsedRealtime.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.libraries.ads.mobile.sdk.common.AdSourceResponseInfo;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdPreloader;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdPreloadController implements RewardedAdSource {

    // 45 minutes as a packed duration value
    public static final long AD_MAX_AGE;
    public static final int INITIAL_STATE;
    public final Context appContext;
    public final NetworkClient adLoader;
    public final RewardStoreRepository adConfig;
    public final RewardSettings analytics;
    public final AdEventLogger eventLogger;
    public final AdStore adStore;
    public final UserRepository settings;
    public final AnalyticsTracker clock;
    public final hm1 dispatcher;
    public final gm0 scope;
    public final AtomicBoolean initialized;
    public final mu7 statusFlow;
    public final mu7 visibilityFlow;
    public long lastLoadTimeMs;
    public long loadCount;
    public long dismissCount;
    public long lastEventTimeMs;
    /**
     * When null, stopPreloading reports an elapsed time of zero.
     */
    public Long startTimeMs;
    public boolean active;
    public PreloadStopInfo lastResult;
    public PreloadLoadState loadState;
    public PreloadRecord loadRecord;
    public long pendingCount;
    public final Lazy adUnitIdLazy;
    public Boolean lastAvailability;
    /**
     * Pending expiry job; scheduleExpiry launches a new one only when this is null or no longer
     * active, and cancelScheduled cancels and clears it.
     */
    public h34 scheduledJob;
    /**
     * Deadline on the elapsedRealtime clock; while it is null, scheduleExpiry stops after its
     * availability checks. cancelScheduled resets it to null.
     */
    public Long expiresAtMs;
    public Long retryDelayMs;
    public boolean isRetrying;

    static {
        INITIAL_STATE = 0;
        hg2 duration = ig2.b;
        AD_MAX_AGE = k2a.E(45, mg2.MINUTES);
    }

    public RewardedAdPreloadController(Context context, NetworkClient networkClient, RewardStoreRepository rewardStoreRepository, RewardSettings rewardSettings, AdEventLogger eventLogger, AdStore adStore, UserRepository settings, AnalyticsTracker clock, hm1 scopeDispatcher, hm1 dispatcher) {
        Intrinsics.checkNotNullParameter(networkClient, "adLoader");
        Intrinsics.checkNotNullParameter(rewardStoreRepository, "adConfig");
        Intrinsics.checkNotNullParameter(rewardSettings, "analytics");
        Intrinsics.checkNotNullParameter(eventLogger, "eventLogger");
        Intrinsics.checkNotNullParameter(adStore, "adStore");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(clock, "clock");
        this.appContext = context;
        this.adLoader = networkClient;
        this.adConfig = rewardStoreRepository;
        this.analytics = rewardSettings;
        this.eventLogger = eventLogger;
        this.adStore = adStore;
        this.settings = settings;
        this.clock = clock;
        this.dispatcher = dispatcher;
        // The scope combines u27.a() with scopeDispatcher, and the launches below also pass the
        // separate dispatcher argument.
        this.scope = zr1.d(lg0.G(u27.a(), scopeDispatcher));
        this.initialized = new AtomicBoolean(false);
        this.statusFlow = o69.i(PreloadStatus.Unknown);
        // Starts not visible, with zero changes and no timestamps.
        this.visibilityFlow = o69.i(new VisibilityState(false, 0L, null, null));
        this.loadState = new PreloadLoadState(0, null, null);
        this.adUnitIdLazy = LazyKt.lazy(new BoundInitializer(this, (byte) 15));
    }

    /**
     * Prefers the loaded ad source's name, then the adapter class name, and drops any value nw7.X
     * rejects. E.g. a missing source name and a null adapter class name give "unknown".
     */
    public static String resolveAdSourceName(ResponseInfo responseInfo) {
        AdSourceResponseInfo loadedAdSourceResponseInfo = responseInfo.getLoadedAdSourceResponseInfo();
        if (loadedAdSourceResponseInfo != null) {
            String adSourceName = loadedAdSourceResponseInfo.getName();
            if (adSourceName != null) {
                adSourceName = nw7.X(adSourceName) ? null : adSourceName;
                if (adSourceName != null) {
                    return adSourceName;
                }
            }
        }
        String name = null;
        String adapterClassName = responseInfo.getAdapterClassName();
        if (adapterClassName != null && !nw7.X(adapterClassName)) {
            name = adapterClassName;
        }
        return name == null ? "unknown" : name;
    }

    /**
     * Cancels the job with a null cause and clears both job and deadline, so scheduleExpiry
     * launches nothing more until a new deadline is set.
     */
    public final void cancelScheduled() {
        h34 job = this.scheduledJob;
        if (job != null) {
            job.b(null);
        }
        this.scheduledJob = null;
        expiresAtMs = null;
    }

    /**
     * The clock field is only null-checked; the time comes from elapsedRealtime and is paired with
     * the current visible flag.
     */
    public final PreloadSnapshot getPreloadState() {
        AnalyticsTracker clock = this.clock;
        Objects.requireNonNull(clock);
        PreloadSnapshot preloadState = new PreloadSnapshot(SystemClock.elapsedRealtime(), ((VisibilityState) this.visibilityFlow.getValue()).visible);
        return preloadState;
    }

    /**
     * Launches a DelayedReloadCoroutine with the delay and predicate. The job is not stored, so
     * cancelScheduled does not cancel it.
     */
    public final void scheduleReload(long delayMs, d93 shouldReload) {
        DelayedReloadCoroutine reloadTask = new DelayedReloadCoroutine(this, delayMs, shouldReload, null);
        sia.T(this.scope, this.dispatcher, null, reloadTask, 2);
    }

    /**
     * Checks run in order: when inactive, status becomes Unknown; with no available ad, preloading
     * stops with BackgroundEmpty; past the deadline, it stops with BackgroundAge. Each stop also
     * sets the status to Unknown.
     */
    public final void scheduleExpiry() {
        if (!this.active) {
            mu7 status = this.statusFlow;
            Objects.requireNonNull(status);
            status.m(null, PreloadStatus.Unknown);
            return;
        }
        if (!RewardedAdPreloader.Companion.isAdAvailable(getAdUnitId())) {
            stopPreloading(PreloadStopReason.BackgroundEmpty);
            mu7 status = this.statusFlow;
            Objects.requireNonNull(status);
            status.m(null, PreloadStatus.Unknown);
            return;
        }
        Long expiresAt = this.expiresAtMs;
        if (expiresAt == null) {
            return;
        }
        long expiresAtValue = expiresAt;
        AnalyticsTracker clock = this.clock;
        Objects.requireNonNull(clock);
        // E.g. a deadline of 10000 at time 9400 leaves 600 ms for the job, while a time of 10000
        // or later takes the BackgroundAge branch.
        long remainingMs = expiresAtValue - SystemClock.elapsedRealtime();
        if (remainingMs <= 0) {
            stopPreloading(PreloadStopReason.BackgroundAge);
            mu7 status = this.statusFlow;
            Objects.requireNonNull(status);
            status.m(null, PreloadStatus.Unknown);
            return;
        }
        h34 job = this.scheduledJob;
        boolean isActive = false;
        if (job != null && job.isActive()) {
            isActive = true;
        }
        // Skipping when a job is still active stops this method from stacking a second expiry job.
        if (!isActive) {
            AdTaskCoroutine expiryTask = new AdTaskCoroutine(remainingMs, this, null, (byte) 4);

            // The remaining milliseconds are handed to the task along with this controller, and
            // the returned job is kept for cancelScheduled.
            this.scheduledJob = sia.T(this.scope, this.dispatcher, null, expiryTask, 2);
        }
    }

    public final String getAdUnitId() {
        return (String) this.adUnitIdLazy.getValue();
    }

    /**
     * Reads the current state and builds a replacement only when the flag actually changes, so a
     * repeat call with the same flag writes back the same object.
     */
    public final void updateVisibility(boolean visible) {
        Object current;
        VisibilityState state;
        AnalyticsTracker clock = this.clock;
        Objects.requireNonNull(clock);
        long nowMs = SystemClock.elapsedRealtime();
        // Retries until the compare-and-set on the state flow succeeds
        do {
            current = this.visibilityFlow.getValue();
            state = (VisibilityState) current;
            if (state.visible != visible) {
                // Each real change bumps changeCount and stamps the change time. hiddenAt is
                // refreshed on hide and kept on show; e.g. hiding at 5000 and showing at 8000
                // leaves hiddenAt at 5000.
                state = new VisibilityState(visible, state.changeCount + 1, Long.valueOf(nowMs), visible ? state.hiddenAt : Long.valueOf(nowMs));
            }
        } while (!this.visibilityFlow.k(current, state));
    }

    public final void stopPreloading(PreloadStopReason reason) {


        // Returns at once unless active, so repeated calls record only one stop.
        if (!this.active) {
            return;
        }
        this.active = false;
        cancelScheduled();
        // Availability is read before destroy, so the record tells whether an ad was ready when it
        // was discarded.
        boolean wasAvailable = RewardedAdPreloader.Companion.isAdAvailable(getAdUnitId());
        RewardedAdPreloader.Companion.destroy(getAdUnitId());
        this.dismissCount++;
        AnalyticsTracker clock = this.clock;
        Objects.requireNonNull(clock);
        long nowMs = SystemClock.elapsedRealtime();
        Long startTime = this.startTimeMs;
        // Elapsed time runs from startTimeMs to now; e.g. a start of 2000 and a time of 9000 give
        // 7000.
        PreloadStopInfo stopResult = new PreloadStopInfo(reason, wasAvailable, nowMs - (startTime != null ? startTime.longValue() : nowMs));
        this.lastResult = stopResult;
        // This field receives the visibility change count, not a time.
        this.lastEventTimeMs = ((VisibilityState) this.visibilityFlow.getValue()).changeCount;
    }

    /**
     * An available ad overrides the fallback and sets the status to Available, and when the app is
     * not visible the expiry check runs afterward.
     */
    public final void updateStatus(PreloadStatus fallback) {
        PreloadStatus status;
        if (RewardedAdPreloader.Companion.isAdAvailable(getAdUnitId())) {
            status = PreloadStatus.Available;
        } else {
            status = fallback;
        }
        mu7 statusFlow = this.statusFlow;
        Objects.requireNonNull(statusFlow);
        statusFlow.m(null, status);
        if (!((VisibilityState) this.visibilityFlow.getValue()).visible) {
            this.scheduleExpiry();
        }
    }
}
