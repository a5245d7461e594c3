/*
 * Runs a rewarded video waterfall. loadAdapters turns creatives into adapters sorted by config
 * width, then loads them one at a time, moving currentIndex forward after each load failure until
 * one adapter loads or the list runs out. The controller passes itself to every adapter as its
 * AdEventListener, so load, start, click, reward, close and failure callbacks all return here.
 * Each accepted callback is forwarded to the FullscreenVideoListener with the ad unit and
 * placement ids, and most also record a LogEvent built by createLogEventBuilder. setActivity has
 * to come before loadAdapters or play, because building, loading and showing adapters all need a
 * live activity from the weak reference.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.shared.AdnetworkCreativeParseException;
import jp.lorlevik.fluctsdk.shared.AdvertisingInfo;
import jp.lorlevik.fluctsdk.shared.MediaId;
import jp.lorlevik.fluctsdk.shared.fullscreenads.FullscreenVideoSettings;
import jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder;
import jp.lorlevik.fluctsdk.shared.logevent.LatencyManager;
import jp.lorlevik.fluctsdk.shared.logevent.LogEvent;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventDataProvider;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventRecorder;

/**
 * Runs a waterfall over rewarded video adapters. State moves NOT_LOADED to LOADING to LOADED to
 * PLAY and back to NOT_LOADED. Adapter callbacks are ignored unless the state matches and the
 * caller is the adapter at currentIndex, so late events from adapters already passed over have no
 * effect.
 */
public class FullscreenVideoController implements AdEventListener {

    /**
     * Null before any adapters are built and after a load that builds none; otherwise it is the
     * width-sorted waterfall that currentIndex points into.
     */
    @Nullable
    private List<RewardedVideoAd> adapters;

    /**
     * Read at each create, load and play call rather than cached, so a collected activity is
     * noticed at the next call.
     */
    @Nullable
    private WeakReference<Activity> activityRef;

    /**
     * Attached to every log event by createLogEventBuilder and may be null.
     */
    @Nullable
    private AdvertisingInfo advertisingInfo;
    /**
     * Stays -1 until loadAdapters finds at least one adapter; it is then the position of the
     * adapter being loaded or shown.
     */
    private int currentIndex;

    /**
     * Paired with adUnitId in every listener call and in the MediaId of every log event.
     */
    @NonNull
    private final String placementId;

    /**
     * Apart from its NOT_LOADED start, only loadAdapterAt and the adapter callbacks write it; play
     * and isReady never read it.
     */
    private FullscreenState state;

    /**
     * May be null, and every call site checks it before forwarding.
     */
    @Nullable
    private FullscreenVideoListener listener;

    /**
     * Used only in onStarted, to send the click URL of ADNW-format creatives through its tracking
     * sender.
     */
    @NonNull
    private final NativeAdFields adnwRegistry;

    @NonNull
    private final String adUnitId;

    /**
     * Handed to every log event builder this controller creates.
     */
    @NonNull
    private final LogEventDataProvider logEventDataProvider;

    /**
     * Receives every LogEvent built here; logDebug only repeats the same event to logcat.
     */
    @NonNull
    private final LogEventRecorder logEventRecorder;

    /**
     * Builds one RewardedVideoAd per creative in createAdapters, with this controller passed in as
     * the event listener.
     */
    @NonNull
    private final RewardedVideoAdFactory adapterFactory;

    /**
     * Supplies the test and debug flags passed to each adapter; isDebugMode reads its debug flag
     * at every call.
     */
    @NonNull
    private final FullscreenVideoSettings settings;

    /**
     * When null, adapters receive null targeting and log events carry no user targeting info.
     */
    @Nullable
    private LorlevikAdRequestTargeting targeting;
    /**
     * Every log event from this controller is tagged with the REWARDED endpoint.
     */
    private static final FullscreenVideoLogEventBuilder.EndpointType endpointType = FullscreenVideoLogEventBuilder.EndpointType.REWARDED;
    /**
     * Logcat tag used only by logDebug.
     */
    private static final String TAG = "[LorlevikSDK]";

    public enum FullscreenState {
        NOT_LOADED,
        LOADING,
        LOADED,
        PLAY
    }

