/*
 * Serves a Google mediation interstitial through a BidLiftVideoInterstitialOptimizer, and this
 * object is both the ad Google shows and the optimizer's listener. The constructor parses the
 * "parameter" server value into group, unit and bid-lift ids. If that parse yields null, loadAd
 * ends with an invalid-parameter failure; otherwise it builds targeting, an Activity and video
 * settings from the configuration and starts the optimizer. onLoaded hands this object to Google
 * and keeps the returned callback. The open, close, click and play-failure events report to that
 * callback, so they depend on a prior successful load.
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

import jp.lorlevik.fluctsdk.BidLiftFullscreenVideoOptimizer;
import jp.lorlevik.fluctsdk.BidLiftVideoInterstitialOptimizer;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikVideoInterstitialSettings;

public class BidLiftVideoOptimizerLoader implements MediationInterstitialAd,
        BidLiftFullscreenVideoOptimizer.Listener {
    public final MediationInterstitialAdConfiguration configuration;
    public final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback;
    /**
     * Null when the "parameter" string could not be parsed into three ids; loadAd checks this
     * before it builds anything.
     */
    public BidLiftPlacementIds params;

    /**
     * Stays null until onLoaded stores the callback that loadCallback.onSuccess returns.
     */
    public MediationInterstitialAdCallback adCallback;
    @Nullable
    public BidLiftVideoInterstitialOptimizer optimizer;

    public BidLiftVideoOptimizerLoader(@NonNull MediationInterstitialAdConfiguration configuration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
        this.params = LorlevikMediationUtils.parseIdTriple(configuration.getServerParameters().getString("parameter"));
    }

    public void loadAd() {
        // A failed parse ends the request here with the invalid-parameter code, so no optimizer is
        // created and optimizer stays null.
        if (params == null) {
            loadCallback.onFailure("LorlevikErrorCode: " + LorlevikErrorCode.INVALID_SERVER_PARAMETER);
            return;
        }

        LorlevikAdRequestTargeting targeting = LorlevikMediationUtils.buildTargeting(configuration);
        Activity activity = LorlevikMediationUtils.asActivity(configuration.getContext());
        LorlevikVideoInterstitialSettings settings = LorlevikMediationUtils.interstitialSettingsFrom(configuration.getMediationExtras());
        // The optimizer is passed this object as its listener, so the results of the load below
        // come back through this class's callbacks.
        optimizer = new BidLiftVideoInterstitialOptimizer(params.getGroupId(), params.getUnitId(), params.getBidLiftId(), this, settings, activity);
        optimizer.load(activity, targeting);
    }

    @Override
    public void showAd(Context context) {
        // The Context Google supplies at show time is handed on, not the Activity captured during
        // loadAd.
        optimizer.show(context);
        Log.d("InterstitialLoader", "lorlevik interstitial video is shown by bid lift");
    }

    @Override
    public void onLoaded() {
        // Later events such as onOpened and onClosed report to the callback stored here.
        adCallback = loadCallback.onSuccess(this);
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onFailedToLoad(String message, LorlevikErrorCode errorCode) {
        // The SDK's message is dropped and the ids are taken from the parsed params, e.g. group g1
        // and unit u1 give "failed to load. groupID: g1, unitID: u1, LorlevikErrorCode: <code>".
        String text = "failed to load. " +
                "groupID: " + params.getGroupId() +
                ", unitID: " + params.getUnitId() +
                ", LorlevikErrorCode: " + errorCode.getCode();
        loadCallback.onFailure(text);
    }

    @Override
    public void onFailedToPlay(String message, LorlevikErrorCode errorCode) {
        // Play failures keep the optimizer's message and append the code, e.g. "timeout,
        // LorlevikErrorCode: <code>".
        String text = message +
                ", LorlevikErrorCode: " + errorCode.getCode();
        adCallback.onAdFailedToShow(text);
    }

    @Override
    public void onOpened() {
        adCallback.onAdOpened();
    }

    @Override
    public void onClosed() {
        adCallback.onAdClosed();
    }

    @Override
    public void onShouldReward() {
    }

    @Override
    public void onClicked() {
        // A click is reported to Google as a click and as leaving the application.
        adCallback.reportAdClicked();
        adCallback.onAdLeftApplication();
    }
}
