/*
 * Adapts a Bid Lift rewarded video optimizer to the Google Mobile Ads MediationRewardedAd
 * contract. The constructor reads the comma-separated "parameter" server value into three
 * placement ids. loadAd then builds targeting, the Activity and the video settings from the same
 * configuration, creates a BidLiftRewardedVideoOptimizer with an anonymous listener, and starts
 * loading. Every listener event is passed to a RewardedEventRelay along with either loadCallback
 * or rewardCallback. rewardCallback is set only when onLoaded stores what the relay returns, so
 * showAd and the playback events depend on a successful load coming first.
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

import jp.lorlevik.fluctsdk.BidLiftFullscreenVideoOptimizer;
import jp.lorlevik.fluctsdk.BidLiftRewardedVideoOptimizer;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoSettings;

/**
 * {@link MediationRewardedAd}の Bid Lift 用実装
 */
public class BidLiftRewardedAd
        implements
        MediationRewardedAd {

    /**
     * Supplies the server parameters, the mediation extras, the context and the test flag, both in
     * the constructor and again in loadAd.
     */
    public final MediationRewardedAdConfiguration adConfiguration;
    /**
     * Called directly only for the invalid-parameter failure in loadAd; load success and load
     * failure reach it through relay.
     */
    public final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
            loadCallback;
    /**
     * Null until loadAd gets past the placement check; showAd tests for null before using it.
     */
    @Nullable
    public BidLiftRewardedVideoOptimizer optimizer;
    /**
     * Null when "parameter" is absent or does not split into exactly three ids, which makes loadAd
     * fail at once.
     */
    public BidLiftPlacementIds placement;
    /**
     * Null until onLoaded assigns the callback that relay.notifyLoaded returns; any event before
     * that hands null to the relay.
     */
    public MediationRewardedAdCallback rewardCallback;
    /**
     * Built in the constructor with this instance, so it already exists before any listener event
     * can arrive.
     */
    @NonNull
    public final RewardedEventRelay relay;

    public BidLiftRewardedAd(
            @NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
            @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        adConfiguration = mediationRewardedAdConfiguration;
        loadCallback = mediationAdLoadCallback;
        Bundle serverParameter = this.adConfiguration.getServerParameters();
        final String parameter = serverParameter.getString("parameter");
        // "1000,2000,3000" yields three ids, while "1000,2000" or "1000,2000,3000,4000" yields
        // null.
        placement = parameter != null ? LorlevikMediationUtils.parseIdTriple(parameter) : null;
        relay = new RewardedEventRelay(this);
    }

    /**
     * Call this after construction. With no valid placement it reports INVALID_SERVER_PARAMETER
     * through loadCallback and creates no optimizer.
     */
    public void loadAd() {
        if (placement == null) {
            loadCallback.onFailure("LorlevikErrorCode: "+LorlevikErrorCode.INVALID_SERVER_PARAMETER);
            return;
        }

        // Merges any targeting Parcelable found in the extras with the configuration's
        // child-directed, under-age and content-rating flags.
        final LorlevikAdRequestTargeting targeting = LorlevikMediationUtils.buildTargeting(adConfiguration);
        Activity activity = LorlevikMediationUtils.asActivity(adConfiguration.getContext());
        adConfiguration.getMediationExtras().setClassLoader(LorlevikAdRequestTargeting.class.getClassLoader());
        // Uses a LorlevikRewardedVideoSettings stored under "settings" in the extras, or else
        // builds one whose test mode follows isTestRequest.
        LorlevikRewardedVideoSettings settings = LorlevikMediationUtils.rewardedSettingsFrom(adConfiguration);

        // The listener is created only after the placement check, so placement is non-null in
        // every method below that reads its ids.
        BidLiftFullscreenVideoOptimizer.Listener listener = new BidLiftFullscreenVideoOptimizer.Listener() {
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
                // The ids come from placement because this callback only supplies adSourceName,
                // which the message leaves out.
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
            public void onLoaded() {
                // The returned callback is what the close, click, play and reward events and
                // showAd later report to.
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

        // The third parsed id becomes the Bid Lift id. The activity goes both to the constructor
        // and to load.
        optimizer = new BidLiftRewardedVideoOptimizer(placement.getGroupId(),
                placement.getUnitId(),
                placement.getBidLiftId(),
                listener,
                settings,
                activity);

        optimizer.load(activity, targeting);
    }

    @Override
    public void showAd(@NonNull Context context) {
        // Showing needs both a created optimizer and a loaded ad. Otherwise the not-ready message
        // goes to rewardCallback instead.
        if (optimizer != null && optimizer.isAdLoaded()) {
            optimizer.show(context);
            Log.d("RewardedOptimizer",
                    "lorlevik rewarded video is shown by bid lift");
        } else {
            final String adError = String.format(Locale.ROOT,
                    "failed to show. reward video not ready yet. groupID: %s, unitID: %s",
                    placement.getGroupId(), placement.getUnitId());
            rewardCallback.onAdFailedToShow(adError);
        }
    }
}