    /**
     * Receives the outcome of each step; only the two failure methods carry an error code.
     */
    public interface FullscreenVideoListener {
        void onClicked(String adUnitId, String placementId);

        void onClosed(String adUnitId, String placementId);

        /**
         * Called with WRONG_CONFIGURATION, ILLEGAL_STATE or NO_ADS from this class.
         */
        void onFailedToLoad(String adUnitId, String placementId, LorlevikErrorCode lorlevikErrorCode);

        /**
         * Called with NOT_READY or ILLEGAL_STATE from play, or with the adapter's own code from
         * onFailedToPlay2.
         */
        void onFailedToPlay(String adUnitId, String placementId, LorlevikErrorCode lorlevikErrorCode);

        void onLoaded(String adUnitId, String placementId);

        void onOpened(String adUnitId, String placementId);

        /**
         * Raised from onRewarded while the state is PLAY.
         */
        void onShouldReward(String adUnitId, String placementId);

        void onStarted(String adUnitId, String placementId);
    }

    /**
     * Starts with no adapters, an index of -1 and no activity reference, so setActivity must be
     * called before loading or playing.
     */
    public FullscreenVideoController(@NonNull String adUnitId, @NonNull String placementId, @NonNull FullscreenVideoSettings fullscreenVideoSettings, @Nullable LorlevikAdRequestTargeting lorlevikAdRequestTargeting, @NonNull LogEventDataProvider logEventDataProvider, @NonNull LogEventRecorder logEventRecorder, @Nullable AdvertisingInfo advertisingInfo, @NonNull FullscreenVideoListener fullscreenVideoListener, @NonNull RewardedVideoAdFactory rewardedVideoAdFactory, @NonNull NativeAdFields nativeAdFields) {
        this.adUnitId = adUnitId;
        this.placementId = placementId;
        this.settings = fullscreenVideoSettings;
        this.targeting = lorlevikAdRequestTargeting;
        this.logEventDataProvider = logEventDataProvider;
        this.logEventRecorder = logEventRecorder;
        this.advertisingInfo = advertisingInfo;
        this.currentIndex = -1;
        this.state = FullscreenState.NOT_LOADED;
        this.listener = fullscreenVideoListener;
        this.adapterFactory = rewardedVideoAdFactory;
        this.adnwRegistry = nativeAdFields;
    }

    /**
     * Each call makes a new builder holding the ids, data provider, ad info and the shared
     * LatencyManager; callers add the creative, adapter or error fields and then build.
     */
    private FullscreenVideoLogEventBuilder createLogEventBuilder(FullscreenVideoLogEventBuilder.Event event) {
        FullscreenVideoLogEventBuilder builder = new FullscreenVideoLogEventBuilder(endpointType, event).setMediaId(new MediaId(this.adUnitId, this.placementId)).setDataProvider(this.logEventDataProvider).setAdInfo(this.advertisingInfo).setLatencyManager(LatencyManager.getInstance());
        LorlevikAdRequestTargeting lorlevikAdRequestTargeting = this.targeting;
        // Targeting is added only when present, so untargeted requests leave that field unset.
        if (lorlevikAdRequestTargeting != null) {
            builder.setUserTargetingInfo(lorlevikAdRequestTargeting);
        }
        return builder;
    }

    /**
     * Records a CRASH event with the stack trace but does not rethrow; each caller decides that on
     * its own.
     */
    private void logCrash(Exception exc) {
        LogEvent build = createLogEventBuilder(FullscreenVideoLogEventBuilder.Event.CRASH).setStackTrace(Log.getStackTraceString(exc)).build();
        this.logEventRecorder.addEvent(build);
        logDebug(build);
    }

    private void logDebug(LogEvent logEvent) {
        // Events are always recorded; only the logcat echo depends on debug mode.
        if (!isDebugMode()) {
            return;
        }
        Log.d(TAG, logEvent.logMessage());
    }

