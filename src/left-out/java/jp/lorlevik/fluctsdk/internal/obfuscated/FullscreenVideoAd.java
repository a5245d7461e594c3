/*
 * Drives one rewarded video load and playback for a media id and unit id pair. startLoad sends an
 * AdRequestTask. Its successful response is parsed into creatives, which become RewardedVideoAd
 * adapters sorted by width and tried one after another until one reports loaded. Adapter callbacks
 * arrive through the AdEventListener methods and move LoadState through NOT_LOADED, LOADING,
 * LOADED and PLAY, then back to NOT_LOADED. Each step is recorded as a log event and forwarded to
 * the AdListener. setActivity must come before startLoad because the request needs the context
 * taken from it, and destroy is final.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.shared.AdNetwork;
import jp.lorlevik.fluctsdk.shared.AdnetworkCreativeParseException;
import jp.lorlevik.fluctsdk.shared.AdvertisingInfo;
import jp.lorlevik.fluctsdk.shared.MediaId;
import jp.lorlevik.fluctsdk.shared.adid.AdIdClient;
import jp.lorlevik.fluctsdk.shared.fullscreenads.FullscreenVideoSettings;
import jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder;
import jp.lorlevik.fluctsdk.shared.logevent.LatencyManager;
import jp.lorlevik.fluctsdk.shared.logevent.LogEvent;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventBuilder;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventDataProvider;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventRecorder;
import jp.lorlevik.fluctsdk.shared.network.AdEventTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class FullscreenVideoAd implements RewardedVideoAd.AdEventListener {
    /**
     * Every event built by createEventBuilder uses this REWARDED endpoint type.
     */
    private static final FullscreenVideoLogEventBuilder.EndpointType endpointType =
            FullscreenVideoLogEventBuilder.EndpointType.REWARDED;
    /**
     * Shared by all instances: the hashCode of the first validated settings is kept and later
     * settings are compared against it.
     */
    @Nullable
    public static Integer settingsHash = null;

    /**
     * Application context of the last Activity passed to setActivity; null before that and after
     * destroy, and startLoad refuses to run without it.
     */
    @Nullable
    private Context context;

    public boolean isDebugMode() {
        return settings.isDebugMode();
    }

    public boolean isTestMode() {
        return settings.isTestMode();
    }

    /**
     * Records only the first hash; later calls leave it unchanged.
     */
    private static void storeSettingsHash(@NonNull final FullscreenVideoSettings settings) {
        if (settingsHash == null) {
            settingsHash = settings.hashCode();
        }
    }

    /**
     * Does nothing in release builds. Otherwise, once a hash is stored, different settings throw;
     * for example, a stored 42 against an actual 7 raises IllegalArgumentException.
     */
    private static void checkSettingsConsistency(@NonNull final FullscreenVideoSettings settings) {
        final boolean isReleaseBuild = BuildFlags.isRelease;
        if (!isReleaseBuild && settingsHash != null) {
            final int expected = settingsHash;
            final int actual = settings.hashCode();
            if (expected != actual) {
                throw new IllegalArgumentException(
                        String.format(Locale.ROOT, "Different settings are not allowed. Expected hashCode is %d, Actual is %d.",
                                settingsHash, actual)
                );
            }
        }
    }

    /**
     * Checking before storing means the first call always passes, and the stored hash stays that
     * of the first settings.
     */
    public static void validateSettings(@NonNull final FullscreenVideoSettings settings) {
        checkSettingsConsistency(settings);
        storeSettingsHash(settings);
    }

    public enum LoadState {NOT_LOADED, LOADING, LOADED, PLAY}

    private final String mediaId;
    private final String unitId;
    @NonNull
    private final FullscreenVideoSettings settings;
    private final LogEventDataProvider dataProvider;
    private final LogEventRecorder logRecorder;
    /**
     * AdParser list handed to CreativeResponseParser; in loadCreatives a local List<AdCreative> of
     * the same name hides this field.
     */
    private final List<AdParser> creatives;
    @Nullable
    private AdListener listener;

    @Nullable
    private Long requestTime;
    @Nullable
    private AdvertisingInfo advertisingInfo;

    /**
     * Guards every callback: each adapter event is acted on only in the states it expects.
     */
    private LoadState state;

    /**
     * Null until a response has been parsed; adapterIndex points at the adapter currently loading
     * or loaded.
     */
    @Nullable
    private List<RewardedVideoAd> adapters;
    private int adapterIndex;
    /**
     * Once true, public methods and callbacks return immediately.
     */
    private boolean destroyed = false;

    @NonNull
    private AdRequestBuilder adapterFactory;

    @NonNull
    private final RewardedVideoAd.CustomEventFactory adapterFactoryCallback;

    @Nullable
    private LorlevikAdRequestTargeting targeting;

    /**
     * Uses the shared GlobalFlag and a reflective adapter factory; the second constructor accepts
     * both as parameters.
     */
    public FullscreenVideoAd(@NonNull final String mediaId,
                             @NonNull final String unitId,
                             @NonNull final FullscreenVideoSettings settings,
                             final LogEventDataProvider logEventDataProvider,
                             final LogEventRecorder logEventRecorder,
                             final AdRequestBuilder adapterFactory,
                             final List<AdParser> creatives
    ) {
        this(mediaId, unitId, settings, logEventDataProvider, logEventRecorder, adapterFactory, creatives, GlobalFlag.getInstance(), new RewardedVideoAd.ReflectiveCustomEventFactory());
    }

    public FullscreenVideoAd(@NonNull final String mediaId,
                             @NonNull final String unitId,
                             @NonNull final FullscreenVideoSettings settings,
                             final LogEventDataProvider logEventDataProvider,
                             final LogEventRecorder logEventRecorder,
                             final AdRequestBuilder adapterFactory,
                             final List<AdParser> creatives,
                             final GlobalFlag globalInitLog,
                             @NonNull final RewardedVideoAd.CustomEventFactory customEventFactory
    ) {
        this.mediaId = mediaId;
        this.unitId = unitId;
        this.settings = settings;
        dataProvider = logEventDataProvider;
        logRecorder = logEventRecorder;
        // -1 means no adapter is current until loadCreatives sets it to 0.
        adapterIndex = -1;
        state = LoadState.NOT_LOADED;
        this.creatives = creatives;
        this.adapterFactory = adapterFactory;
        adapterFactoryCallback = customEventFactory;

        // add init log only first created.
        if (globalInitLog.isEnabled()) {
            // The shared flag is cleared before logging, so only the first instance built while it
            // is enabled records the INIT event with the ad network activations.
            globalInitLog.setEnabled(false);
            logRecorder.addEvent(
                    createEventBuilder(FullscreenVideoLogEventBuilder.Event.INIT)
                            .setActivations(settings.getAdNetworkStatus())
                            .build()
            );
        }
    }

    /**
     * Receives the ad request result; after destroy both callbacks do nothing.
     */
    final AdRequestTask.AdRequestCallback loaderListener = new AdRequestTask.AdRequestCallback() {
        @Override
        public void onSuccess(final AdResponse2 response, final AdRequestTask.AdvertisingInfoHolder advertisingInfo) {
            if (destroyed) {
                return;
            }

            try {
                // Stored before parsing so that events logged by loadCreatives already carry the
                // advertising info.
                FullscreenVideoAd.this.advertisingInfo = advertisingInfo.getAdvertisingInfo();
                loadCreatives(response);
            } catch (final Exception e) {
                // Any failure is recorded as a CRASH event and then rethrown to the caller.
                recordCrash(e);
                throw e;
            }
        }

        @Override
        public void onError(
                @Nullable final AdResponse2 response,
                @Nullable final Exception exception,
                @NonNull final AdRequestTask.AdvertisingInfoHolder advertisingInfo
        ) {
            if (destroyed) {
                return;
            }

            // Back to NOT_LOADED so that startLoad can run again.
            state = LoadState.NOT_LOADED;
            FullscreenVideoAd.this.advertisingInfo = advertisingInfo.getAdvertisingInfo();

            final LorlevikErrorCode errorCode = LorlevikErrorMapper.toErrorCode(response, exception);
            // Only NO_ADS is logged as NO_CONTENT; every other error code becomes FAILED_REQUEST.
            final FullscreenVideoLogEventBuilder.Event errorEvent = errorCode == LorlevikErrorCode.NO_ADS
                    ? FullscreenVideoLogEventBuilder.Event.NO_CONTENT
                    : FullscreenVideoLogEventBuilder.Event.FAILED_REQUEST;

            final LogEventBuilder logEventBuilder = createEventBuilder(errorEvent).setErrorCode(errorCode);
            if (exception != null) {
                logEventBuilder.setAdnwErrorCode(exception.toString());
            }
            final LogEvent event = logEventBuilder.build();
            logRecorder.addEvent(event);
            logDebug(event);

            if (listener != null) {
                listener.onFailedToLoad(mediaId, unitId, errorCode);
            }
        }
    };

    /**
     * Called by the parser for a creative it cannot read; it logs the creative JSON and stack
     * trace but changes neither state nor listener.
     */
    final CreativeResponseParser.ParseErrorListener creativeParseListener = new CreativeResponseParser.ParseErrorListener() {
        @Override
        public void onParseError(@Nullable final JSONObject creative, final Exception e) {
            if (destroyed) {
                return;
            }

            final LogEvent event = createEventBuilder(FullscreenVideoLogEventBuilder.Event.CREATIVE_PARSE_ERROR)
                    .setErrorCode(LorlevikErrorCode.WRONG_CONFIGURATION)
                    .setCreativeJson(creative)
                    .setStackTrace(Log.getStackTraceString(e))
                    .build();
            logRecorder.addEvent(event);
            logDebug(event);
        }
    };

    /**
     * Runs only from NOT_LOADED, and calls in any other state are silently ignored. Without a
     * context from setActivity it throws IllegalStateException, which is caught, resets the state,
     * is recorded as a crash and is rethrown.
     */
    public void startLoad(@Nullable final LorlevikAdRequestTargeting targeting, @NonNull final AdIdClient.Result adIdResult) {
        if (destroyed) {
            return;
        }

        try {
            if (state != LoadState.NOT_LOADED) {
                return;
            }
            // LOADING is set before the request so that a repeated call while it is in flight
            // returns early.
            state = LoadState.LOADING;
            this.targeting = targeting;
            requestTime = System.currentTimeMillis();
            if (null == context) {
                throw new IllegalStateException("Anomaly state detected!");
            }
            final AdRequestTask task = adapterFactory.loadAd(context, new MediaId(mediaId, unitId),
                    this.targeting, adIdResult);
            // The listener is set before execute so the result cannot arrive unobserved.
            task.setListener(loaderListener);
            task.execute();
        } catch (final Exception e) {
            state = LoadState.NOT_LOADED;
            recordCrash(e);
            throw e;
        }
    }

    /**
     * Each of the three failure paths below resets to NOT_LOADED, logs an event with
     * WRONG_CONFIGURATION and reports that code to the listener. Otherwise the first adapter is
     * started and the rest wait for its result.
     */
    private void loadCreatives(final AdResponse2 response) {
        // adapter class names of all known ad networks
        final HashSet<String> adapterClassNames = new HashSet<>();
        for (AdNetwork an : AdNetwork.values()) {
            if (an.getRewardedVideoClassName() != null) {
                adapterClassNames.add(an.getRewardedVideoClassName());
            }
            if (an.getVideoInterstitialClassName() != null) {
                adapterClassNames.add(an.getVideoInterstitialClassName());
            }
        }

        // The class names gathered above go to the parser together with the settings and the
        // AdParser list.
        final CreativeResponseParser parser = new CreativeResponseParser(settings, creatives, adapterClassNames);
        parser.setErrorListener(creativeParseListener);
        final List<AdCreative> creatives;
        try {
            creatives = parser.parseResponse(response.getBody());
        } catch (final JSONException e) {
            state = LoadState.NOT_LOADED;
            final LogEvent event = createEventBuilder(
                    FullscreenVideoLogEventBuilder.Event.FAILED_MAKE_AD_CONFIG
            ).setErrorCode(LorlevikErrorCode.WRONG_CONFIGURATION)
                .setStackTrace(Log.getStackTraceString(e))
                .build();

            logRecorder.addEvent(event);
            logDebug(event);

            if (listener != null)
                listener.onFailedToLoad(mediaId, unitId, LorlevikErrorCode.WRONG_CONFIGURATION);
            return;
        }

        // A response that parses but yields no creatives is treated as a configuration failure.
        if (creatives.size() == 0) {
            state = LoadState.NOT_LOADED;
            final LogEvent event = createEventBuilder(
                    FullscreenVideoLogEventBuilder.Event.FAILED_MAKE_AD_CONFIG
            ).setErrorCode(LorlevikErrorCode.WRONG_CONFIGURATION)
                .build();

            logRecorder.addEvent(event);
            logDebug(event);

            if (listener != null)
                listener.onFailedToLoad(mediaId, unitId, LorlevikErrorCode.WRONG_CONFIGURATION);
            return;
        }

        // This can be shorter than the creative list, because createAdapters drops creatives whose
        // adapter could not be built.
        adapters = createAdapters(creatives);
        if (adapters.size() == 0) {
            state = LoadState.NOT_LOADED;
            final LogEvent event = createEventBuilder(
                    FullscreenVideoLogEventBuilder.Event.FAILED_MAKE_ADAPTERS
            ).setErrorCode(LorlevikErrorCode.WRONG_CONFIGURATION)
                .build();

            logRecorder.addEvent(event);
            logDebug(event);

            if (listener != null)
                listener.onFailedToLoad(mediaId, unitId, LorlevikErrorCode.WRONG_CONFIGURATION);
            return;
        }
        // adapters is assigned before this index is set; isAdReady and play only read the index
        // when adapters is non-empty.
        adapterIndex = 0;
        final RewardedVideoAd adapter = adapters.get(adapterIndex);
        // REQUEST_LORLEVIK is logged once per load. Each adapter attempt logs its own REQUEST_ADNW in
        // startAdapter.
        final LogEvent event = createEventBuilder(FullscreenVideoLogEventBuilder.Event.REQUEST_LORLEVIK)
                .setAdapter(adapter)
                .setCreative(adapter.getConfig())
                .build();

        logRecorder.addEvent(event);
        logDebug(event);

        startAdapter(adapters, adapterIndex);
    }

    /**
     * Builds one adapter per creative with the current Activity, which may be null here. A
     * creative whose adapter throws is logged as CREATIVE_PARSE_ERROR and skipped, so one bad
     * creative does not stop the others.
     */
    public List<RewardedVideoAd> createAdapters(final List<AdCreative> creatives) {
        final List<RewardedVideoAd> createdAdapters = new ArrayList<>();

        for (final AdCreative adCreative : creatives) {
            try {
                RewardedVideoAd adapter = new RewardedVideoAd(
                        adCreative,
                        activityRef.get(),
                        settings.isTestMode(),
                        settings.isDebugMode(),
                        this,
                        this.targeting,
                        settings,
                        adapterFactoryCallback
                );
                createdAdapters.add(adapter);
            } catch (Throwable e) {
                // A reflective constructor wraps its failure, so it is unwrapped here to let the
                // real exception type choose the error code.
                if (e instanceof InvocationTargetException) {
                    e = ((InvocationTargetException)e).getTargetException();
                }
                final LogEvent errorEvent;
                // AdnetworkCreativeParseException carries its own error code; any other failure is
                // logged as WRONG_CONFIGURATION.
                if (e instanceof AdnetworkCreativeParseException) {
                    errorEvent = createEventBuilder(FullscreenVideoLogEventBuilder.Event.CREATIVE_PARSE_ERROR)
                            .setErrorCode(((AdnetworkCreativeParseException) e).errorCode)
                            .setCreative(adCreative)
                            .setStackTrace(Log.getStackTraceString(e))
                            .build();
                } else {
                    errorEvent = createEventBuilder(FullscreenVideoLogEventBuilder.Event.CREATIVE_PARSE_ERROR)
                            .setErrorCode(LorlevikErrorCode.WRONG_CONFIGURATION)
                            .setCreative(adCreative)
                            .setStackTrace(Log.getStackTraceString(e))
                            .build();
                }
                logRecorder.addEvent(errorEvent);
                logDebug(errorEvent);
            }
        }

        // ascending by the creative's width; adapters are then loaded in this order
        Collections.sort(createdAdapters, new Comparator<RewardedVideoAd>() {
            @Override
            public int compare(RewardedVideoAd o1, RewardedVideoAd o2) {
                // Only widths are compared; for example, widths 320, 480 and 300 end up ordered
                // 300, 320, 480.
                final int o1Area = o1.getConfig().getWidth();
                final int o2Area = o2.getConfig().getWidth();

                return o1Area < o2Area ? -1 : 1;
            }
        });

        return createdAdapters;
    }

    /**
     * Starts loading the adapter at index; the outcome arrives later through onLoaded2 or
     * onFailedToLoad2. If the Activity has been collected, the load ends in NOT_LOADED with
     * ILLEGAL_STATE.
     */
    public void startAdapter(final List<RewardedVideoAd> adapters, final int index) {
        if (destroyed) {
            return;
        }

        final RewardedVideoAd adapter = adapters.get(index);

        final Activity activity = activityRef.get();
        if (adapter == null || activity == null) {
            state = LoadState.NOT_LOADED;

            if (listener != null)
                listener.onFailedToLoad(mediaId, unitId, LorlevikErrorCode.ILLEGAL_STATE);
            return;
        }

        // REQUEST_ADNW is logged after load returns, once per adapter attempt.
        adapter.load(activity);

        final LogEvent event = createEventBuilder(FullscreenVideoLogEventBuilder.Event.REQUEST_ADNW)
                .setCreative(adapter.getConfig())
                .setAdapter(adapter)
                .build();
        logRecorder.addEvent(event);
        logDebug(event);
    }

    /**
     * Reports only on the current adapter, not on the others in the list.
     */
    public boolean isAdReady() {
        if (destroyed) {
            return false;
        }

        try {
            return adapters != null && !adapters.isEmpty() && adapters.get(adapterIndex).isLoaded();
        } catch (final Exception e) {
            recordCrash(e);
            throw e;
        }
    }

    /**
     * The state is not checked here; the current adapter is shown and the outcome comes back
     * through onStarted2 or onFailedToPlay2. Without adapters the listener gets NOT_READY, and
     * without an Activity it gets ILLEGAL_STATE.
     */
    public void play() {
        if (destroyed) {
            return;
        }

        try {
            if (adapters == null || adapters.isEmpty()) {
                if (listener != null) {
                    listener.onFailedToPlay(mediaId, unitId, LorlevikErrorCode.NOT_READY);
                }
                return;
            }

            final Activity activity = activityRef.get();
            if (activity == null) {
                if (listener != null) {
                    listener.onFailedToPlay(mediaId, unitId, LorlevikErrorCode.ILLEGAL_STATE);
                }
                return;
            }

            adapters.get(adapterIndex).show(activity);
        } catch (final Exception e) {
            recordCrash(e);
            throw e;
        }
    }

    /**
     * advertisingInfo stays null until a request result arrives, and targeting is added only when
     * startLoad received one.
     */
    private FullscreenVideoLogEventBuilder createEventBuilder(final FullscreenVideoLogEventBuilder.Event event) {
        final FullscreenVideoLogEventBuilder builder = new FullscreenVideoLogEventBuilder(endpointType, event)
                .setMediaId(new MediaId(mediaId, unitId))
                .setDataProvider(dataProvider)
                .setAdInfo(advertisingInfo)
                .setLatencyManager(LatencyManager.getInstance())
                ;

        if (targeting != null) {
            builder.setUserTargetingInfo(targeting);
        }

        return builder;
    }

    /**
     * Printed only when the settings enable debug mode; the event is recorded either way.
     */
    private void logDebug(final LogEvent event) {
        if (!isDebugMode()) {
            return;
        }

        Log.d("[LorlevikSDK]", event.logMessage());
    }

    public void setListener(final AdListener listener) {
        if (destroyed) {
            return;
        }

        this.listener = listener;
    }

    /**
     * Held weakly so that this object does not keep the Activity alive; it starts out empty.
     */
    @NonNull
    private WeakReference<Activity> activityRef = new WeakReference<>(null);

    /**
     * Passing null clears both the Activity and the context.
     */
    public void setActivity(@Nullable final Activity activity) {
        if (destroyed) {
            return;
        }
        setActivityRef(new WeakReference<>(activity));
        context = (activity != null ? activity.getApplicationContext() : null);
    }

    public void setActivityRef(final WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    /**
     * Adapters are destroyed and the listener and Activity cleared before destroyed is set,
     * because setListener and setActivity return early once it is true.
     */
    public void destroy() {
        if (adapters != null) {
            for (int i = 0; i < adapters.size(); ++i) {
                adapters.get(i).destroy();
            }
        }
        setListener(null);
        setActivity(null);
        destroyed = true;
    }

    /**
     * Accepted only from the current adapter while LOADING, so late callbacks from adapters that
     * already failed are dropped.
     */
    @Override
    public void onLoaded2(final RewardedVideoAd adapter) {
        if (destroyed) {
            return;
        }

        try {
            if (state != LoadState.LOADING || adapter != adapters.get(adapterIndex)) {
                return;
            }
            state = LoadState.LOADED;

            // Response time counts from startLoad's requestTime, so it covers the server request
            // and every adapter tried.
            final LogEvent logEvent = createEventBuilder(FullscreenVideoLogEventBuilder.Event.READY)
                    .setCreative(adapter.getConfig())
                    .setAdapter(adapter)
                    .setResponseTime(elapsedSince(requestTime))
                    .build();
            logRecorder.addEvent(logEvent);
            logDebug(logEvent);

            if (listener != null)
                listener.onLoaded(mediaId, unitId);
        } catch (final Exception e) {
            recordCrash(e);
            throw e;
        }
    }

    @Override
    public void onFailedToLoad2(
            final RewardedVideoAd adapter,
            final LorlevikErrorCode error,
            @Nullable final String adnwErrorCode,
            @NonNull final FullscreenVideoLogEventBuilder.ExtraCreativeInfo extraCreativeInfo
    ) {
        if (destroyed) {
            return;
        }

        try {
            // A failure outside LOADING, or from a non-current adapter, is ignored.
            if (state != LoadState.LOADING) {
                return;
            }
            if (adapter != adapters.get(adapterIndex)) {
                return;
            }

            final LogEvent failedReadyLogEvent = createEventBuilder(FullscreenVideoLogEventBuilder.Event.FAILED_READY)
                    .setCreative(adapter.getConfig())
                    .setAdapter(adapter)
                    .setErrorCode(error)
                    .setAdnwErrorCode(adnwErrorCode)
                    .setResponseTime(elapsedSince(requestTime))
                    .setExtraCreativeInfo(extraCreativeInfo)
                    .build();
            logRecorder.addEvent(failedReadyLogEvent);
            logDebug(failedReadyLogEvent);

            // Ends the load when the failing adapter is the last one. Example: with 3 adapters, a
            // failure at index 1 starts index 2 (2 <= 1 is false), while a failure at index 2 logs
            // NOFILL and reports NO_ADS.
            if (adapters.size() - 1 <= adapterIndex) {
                state = LoadState.NOT_LOADED;

                final LogEvent nofillLogEvent = createEventBuilder(FullscreenVideoLogEventBuilder.Event.NOFILL)
                        .setCreative(adapter.getConfig())
                        .setAdapter(adapter)
                        .setErrorCode(error)
                        .setAdnwErrorCode(adnwErrorCode)
                        .build();
                logRecorder.addEvent(nofillLogEvent);
                logDebug(nofillLogEvent);

                if (listener != null) {
                    listener.onFailedToLoad(mediaId, unitId, LorlevikErrorCode.NO_ADS);
                }
                return;
            }

            // Moves to the next adapter; state stays LOADING so its callbacks are accepted.
            ++adapterIndex;
            startAdapter(adapters, adapterIndex);
        } catch (final Exception e) {
            recordCrash(e);
            throw e;
        }
    }

    /**
     * Only forwards the event to the listener; no log event is recorded and the state is
     * unchanged.
     */
    @Override
    public void onOpened2(final RewardedVideoAd adapter) {
        if (destroyed) {
            return;
        }

        if (state != LoadState.LOADED) {
            return;
        }
        if (adapter != adapters.get(adapterIndex)) {
            return;
        }

        if (listener != null)
            listener.onOpened(mediaId, unitId);
    }

    /**
     * Moves LOADED to PLAY; later close, click and reward callbacks require PLAY. Exceptions are
     * recorded but, unlike in most other callbacks, not rethrown.
     */
    @Override
    public void onStarted2(final RewardedVideoAd adapter) {
        if (destroyed) {
            return;
        }

        try {
            if (state != LoadState.LOADED) {
                return;
            }
            if (adapter != adapters.get(adapterIndex)) {
                return;
            }
            state = LoadState.PLAY;

            // For ADNW-format creatives the creative's click URL is sent as a tracking event when
            // playback starts.
            if (adapter.getConfig().getFormat() == AdCreative.CreativeFormat.ADNW) {
                new AdEventTracker().sendTrackingEvent(adapter.getConfig().getClickUrl());
            }

            final LogEvent event = createEventBuilder(FullscreenVideoLogEventBuilder.Event.START)
                    .setCreative(adapter.getConfig())
                    .setAdapter(adapter)
                    .build();
            logRecorder.addEvent(event);
            logDebug(event);

            if (listener != null)
                listener.onStarted(mediaId, unitId);
        } catch (final Exception e) {
            recordCrash(e);
        }
    }

    /**
     * Accepted in LOADED or PLAY, and it drops back to NOT_LOADED, so another startLoad is needed
     * before showing again; exceptions are recorded, not rethrown.
     */
    @Override
    public void onFailedToPlay2(
            final RewardedVideoAd adapter,
            final LorlevikErrorCode error,
            final String adnwErrorCode,
            @NonNull final FullscreenVideoLogEventBuilder.ExtraCreativeInfo extraCreativeInfo
    ) {
        if (destroyed) {
            return;
        }

        try {
            if (state != LoadState.LOADED && state != LoadState.PLAY) {
                return;
            }
            if (adapter != adapters.get(adapterIndex)) {
                return;
            }
            state = LoadState.NOT_LOADED;

            final LogEvent event = createEventBuilder(FullscreenVideoLogEventBuilder.Event.FAILED_PLAY)
                    .setCreative(adapter.getConfig())
                    .setAdapter(adapter)
                    .setErrorCode(error)
                    .setAdnwErrorCode(adnwErrorCode)
                    .setExtraCreativeInfo(extraCreativeInfo)
                    .build();
            logRecorder.addEvent(event);
            logDebug(event);

            if (listener != null)
                listener.onFailedToPlay(mediaId, unitId, error);
        } catch (final Exception e) {
            recordCrash(e);
        }
    }

    /**
     * Ends playback by returning to NOT_LOADED, which lets startLoad run again.
     */
    @Override
    public void onClosed2(final RewardedVideoAd adapter) {
        if (destroyed) {
            return;
        }

        try {
            if (state != LoadState.PLAY) {
                return;
            }

            if (adapter != adapters.get(adapterIndex)) {
                return;
            }
            state = LoadState.NOT_LOADED;

            final LogEvent event = createEventBuilder(FullscreenVideoLogEventBuilder.Event.CLOSE)
                    .setCreative(adapter.getConfig())
                    .setAdapter(adapter)
                    .build();
            logRecorder.addEvent(event);
            logDebug(event);

            if (listener != null)
                listener.onClosed(mediaId, unitId);
        } catch (final Exception e) {
            recordCrash(e);
            throw e;
        }
    }

    /**
     * Only logs CLICK while playing; the AdListener has no click callback.
     */
    @Override
    public void onClicked2(final RewardedVideoAd adapter) {
        if (destroyed) {
            return;
        }

        try {
            if (state != LoadState.PLAY) {
                return;
            }

            if (adapter != adapters.get(adapterIndex)) {
                return;
            }

            final LogEvent event = createEventBuilder(FullscreenVideoLogEventBuilder.Event.CLICK)
                    .setCreative(adapter.getConfig())
                    .setAdapter(adapter)
                    .build();
            logRecorder.addEvent(event);
            logDebug(event);
        } catch (final Exception e) {
            recordCrash(e);
        }
    }

    /**
     * Logged as COMPLETE, and the listener is told to grant the reward; this happens only in PLAY
     * for the current adapter.
     */
    @Override
    public void onRewarded(final RewardedVideoAd adapter) {
        if (destroyed) {
            return;
        }

        try {
            if (state != LoadState.PLAY) {
                return;
            }

            if (adapter != adapters.get(adapterIndex)) {
                return;
            }

            final LogEvent event = createEventBuilder(FullscreenVideoLogEventBuilder.Event.COMPLETE)
                    .setCreative(adapter.getConfig())
                    .setAdapter(adapter)
                    .build();
            logRecorder.addEvent(event);
            logDebug(event);

            if (listener != null)
                listener.onShouldReward(mediaId, unitId);
        } catch (final Exception e) {
            recordCrash(e);
            throw e;
        }
    }

    /**
     * Builds a CRASH event carrying the stack trace; callers decide whether to rethrow.
     */
    private void recordCrash(final Exception e) {
        final LogEvent event = createEventBuilder(FullscreenVideoLogEventBuilder.Event.CRASH)
                .setStackTrace(Log.getStackTraceString(e))
                .build();
        logRecorder.addEvent(event);
        logDebug(event);
    }

    /**
     * Returns null when no request has been made. Example: requestTime 1000 and now 3500 give 2500
     * ms.
     */
    private Long elapsedSince(final Long time) {
        if (time == null) {
            return null;
        }

        return System.currentTimeMillis() - time;
    }

    /**
     * Every callback carries the media id and unit id, so one listener can serve several
     * instances.
     */
    public interface AdListener {
        void onLoaded(String mediaId, String unitId);
        void onFailedToLoad(String mediaId, String unitId, LorlevikErrorCode code);
        void onOpened(String mediaId, String unitId);
        void onStarted(String mediaId, String unitId);
        void onFailedToPlay(String mediaId, String unitId, LorlevikErrorCode code);
        void onClosed(String mediaId, String unitId);
        void onShouldReward(String mediaId, String unitId);
    }
}
