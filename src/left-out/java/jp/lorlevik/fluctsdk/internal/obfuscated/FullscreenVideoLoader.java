/*
 * Requests a fullscreen video ad for one group and unit ID pair, reports the outcome to a
 * LoadListener and logs each step as an event. load rejects child-directed targeting up front;
 * otherwise it builds an AdRequestTask through the AdRequestBuilder and runs it. The task's
 * callback stores the advertising info. On error it maps the error to an error code; on success
 * handleAdResponse parses the creatives with CreativeResponseParser. Call setListener before load
 * so that results are delivered. advertisingInfo is shared state: the callbacks set it, and every
 * later event and listener call carries it.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.lorlevik.fluctsdk.ChildDirectedConfigs;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.shared.AdNetwork;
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

import org.json.JSONException;
import org.json.JSONObject;

import static jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder.Event.CRASH;
import static jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder.Event.CREATIVE_PARSE_ERROR;
import static jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder.Event.FAILED_MAKE_AD_CONFIG;
import static jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder.Event.FAILED_REQUEST;
import static jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder.Event.INIT;
import static jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder.Event.NO_CONTENT;
import static jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder.Event.REQUEST_LORLEVIK;

public class FullscreenVideoLoader {
    @NonNull
    private final FullscreenVideoSettings settings;

    @NonNull
    private final LogEventDataProvider dataProvider;

    @NonNull
    private final LogEventRecorder logRecorder;

    @NonNull
    private AdRequestBuilder requestBuilder;

    @NonNull
    private final List<AdParser> configs;

    @NonNull
    private final String groupId;

    @NonNull
    private final String unitId;

    /**
     * Every event built by createEventBuilder uses this REWARDED endpoint type, whatever the
     * creative's class.
     */
    private static final FullscreenVideoLogEventBuilder.EndpointType endpointType = FullscreenVideoLogEventBuilder.EndpointType.REWARDED;

    @Nullable
    private LoadListener listener;

    /**
     * Stays null until a request callback runs, so the INIT event and the child-directed failure
     * carry no advertising info.
     */
    @Nullable
    private AdvertisingInfo advertisingInfo;

    public FullscreenVideoLoader(@NonNull String groupId,
                                 @NonNull String unitId,
                                 @NonNull FullscreenVideoSettings settings,
                                 @NonNull LogEventDataProvider dataProvider,
                                 @NonNull LogEventRecorder logRecorder,
                                 @NonNull AdRequestBuilder requestBuilder,
                                 @NonNull List<AdParser> configs
    ) {
        // Delegates with the process-wide GlobalFlag instance, so only the first loader built
        // while that flag is enabled logs INIT.
        this(groupId, unitId, settings, dataProvider, logRecorder, requestBuilder, configs, GlobalFlag.getInstance());
    }

    public FullscreenVideoLoader(@NonNull String groupId,
                                 @NonNull String unitId,
                                 @NonNull FullscreenVideoSettings settings,
                                 @NonNull LogEventDataProvider dataProvider,
                                 @NonNull LogEventRecorder logRecorder,
                                 @NonNull AdRequestBuilder requestBuilder,
                                 @NonNull List<AdParser> configs,
                                 @NonNull GlobalFlag globalFlag
    ) {
        this.groupId = groupId;
        this.unitId = unitId;
        this.settings = settings;
        this.dataProvider = dataProvider;
        this.logRecorder = logRecorder;
        this.configs = configs;
        this.requestBuilder = requestBuilder;

        // The flag is switched off before logging, so the INIT event with the network activation
        // statuses is recorded once per enabled flag, not once per loader.
        if (globalFlag.isEnabled()) {
            globalFlag.setEnabled(false);

            logRecorder.addEvent(
                    createEventBuilder(INIT)
                            .setActivations(settings.getAdNetworkStatus())
                            .build()
            );
        }
    }

    private void handleAdResponse(AdResponse2 response) {

        // Rebuilt on each response. The allowed names are every non-null rewarded video and video
        // interstitial class name across all AdNetwork values, and the set merges duplicates.
        Set<String> validClassNames = new HashSet<>();
        for (AdNetwork network: AdNetwork.values()) {
            if (network.getRewardedVideoClassName() != null) {
                validClassNames.add(network.getRewardedVideoClassName());
            }

            if (network.getVideoInterstitialClassName() != null) {
                validClassNames.add(network.getVideoInterstitialClassName());
            }
        }

        CreativeResponseParser responseParser = new CreativeResponseParser(settings, configs, validClassNames);
        // Failures of single creatives are logged as CREATIVE_PARSE_ERROR but do not fail the
        // load. Only a failure of the whole body or an empty result reaches onFailed.
        responseParser.setErrorListener(new CreativeResponseParser.ParseErrorListener() {
            @Override
            public void onParseError(@Nullable JSONObject creativeJson, Exception e) {
                LogEvent event = createEventBuilder(CREATIVE_PARSE_ERROR)
                        .setErrorCode(LorlevikErrorCode.WRONG_CONFIGURATION)
                        .setCreativeJson(creativeJson)
                        .setStackTrace(Log.getStackTraceString(e))
                        .build();

                logRecorder.addEvent(event);
                logDebugEvent(event);
            }
        });

        List<AdCreative> creatives;
        try {
            // A body that is not a JSON object with a "creatives" array ends up in this catch and
            // is reported as WRONG_CONFIGURATION.
            creatives = responseParser.parseResponse(response.getBody());
        } catch (JSONException e) {
            LogEvent event = createEventBuilder(FAILED_MAKE_AD_CONFIG)
                    .setErrorCode(LorlevikErrorCode.WRONG_CONFIGURATION)
                    .setStackTrace(Log.getStackTraceString(e))
                    .build();

            logRecorder.addEvent(event);
            logDebugEvent(event);

            if (listener != null) {
                listener.onFailed(groupId, unitId, LorlevikErrorCode.WRONG_CONFIGURATION, advertisingInfo);
            }
            return;
        }

        // The list is empty when every creative was rejected, failed to parse or belongs to an
        // inactive network. This case is reported with the same error code as a malformed body,
        // but without a stack trace.
        if (creatives.size() == 0) {
            LogEvent event = createEventBuilder(FAILED_MAKE_AD_CONFIG)
                    .setErrorCode(LorlevikErrorCode.WRONG_CONFIGURATION)
                    .build();

            logRecorder.addEvent(event);
            logDebugEvent(event);

            if (listener != null) {
                listener.onFailed(groupId, unitId, LorlevikErrorCode.WRONG_CONFIGURATION, advertisingInfo);
            }
            return;
        }

        // Only the first creative is logged in REQUEST_LORLEVIK, but the listener receives the
        // whole list in response order.
        AdCreative creative = creatives.get(0);

        LogEvent event = createEventBuilder(REQUEST_LORLEVIK)
                .setCreative(creative)
                .build();
        logRecorder.addEvent(event);
        logDebugEvent(event);

        if (listener != null) {
            listener.onSucceeded(groupId, unitId, creatives, advertisingInfo);
        }
    }

    public void load(@Nullable LorlevikAdRequestTargeting targeting, @NonNull Context context, @NonNull AdIdClient.Result clientResult) {
        // Child-directed targeting fails at once with NO_ADS_FOR_CHILD_USERS and no request is
        // built; a null targeting skips this check.
        if (targeting != null && ChildDirectedConfigs.isChildForCOPPAOrGDPR(targeting.getChildDirectedConfigs())) {
            assert listener != null;
            listener.onFailed(groupId, unitId, LorlevikErrorCode.NO_ADS_FOR_CHILD_USERS, advertisingInfo);
            return;
        }

        // Anything thrown while building, wiring or starting the task is logged as CRASH and then
        // rethrown, so the caller still sees it.
        try {
            AdRequestTask task = requestBuilder.loadAd(context, new MediaId(groupId, unitId), targeting, clientResult);

            task.setListener(new AdRequestTask.AdRequestCallback() {
                @Override
                public void onError(@Nullable AdResponse2 response,
                                    @Nullable Exception exception,
                                    @NonNull AdRequestTask.AdvertisingInfoHolder advertisingInfoHolder) {
                    // Stored before the event is built, so createEventBuilder attaches this
                    // advertising info to this event and to later ones.
                    advertisingInfo = advertisingInfoHolder.getAdvertisingInfo();
                    LorlevikErrorCode errorCode = LorlevikErrorMapper.toErrorCode(response, exception);
                    FullscreenVideoLogEventBuilder.Event errorEvent;
                    // Only NO_ADS is logged as NO_CONTENT; every other error code counts as
                    // FAILED_REQUEST.
                    if (errorCode == LorlevikErrorCode.NO_ADS) {
                        errorEvent = NO_CONTENT;
                    } else {
                        errorEvent = FAILED_REQUEST;
                    }

                    LogEventBuilder builder = createEventBuilder(errorEvent)
                            .setErrorCode(errorCode);
                    if (exception != null) {
                        // The exception's toString text, which is its class name and message, is
                        // kept as the network error code.
                        builder.setAdnwErrorCode(exception.toString());
                    }

                    LogEvent event = builder.build();
                    logRecorder.addEvent(event);
                    logDebugEvent(event);

                    if (listener != null) {
                        listener.onFailed(groupId, unitId, errorCode, advertisingInfo);
                    }
                }

                @Override
                public void onSuccess(AdResponse2 response, AdRequestTask.AdvertisingInfoHolder advertisingInfoHolder) {
                    // Exceptions from handleAdResponse, including those thrown by the listener's
                    // callbacks, are logged as CRASH and rethrown from onSuccess.
                    try {
                        advertisingInfo = advertisingInfoHolder.getAdvertisingInfo();
                        handleAdResponse(response);
                    } catch (Exception e) {
                        recordCrash(e);
                        throw e;
                    }
                }
            });

            task.execute();
        } catch (Exception e) {
            recordCrash(e);
            throw e;
        }
    }

    /**
     * Each event carries the media ID, the data provider, the shared LatencyManager and
     * advertisingInfo as it is at build time, so events built before any response have no
     * advertising info.
     */
    private FullscreenVideoLogEventBuilder createEventBuilder(@NonNull FullscreenVideoLogEventBuilder.Event event) {
        return new FullscreenVideoLogEventBuilder(endpointType, event)
                .setMediaId(new MediaId(groupId, unitId))
                .setDataProvider(dataProvider)
                .setAdInfo(advertisingInfo)
                .setLatencyManager(LatencyManager.getInstance());
    }

    private void logDebugEvent(@NonNull LogEvent event) {
        // Events always go to logRecorder; the logcat copy appears only when the settings report
        // debug mode.
        if (!isDebugMode()) {
            return;
        }

        Log.d("[LorlevikSDK]", event.logMessage());
    }

    public boolean isDebugMode() {
        return settings.isDebugMode();
    }

    private void recordCrash(@NonNull Exception e) {
        LogEvent event = createEventBuilder(CRASH)
                .setStackTrace(Log.getStackTraceString(e))
                .build();
        logRecorder.addEvent(event);
        logDebugEvent(event);
    }

    public void setListener(@Nullable LoadListener listener) {
        this.listener = listener;
    }

    /**
     * onSucceeded is called only with a non-empty list; onFailed receives the mapped error code
     * and whatever advertising info has been stored.
     */
    public interface LoadListener {
        void onSucceeded(String groupId, String unitId, List<AdCreative> creatives, @Nullable AdvertisingInfo advertisingInfo);
        void onFailed(String groupId, String unitId, LorlevikErrorCode errorCode, @Nullable AdvertisingInfo advertisingInfo);
    }
}