    /**
     * Returns an empty list when no activity is set or it has been collected. A creative whose
     * adapter cannot be built is logged as CREATIVE_PARSE_ERROR and skipped, so the result may be
     * shorter than the input.
     */
    public List<RewardedVideoAd> createAdapters(@NonNull List<AdCreative> list) {
        Activity activity;
        ArrayList arrayList = new ArrayList();
        WeakReference<Activity> weakReference = this.activityRef;
        // With no live activity the loop is skipped, and the empty result makes loadAdapters
        // report FAILED_MAKE_ADAPTERS.
        if (weakReference != null && (activity = weakReference.get()) != null) {
            for (AdCreative adCreative : list) {
                try {
                    arrayList.add(this.adapterFactory.createRewardedVideoAd(adCreative, activity, Boolean.valueOf(this.settings.isTestMode()), Boolean.valueOf(this.settings.isDebugMode()), this, this.targeting, this.settings));
                } catch (Throwable error) {
                    // The factory may throw through reflection; unwrapping lets an
                    // AdnetworkCreativeParseException inside report its own error code instead of
                    // WRONG_CONFIGURATION.
                    if (error instanceof InvocationTargetException) {
                        error = ((InvocationTargetException) error).getTargetException();
                    }
                    // Both branches record CREATIVE_PARSE_ERROR with the creative and stack trace;
                    // only the error code differs.
                    LogEvent build = error instanceof AdnetworkCreativeParseException ? createLogEventBuilder(FullscreenVideoLogEventBuilder.Event.CREATIVE_PARSE_ERROR).setErrorCode(((AdnetworkCreativeParseException) error).errorCode).setCreative(adCreative).setStackTrace(Log.getStackTraceString(error)).build() : createLogEventBuilder(FullscreenVideoLogEventBuilder.Event.CREATIVE_PARSE_ERROR).setErrorCode(LorlevikErrorCode.WRONG_CONFIGURATION).setCreative(adCreative).setStackTrace(Log.getStackTraceString(error)).build();
                    this.logEventRecorder.addEvent(build);
                    logDebug(build);
                }
            }
            // The sort fixes the waterfall order, ascending by config width; for example, widths
            // 30, 10, 20 are loaded as 10, 20, 30.
            Collections.sort(arrayList, new Comparator<RewardedVideoAd>() {
                @Override
                public int compare(RewardedVideoAd rewardedVideoAd, RewardedVideoAd otherRewardedVideoAd) {
                    return rewardedVideoAd.getConfig().getWidth() < otherRewardedVideoAd.getConfig().getWidth() ? -1 : 1;
                }
            });
        }
        return arrayList;
    }

    public boolean isDebugMode() {
        return this.settings.isDebugMode();
    }

    /**
     * Returns false before any load; any exception is logged as a crash and then rethrown.
     */
    public boolean isReady() {
        try {
            List<RewardedVideoAd> list = this.adapters;
            if (list != null) {
                // adapters is non-null only after loadAdapters has set currentIndex to 0, and
                // fallback raises it to at most size - 1, so the index is in range here.
                return list.get(this.currentIndex).isLoaded();
            }
            return false;
        } catch (Exception e) {
            logCrash(e);
            throw e;
        }
    }

