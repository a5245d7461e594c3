/*
 * Adapts a lorlevik rewarded video, without Bid Lift, to the Google Mobile Ads MediationRewardedAd
 * contract. The constructor parses the comma-separated "parameter" server value into a group and
 * unit pair. loadAd gets a LorlevikRewardedVideo for that pair, registers this object as its
 * listener, and loads it with targeting built from the configuration. The listener methods pass
 * each event to a RewardedEventRelay. onLoaded stores the callback that later events and showAd
 * report to.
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

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideo;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoSettings;

/**
 * {@link MediationRewardedAd}の実装
 */
public class RewardedVideoAd
        implements
        MediationRewardedAd,
        LorlevikRewardedVideo.Listener {

    /**
     * Read in the constructor for the server parameter and in loadAd for targeting, activity and
     * settings.
     */
    public final MediationRewardedAdConfiguration adConfiguration;
    public final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback;
    /**
     * Set only by loadAd after the placement check; showAd checks for null before using it.
     */
    @Nullable
    public LorlevikRewardedVideo video;
    /**
     * Null until onLoaded stores the relay's return value; close, play and reward events before
     * that hand null to the relay.
     */
    public MediationRewardedAdCallback rewardCallback;
    /**
     * Two ids from "parameter", or null when the split does not give exactly two parts.
     */
    public BannerPlacementParams placement;
    @NonNull
    public final RewardedEventRelay relay;

    public RewardedVideoAd(
            @NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
            @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        adConfiguration = mediationRewardedAdConfiguration;
        loadCallback = mediationAdLoadCallback;
        Bundle serverParameter = this.adConfiguration.getServerParameters();
        final String parameter = serverParameter.getString("parameter");
        placement = parameter != null ? LorlevikMediationUtils.parseIdPair(parameter) : null;
        relay = new RewardedEventRelay(this);
    }

    /**
     * Call after construction. Without a placement it fails with INVALID_SERVER_PARAMETER and
     * leaves video null.
     */
    public void loadAd() {
        if (placement == null) {
            loadCallback.onFailure("LorlevikErrorCode: "+LorlevikErrorCode.INVALID_SERVER_PARAMETER);
            return;
        }

        final LorlevikAdRequestTargeting targeting = LorlevikMediationUtils.buildTargeting(adConfiguration);
        Activity activity = LorlevikMediationUtils.asActivity(adConfiguration.getContext());
        adConfiguration.getMediationExtras().setClassLoader(LorlevikAdRequestTargeting.class.getClassLoader());
        LorlevikRewardedVideoSettings settings = LorlevikMediationUtils.rewardedSettingsFrom(adConfiguration);

        // getInstance is keyed by group and unit ids and also receives the activity and the
        // settings.
        video = LorlevikRewardedVideo.getInstance(placement.getGroupId(),
                placement.getUnitId(),
                activity,
                settings);
        // The listener is registered before loadAd, so that load results reach this object's
        // callbacks.
        video.setListener(this);

        video.loadAd(targeting);
    }

    @Override
    public void showAd(@NonNull Context context) {
        // Uses the video's own loaded state; the context argument is not passed on, because show
        // takes none.
        if (video != null && video.isAdLoaded()) {
            video.show();
            Log.d("RewardedLoader",
                    "lorlevik rewarded video is shown by custom event");
        } else {
            final String adError = String.format(Locale.ROOT,
                    "failed to show. reward video not ready yet. groupID: %s, unitID: %s",
                    placement.getGroupId(), placement.getUnitId());
            rewardCallback.onAdFailedToShow(adError);
        }
    }

    @Override
    public void onClosed(@NonNull String groupId, @NonNull String unitId) {
        // The group and unit arguments are ignored here; only the relay and rewardCallback are
        // used.
        relay.notifyClosed(rewardCallback);
    }

    @Override
    public void onFailedToLoad(
            @NonNull String groupId, @NonNull String unitId,
            @NonNull LorlevikErrorCode errorCode) {
        // For group "1000", unit "2000" and code 5, the message ends "groupID: 1000, unitID: 2000,
        // LorlevikErrorCode: 5".
        final String adError = String.format(Locale.ROOT,
                "failed to load. groupID: %s, unitID: %s, LorlevikErrorCode: %d",
                groupId, unitId, errorCode.getCode());

        relay.notifyLoadFailed(loadCallback, adError);
    }

    @Override
    public void onFailedToPlay(
            @NonNull String groupId, @NonNull String unitId,
            @NonNull LorlevikErrorCode errorCode) {
        // Unlike the Bid Lift adapters, the ids in this message come from the listener arguments
        // rather than from placement.
        final String adError = String.format(Locale.ROOT,
                "failed to play. groupID: %s, unitID: %s, LorlevikErrorCode: %d",
                groupId, unitId, errorCode.getCode());

        relay.notifyPlayFailed(rewardCallback, adError);
    }

    @Override
    public void onLoaded(@NonNull String groupId, @NonNull String unitId) {
        // The stored callback becomes the target for open, start, reward, click, close and
        // play-failure events, and for showAd's failure path.
        rewardCallback = relay.notifyLoaded(loadCallback);
    }

    @Override
    public void onOpened(@NonNull String groupId, @NonNull String unitId) {
        relay.notifyOpened(rewardCallback);
    }

    @Override
    public void onShouldReward(@NonNull String groupId, @NonNull String unitId) {
        relay.notifyShouldReward(rewardCallback);
    }

    @Override
    public void onStarted(@NonNull String groupId, @NonNull String unitId) {
        relay.notifyStarted(rewardCallback);
    }
}
