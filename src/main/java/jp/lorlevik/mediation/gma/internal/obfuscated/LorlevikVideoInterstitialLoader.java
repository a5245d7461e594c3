/*
 * Serves a Google mediation interstitial through a LorlevikVideoInterstitial, and this object is
 * both the ad Google shows and the interstitial's listener. The constructor parses group and unit
 * ids from the "parameter" server value. If that parse yields null, loadAd fails with the
 * invalid-parameter code; otherwise it obtains the interstitial, registers itself as listener and
 * loads with the configuration's targeting. onLoaded keeps the callback Google returns, and later
 * open, close and play-failure events report to it. The failure messages use the ids passed to
 * each callback rather than the parsed ones.
 */
package jp.lorlevik.mediation.gma.internal.obfuscated;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikVideoInterstitial;
import jp.lorlevik.fluctsdk.LorlevikVideoInterstitialSettings;

/**
 * Adapts a LorlevikVideoInterstitial to Google's interstitial contract. This object is the
 * interstitial's listener.
 */
public class LorlevikVideoInterstitialLoader implements MediationInterstitialAd, LorlevikVideoInterstitial.Listener {
    public final MediationInterstitialAdConfiguration configuration;
    public final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback;
    /**
     * Holds group and unit ids only; null means the "parameter" string did not parse.
     */
    public BannerPlacementParams params;

    /**
     * Assigned only in onLoaded, so it is null until a load succeeds.
     */
    public MediationInterstitialAdCallback adCallback;
    @Nullable
    public LorlevikVideoInterstitial interstitial;

    public LorlevikVideoInterstitialLoader(@NonNull MediationInterstitialAdConfiguration configuration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
        this.params = LorlevikMediationUtils.parseIdPair(configuration.getServerParameters().getString("parameter"));
    }

    public void loadAd() {
        if (params == null) {
            // A failed parse returns here, so interstitial stays null.
            loadCallback.onFailure("LorlevikErrorCode: " + LorlevikErrorCode.INVALID_SERVER_PARAMETER);
            return;
        }

        LorlevikAdRequestTargeting targeting = LorlevikMediationUtils.buildTargeting(configuration);
        Activity activity = LorlevikMediationUtils.asActivity(configuration.getContext());
        LorlevikVideoInterstitialSettings settings = LorlevikMediationUtils.interstitialSettingsFrom(configuration.getMediationExtras());
        // The interstitial is obtained from the static getInstance with the ids, activity and
        // settings, not built with a constructor.
        interstitial = LorlevikVideoInterstitial.getInstance(params.getGroupId(), params.getUnitId(), activity, settings);
        // The listener is registered before loadAd so that the load's outcome reaches this object.
        interstitial.setListener(this);
        interstitial.loadAd(targeting);
    }

    @Override
    public void showAd(Context context) {
        // The Context Google supplies is not passed on; show takes no arguments here.
        interstitial.show();
        // Same log tag as the bid-lift loaders, told apart only by the "by custom event" wording.
        Log.d("InterstitialLoader", "lorlevik interstitial video is shown by custom event");
    }

    @Override
    public void onLoaded(String groupId, String unitId) {
        // The ids passed in are not needed here; only the returned callback is kept for later
        // events.
        adCallback = loadCallback.onSuccess(this);
    }

    @Override
    public void onStarted(String groupId, String unitId) {

    }

    @Override
    public void onFailedToLoad(String groupId, String unitId, LorlevikErrorCode errorCode) {
        // The message carries both ids and the numeric code, e.g. "failed to load. groupID: g1,
        // unitID: u1, LorlevikErrorCode: <code>".
        String text = "failed to load. " +
                "groupID: " + groupId +
                ", unitID: " + unitId +
                ", LorlevikErrorCode: " + errorCode.getCode();
        loadCallback.onFailure(text);
    }

    @Override
    public void onFailedToPlay(String groupId, String unitId, LorlevikErrorCode errorCode) {
        // Built like the load message but with "failed to play.", e.g. "failed to play. groupID:
        // g1, unitID: u1, LorlevikErrorCode: <code>", using the callback's ids.
        String text = "failed to play. " +
                "groupID: " + groupId +
                ", unitID: " + unitId +
                ", LorlevikErrorCode: " + errorCode.getCode();
        adCallback.onAdFailedToShow(text);
    }

    @Override
    public void onOpened(String groupId, String unitId) {
        adCallback.onAdOpened();
    }

    @Override
    public void onClosed(String groupId, String unitId) {
        adCallback.onAdClosed();
    }
}