    /**
     * An empty creative list is logged as FAILED_MAKE_AD_CONFIG and a list that yields no adapters
     * as FAILED_MAKE_ADAPTERS; both report WRONG_CONFIGURATION to the listener.
     */
    public void loadAdapters(@NonNull List<AdCreative> list) {
        // An empty creative list returns before createAdapters, so earlier adapters, index and
        // state stay as they were.
        if (list.size() == 0) {
            LogEvent build = createLogEventBuilder(FullscreenVideoLogEventBuilder.Event.FAILED_MAKE_AD_CONFIG).setErrorCode(LorlevikErrorCode.WRONG_CONFIGURATION).build();
            this.logEventRecorder.addEvent(build);
            logDebug(build);
            FullscreenVideoListener fullscreenVideoListener = this.listener;
            if (fullscreenVideoListener != null) {
                fullscreenVideoListener.onFailedToLoad(this.adUnitId, this.placementId, LorlevikErrorCode.WRONG_CONFIGURATION);
                return;
            }
            return;
        }
        List<RewardedVideoAd> createAdapters = createAdapters(list);
        // Assigned before the size check, so an empty result clears the previous adapters.
        this.adapters = createAdapters.size() == 0 ? null : createAdapters;
        // Reaching this point means either no activity was available or every creative failed to
        // build.
        if (createAdapters.size() == 0) {
            LogEvent build = createLogEventBuilder(FullscreenVideoLogEventBuilder.Event.FAILED_MAKE_ADAPTERS).setErrorCode(LorlevikErrorCode.WRONG_CONFIGURATION).build();
            this.logEventRecorder.addEvent(build);
            logDebug(build);
            FullscreenVideoListener fullscreenVideoListener = this.listener;
            if (fullscreenVideoListener != null) {
                fullscreenVideoListener.onFailedToLoad(this.adUnitId, this.placementId, LorlevikErrorCode.WRONG_CONFIGURATION);
                return;
            }
            return;
        }
        // The index is set before loading because adapter callbacks compare themselves against
        // list.get(currentIndex).
        this.currentIndex = 0;
        // Passes this.adapters, which was just set to the non-empty list, so index 0 exists.
        loadAdapterAt(this.adapters, 0);
    }

    /**
     * Reports ILLEGAL_STATE when no activity reference is set, the activity has been collected, or
     * the list holds null at the index.
     */
    public void loadAdapterAt(@NonNull List<RewardedVideoAd> list, int index) {
        // This failure and the one below leave state and currentIndex unchanged, and nothing is
        // logged for them.
        if (this.activityRef == null) {
            FullscreenVideoListener fullscreenVideoListener = this.listener;
            if (fullscreenVideoListener != null) {
                fullscreenVideoListener.onFailedToLoad(this.adUnitId, this.placementId, LorlevikErrorCode.ILLEGAL_STATE);
                return;
            }
            return;
        }
        // The index comes from the caller; loadAdapters passes 0 and onFailedToLoad2 passes the
        // already advanced currentIndex.
        RewardedVideoAd rewardedVideoAd = list.get(index);
        Activity activity = this.activityRef.get();
        if (rewardedVideoAd == null || activity == null) {
            FullscreenVideoListener fullscreenVideoListener = this.listener;
            if (fullscreenVideoListener != null) {
                fullscreenVideoListener.onFailedToLoad(this.adUnitId, this.placementId, LorlevikErrorCode.ILLEGAL_STATE);
                return;
            }
            return;
        }
        // LOADING is set before load() so a load result the adapter delivers during that call
        // still passes the LOADING check. In that case its READY or FAILED_READY event is recorded
        // before REQUEST_ADNW.
        this.state = FullscreenState.LOADING;
        rewardedVideoAd.load(activity);
        LogEvent build = createLogEventBuilder(FullscreenVideoLogEventBuilder.Event.REQUEST_ADNW).setCreative(rewardedVideoAd.getConfig()).setAdapter(rewardedVideoAd).build();
        this.logEventRecorder.addEvent(build);
        logDebug(build);
    }

    @Override
    public void onClicked(RewardedVideoAd rewardedVideoAd) {
        // Clicks count only while playing; exceptions here are logged and not rethrown.
        try {
            if (this.state == FullscreenState.PLAY) {
                List<RewardedVideoAd> list = this.adapters;
                // Identity comparison (==), not equals, ties the event to the exact adapter
                // instance at currentIndex.
                if (list != null && rewardedVideoAd == list.get(this.currentIndex)) {
                    LogEvent build = createLogEventBuilder(FullscreenVideoLogEventBuilder.Event.CLICK).setCreative(rewardedVideoAd.getConfig()).setAdapter(rewardedVideoAd).build();
                    this.logEventRecorder.addEvent(build);
                    logDebug(build);
                    FullscreenVideoListener fullscreenVideoListener = this.listener;
                    if (fullscreenVideoListener != null) {
                        fullscreenVideoListener.onClicked(this.adUnitId, this.placementId);
                        return;
                    }
                    return;
                }
            }
        } catch (Exception e) {
            logCrash(e);
        }
    }

