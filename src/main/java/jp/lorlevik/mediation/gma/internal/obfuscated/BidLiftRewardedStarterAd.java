/*
 * Adapts a Bid Lift rewarded video starter to the Google Mobile Ads MediationRewardedAd contract,
 * following the same parse, load and relay flow as the optimizer-based rewarded ad. The
 * constructor parses the comma-separated "parameter" server value into three placement ids, and
 * loadAd fails at once if that parse returned null. Otherwise loadAd builds targeting and settings
 * from the configuration and gives them to a BidLiftRewardedVideoStarter, together with log-event
 * helpers taken from the Activity's application context. The listener's events go to a
 * RewardedEventRelay. Its onLoad event stores the callback that later events and showAd use.
 */
package jp.lorlevik.mediation.gma.internal.obfuscated;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

import java.util.Locale;

import jp.lorlevik.fluctsdk.BidLiftFullscreenVideoStarter;
import jp.lorlevik.fluctsdk.BidLiftRewardedVideoStarter;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoSettings;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventDataProvider;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventRecorder;

/**
 * {@link MediationRewardedAd}の Bid Lift Starter 用実装
 */
public class BidLiftRewardedStarterAd
        implements
        MediationRewardedAd {

    /**
     * Read once in the constructor for the server parameter and again in loadAd for targeting,
     * context and settings.
     */
    public final MediationRewardedAdConfiguration adConfiguration;
    /**
     * Receives the invalid-parameter failure directly; the relay receives it for both load success
     * and load failure.
     */
    public final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
            loadCallback;
    /**
     * Stays null if loadAd returns early or was never called, which showAd checks before use.
     */
    @Nullable
    public BidLiftRewardedVideoStarter starter;
    /**
     * Three ids parsed from "parameter", or null when the split does not give exactly three parts.
     */
    public BidLiftPlacementIds placement;
    /**
     * Assigned only in onLoad, from the relay's return value; until then the relay is handed null
     * for every event.
     */
    public MediationRewardedAdCallback rewardCallback;
    /**
     * Holds a reference back to this ad, created before any starter event can fire.
     */
    @NonNull
    public final RewardedEventRelay relay;

    public BidLiftRewardedStarterAd(
            @NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
            @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        adConfiguration = mediationRewardedAdConfiguration;
        loadCallback = mediationAdLoadCallback;
        Bundle serverParameter = this.adConfiguration.getServerParameters();
        final String parameter = serverParameter.getString("parameter");
        // String.split drops trailing empty parts, so "1000,2000," gives two parts and therefore
        // null.
        placement = parameter != null ? LorlevikMediationUtils.parseIdTriple(parameter) : null;
        relay = new RewardedEventRelay(this);
    }

    /**
     * Must follow construction. A missing placement reports INVALID_SERVER_PARAMETER and leaves
     * starter null.
     */
    public void loadAd() {
        if (placement == null) {
            loadCallback.onFailure("LorlevikErrorCode: "+LorlevikErrorCode.INVALID_SERVER_PARAMETER);
            return;
        }

        // Unlike the optimizer variant, targeting is passed to the starter's constructor rather
        // than to load.
        final LorlevikAdRequestTargeting targeting = LorlevikMediationUtils.buildTargeting(adConfiguration);
        Activity activity = LorlevikMediationUtils.asActivity(adConfiguration.getContext());
        adConfiguration.getMediationExtras().setClassLoader(LorlevikAdRequestTargeting.class.getClassLoader());
        LorlevikRewardedVideoSettings settings = LorlevikMediationUtils.rewardedSettingsFrom(adConfiguration);

        // Created after the placement check, so the error formatting inside can read placement
        // without a null test.
        BidLiftFullscreenVideoStarter.Listener listener = new BidLiftFullscreenVideoStarter.Listener() {
            @Override
            public void onClicked() {
                relay.notifyClicked(rewardCallback);
            }

            @Override
            public void onClosed() {
                relay.notifyClosed(rewardCallback);
            }

            @Override
            public void onFailedToLoad(@Nullable String adSourceName,
                                       @NonNull LorlevikErrorCode lorlevikErrorCode) {
                // Example: group "1000", unit "2000" and error code 5 end the message with
                // "groupID: 1000, unitID: 2000, LorlevikErrorCode: 5".
                final String adError = String.format(Locale.ROOT,
                        "failed to load. groupID: %s, unitID: %s, LorlevikErrorCode: %d",
                        placement.getGroupId(), placement.getUnitId(), lorlevikErrorCode.getCode());

                relay.notifyLoadFailed(loadCallback, adError);
            }

            @Override
            public void onFailedToPlay(@Nullable String adSourceName,
                                       @NonNull LorlevikErrorCode errorCode) {
                final String adError = String.format(Locale.ROOT,
                        "failed to play. groupID: %s, unitID: %s, LorlevikErrorCode: %d",
                        placement.getGroupId(), placement.getUnitId(), errorCode.getCode());

                relay.notifyPlayFailed(rewardCallback, adError);
            }

            @Override
            public void onLoad() {
                // This listener names its load event onLoad. Storing the relay's result here lets
                // later events and showAd reach the mediation side.
                rewardCallback = relay.notifyLoaded(loadCallback);
            }

            @Override
            public void onOpened() {
                relay.notifyOpened(rewardCallback);
            }

            @Override
            public void onShouldReward() {
                relay.notifyShouldReward(rewardCallback);
            }

            @Override
            public void onStarted() {
                relay.notifyStarted(rewardCallback);
            }
        };

        // The last two arguments are per-application singletons built from the Activity's
        // application context, so activity must be an Activity here.
        starter = new BidLiftRewardedVideoStarter(placement.getGroupId(),
                placement.getUnitId(),
                placement.getBidLiftId(),
                listener,
                settings,
                targeting,
                LogEventDataProvider.getInstance(activity.getApplicationContext()),
                LogEventRecorder.getInstance(activity.getApplicationContext()));
        // Loading runs asynchronously and reports back only through the listener above.
        starter.load(activity);
    }

    @Override
    public void showAd(@NonNull Context context) {
        // Calls show only when a starter exists and reports a loaded ad; any other state produces
        // a not-ready failure on rewardCallback.
        if (starter != null && starter.isAdLoaded()) {
            starter.show(context);
            Log.d("RewardedStarter",
                    "lorlevik rewarded video is shown by bid lift");
        } else {
            final String adError = String.format(Locale.ROOT,
                    "failed to show. reward video not ready yet. groupID: %s, unitID: %s",
                    placement.getGroupId(), placement.getUnitId());
            rewardCallback.onAdFailedToShow(adError);
        }
    }
}
