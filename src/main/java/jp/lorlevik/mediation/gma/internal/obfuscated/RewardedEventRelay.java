/*
 * Holds one rewarded ad and turns each of its events into the matching call on Google's mediation
 * callbacks. The load result goes to the load callback. notifyLoaded returns the ad callback that
 * Google hands back, and the caller keeps it and passes it to every later notify method. Each of
 * those methods checks it for null first.
 */
package jp.lorlevik.mediation.gma.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

/**
 * Passes a rewarded ad's events on to Google's callbacks. Events that come before a successful
 * load, while there is no ad callback yet, are dropped.
 */
public class RewardedEventRelay {
    @NonNull
    private final MediationRewardedAd ad;

    public RewardedEventRelay(@NonNull MediationRewardedAd ad) {
        this.ad = ad;
    }

    public MediationRewardedAdCallback notifyLoaded(
            @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback) {
        // onSuccess gives the ad callback for this ad; it is returned rather than stored, so the
        // relay keeps no state beyond the ad.
        return loadCallback.onSuccess(ad);
    }

    public void notifyLoadFailed(
            @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback,
            @NonNull String error) {
        loadCallback.onFailure(error);
    }

    /**
     * A null callback, as before a successful load, makes this method and each one below do
     * nothing.
     */
    public void notifyOpened(@Nullable MediationRewardedAdCallback callback) {
        if (callback != null) {
            callback.onAdOpened();
        }
    }

    public void notifyStarted(@Nullable MediationRewardedAdCallback callback) {
        if (callback != null) {
            callback.onVideoStart();
        }
    }

    public void notifyShouldReward(@Nullable MediationRewardedAdCallback callback) {
        if (callback != null) {
            callback.onUserEarnedReward();
        }
    }

    public void notifyClicked(@Nullable MediationRewardedAdCallback callback) {
        if (callback != null) {
            callback.reportAdClicked();
        }
    }

    public void notifyClosed(@Nullable MediationRewardedAdCallback callback) {
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    public void notifyPlayFailed(@Nullable MediationRewardedAdCallback callback, @NonNull String error) {
        if (callback != null) {
            callback.onAdFailedToShow(error);
        }
    }
}