    /**
     * Honoured only in PLAY, so a close that arrives while still LOADED, before any start
     * callback, is ignored; unlike clicks, an exception here is rethrown after logging.
     */
    @Override
    public void onClosed(RewardedVideoAd rewardedVideoAd) {
        try {
            if (this.state == FullscreenState.PLAY) {
                List<RewardedVideoAd> list = this.adapters;
                if (list != null && rewardedVideoAd == list.get(this.currentIndex)) {
                    // Closing returns to NOT_LOADED but keeps the adapters and index, so isReady
                    // still asks the last adapter.
                    this.state = FullscreenState.NOT_LOADED;
                    LogEvent build = createLogEventBuilder(FullscreenVideoLogEventBuilder.Event.CLOSE).setCreative(rewardedVideoAd.getConfig()).setAdapter(rewardedVideoAd).build();
                    this.logEventRecorder.addEvent(build);
                    logDebug(build);
                    FullscreenVideoListener fullscreenVideoListener = this.listener;
                    if (fullscreenVideoListener != null) {
                        fullscreenVideoListener.onClosed(this.adUnitId, this.placementId);
                        return;
                    }
                    return;
                }
            }
        } catch (Exception e) {
            logCrash(e);
            throw e;
        }
    }

    /**
     * Logs FAILED_READY for the current adapter, then either moves on to the next adapter or, at
     * the last one, logs NOFILL and ends the waterfall.
     */
    @Override
    public void onFailedToLoad2(RewardedVideoAd rewardedVideoAd, LorlevikErrorCode lorlevikErrorCode, @Nullable String str, @NonNull FullscreenVideoLogEventBuilder.ExtraCreativeInfo extraCreativeInfo) {
        try {
            if (this.state == FullscreenState.LOADING) {
                List<RewardedVideoAd> list = this.adapters;
                if (list != null && rewardedVideoAd == list.get(this.currentIndex)) {
                    LogEvent build = createLogEventBuilder(FullscreenVideoLogEventBuilder.Event.FAILED_READY).setCreative(rewardedVideoAd.getConfig()).setAdapter(rewardedVideoAd).setErrorCode(lorlevikErrorCode).setAdnwErrorCode(str).setExtraCreativeInfo(extraCreativeInfo).build();
                    this.logEventRecorder.addEvent(build);
                    logDebug(build);
                    // With three adapters, failures at index 0 and 1 move on to 1 and 2; at index
                    // 2, size - 1 = 2 is <= 2, so the waterfall ends.
                    if (this.adapters.size() - 1 <= this.currentIndex) {
                        // NOT_LOADED is set before the listener runs, so a load started from
                        // inside onFailedToLoad sees a clean state.
                        this.state = FullscreenState.NOT_LOADED;
                        LogEvent noFillEvent = createLogEventBuilder(FullscreenVideoLogEventBuilder.Event.NOFILL).setCreative(rewardedVideoAd.getConfig()).setAdapter(rewardedVideoAd).setErrorCode(lorlevikErrorCode).setAdnwErrorCode(str).build();
                        this.logEventRecorder.addEvent(noFillEvent);
                        logDebug(noFillEvent);
                        FullscreenVideoListener fullscreenVideoListener = this.listener;
                        if (fullscreenVideoListener != null) {
                            // The listener gets NO_ADS, not the adapter's own error code, which is
                            // kept only in the FAILED_READY and NOFILL events.
                            fullscreenVideoListener.onFailedToLoad(this.adUnitId, this.placementId, LorlevikErrorCode.NO_ADS);
                            return;
                        }
                        return;
                    }
                    // Fall back to the next adapter in the list
                    int nextIndex = this.currentIndex + 1;
                    // currentIndex moves forward before loadAdapterAt, so even a callback
                    // delivered during the next adapter's load call matches it; state stays
                    // LOADING throughout.
                    this.currentIndex = nextIndex;
                    loadAdapterAt(this.adapters, nextIndex);
                }
            }
        } catch (Exception e) {
            logCrash(e);
            throw e;
        }
    }

    /**
     * Accepted in both LOADED and PLAY, so a failure before or after the start resets to
     * NOT_LOADED; exceptions are logged but not rethrown.
     */
    @Override
    public void onFailedToPlay2(RewardedVideoAd rewardedVideoAd, LorlevikErrorCode lorlevikErrorCode, String str, @NonNull FullscreenVideoLogEventBuilder.ExtraCreativeInfo extraCreativeInfo) {
        try {
            FullscreenState fullscreenState = this.state;
            if (fullscreenState != FullscreenState.LOADED && fullscreenState != FullscreenState.PLAY) {
                return;
            }
            List<RewardedVideoAd> list = this.adapters;
            if (list != null && rewardedVideoAd == list.get(this.currentIndex)) {
                this.state = FullscreenState.NOT_LOADED;
                LogEvent build = createLogEventBuilder(FullscreenVideoLogEventBuilder.Event.FAILED_PLAY).setCreative(rewardedVideoAd.getConfig()).setAdapter(rewardedVideoAd).setErrorCode(lorlevikErrorCode).setAdnwErrorCode(str).setExtraCreativeInfo(extraCreativeInfo).build();
                this.logEventRecorder.addEvent(build);
                logDebug(build);
                FullscreenVideoListener fullscreenVideoListener = this.listener;
                if (fullscreenVideoListener != null) {
                    // Unlike load failures, the adapter's own error code is passed through to the
                    // listener.
                    fullscreenVideoListener.onFailedToPlay(this.adUnitId, this.placementId, lorlevikErrorCode);
                }
            }
        } catch (Exception e) {
            logCrash(e);
        }
    }

    /**
     * This LOADING to LOADED move is the only one that lets onOpened and onStarted take effect.
     */
    @Override
    public void onLoaded(RewardedVideoAd rewardedVideoAd) {
        try {
            if (this.state == FullscreenState.LOADING) {
                List<RewardedVideoAd> list = this.adapters;
                if (list != null && rewardedVideoAd == list.get(this.currentIndex)) {
                    this.state = FullscreenState.LOADED;
                    LogEvent build = createLogEventBuilder(FullscreenVideoLogEventBuilder.Event.READY).setCreative(rewardedVideoAd.getConfig()).setAdapter(rewardedVideoAd).build();
                    this.logEventRecorder.addEvent(build);
                    logDebug(build);
                    FullscreenVideoListener fullscreenVideoListener = this.listener;
                    if (fullscreenVideoListener != null) {
                        fullscreenVideoListener.onLoaded(this.adUnitId, this.placementId);
                        return;
                    }
                    return;
                }
            }
        } catch (Exception e) {
            logCrash(e);
            throw e;
        }
    }

    /**
     * Not logged and not wrapped in a try block; it is forwarded only while LOADED, that is before
     * onStarted moves the state to PLAY, and it leaves the state unchanged.
     */
    @Override
    public void onOpened(RewardedVideoAd rewardedVideoAd) {
        FullscreenVideoListener fullscreenVideoListener;
        FullscreenState fullscreenState = this.state;
        if (fullscreenState != FullscreenState.LOADED || this.adapters == null || rewardedVideoAd != this.adapters.get(this.currentIndex) || (fullscreenVideoListener = this.listener) == null) {
            return;
        }
        fullscreenVideoListener.onOpened(this.adUnitId, this.placementId);
    }

    /**
     * Logged as COMPLETE and forwarded as onShouldReward; the state stays PLAY, so each matching
     * reward callback during one play is forwarded.
     */
    @Override
    public void onRewarded(RewardedVideoAd rewardedVideoAd) {
        try {
            if (this.state == FullscreenState.PLAY) {
                List<RewardedVideoAd> list = this.adapters;
                if (list != null && rewardedVideoAd == list.get(this.currentIndex)) {
                    LogEvent build = createLogEventBuilder(FullscreenVideoLogEventBuilder.Event.COMPLETE).setCreative(rewardedVideoAd.getConfig()).setAdapter(rewardedVideoAd).build();
                    this.logEventRecorder.addEvent(build);
                    logDebug(build);
                    FullscreenVideoListener fullscreenVideoListener = this.listener;
                    if (fullscreenVideoListener != null) {
                        fullscreenVideoListener.onShouldReward(this.adUnitId, this.placementId);
                        return;
                    }
                    return;
                }
            }
        } catch (Exception e) {
            logCrash(e);
            throw e;
        }
    }

    @Override
    public void onStarted(RewardedVideoAd rewardedVideoAd) {
        try {
            if (this.state == FullscreenState.LOADED) {
                List<RewardedVideoAd> list = this.adapters;
                if (list != null && rewardedVideoAd == list.get(this.currentIndex)) {
                    // PLAY is set first, so a repeated start callback fails the LOADED check and
                    // the tracking URL is sent once per play.
                    this.state = FullscreenState.PLAY;
                    // Only ADNW-format creatives send their click URL as a tracking event when
                    // playback starts; other formats skip this step.
                    if (rewardedVideoAd.getConfig().getFormat() == AdCreative.CreativeFormat.ADNW) {
                        this.adnwRegistry.getTrackingSender().sendTrackingEvent(rewardedVideoAd.getConfig().getClickUrl());
                    }
                    // START is recorded after the tracking send, so an exception from the sender
                    // skips the log event and the listener call and goes to logCrash.
                    LogEvent build = createLogEventBuilder(FullscreenVideoLogEventBuilder.Event.START).setCreative(rewardedVideoAd.getConfig()).setAdapter(rewardedVideoAd).build();
                    this.logEventRecorder.addEvent(build);
                    logDebug(build);
                    FullscreenVideoListener fullscreenVideoListener = this.listener;
                    if (fullscreenVideoListener != null) {
                        fullscreenVideoListener.onStarted(this.adUnitId, this.placementId);
                        return;
                    }
                    return;
                }
            }
        } catch (Exception e) {
            logCrash(e);
        }
    }

    /**
     * The state is not checked here: once adapters exist, show is called on the current adapter,
     * and onStarted confirms the start. NOT_READY means no load was ever attempted; a missing or
     * collected activity gives ILLEGAL_STATE.
     */
    public void play() {
        Activity activity;
        try {
            // adapters is null before any load and after a load that built no adapters; both cases
            // report NOT_READY.
            if (this.adapters == null) {
                FullscreenVideoListener fullscreenVideoListener = this.listener;
                if (fullscreenVideoListener != null) {
                    fullscreenVideoListener.onFailedToPlay(this.adUnitId, this.placementId, LorlevikErrorCode.NOT_READY);
                    return;
                }
                return;
            }
            WeakReference<Activity> weakReference = this.activityRef;
            if (weakReference == null) {
                FullscreenVideoListener fullscreenVideoListener = this.listener;
                if (fullscreenVideoListener != null) {
                    fullscreenVideoListener.onFailedToPlay(this.adUnitId, this.placementId, LorlevikErrorCode.ILLEGAL_STATE);
                    return;
                }
                return;
            }
            if (weakReference != null && (activity = weakReference.get()) != null) {
                // isLoaded is not consulted here, so callers that want to avoid a failed show
                // check isReady first; the outcome arrives through onStarted or onFailedToPlay2.
                this.adapters.get(this.currentIndex).show(activity);
                return;
            }
            // Reached when the reference exists but its activity has been collected.
            FullscreenVideoListener fullscreenVideoListener = this.listener;
            if (fullscreenVideoListener != null) {
                fullscreenVideoListener.onFailedToPlay(this.adUnitId, this.placementId, LorlevikErrorCode.ILLEGAL_STATE);
            }
        } catch (Exception e) {
            logCrash(e);
            throw e;
        }
    }

    /**
     * Only a weak reference is kept, so the activity is not held alive; once it is collected,
     * later loads and plays report ILLEGAL_STATE.
     */
    public void setActivity(@NonNull Activity activity) {
        // A new WeakReference is wrapped at every call and replaces any earlier one.
        setActivityRef(new WeakReference<Activity>(activity));
    }

    /**
     * Passing null clears the reference, and load or play then report ILLEGAL_STATE.
     */
    public void setActivityRef(@Nullable WeakReference<Activity> weakReference) {
        // Read later by createAdapters, loadAdapterAt and play, so a change takes effect at their
        // next call and not for work already in progress.
        this.activityRef = weakReference;
    }
}
