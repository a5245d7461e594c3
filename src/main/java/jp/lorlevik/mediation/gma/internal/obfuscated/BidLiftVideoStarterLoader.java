/*
 * Serves a Google mediation interstitial through a BidLiftVideoInterstitialStarter, and this
 * object is both the ad Google shows and the starter's listener. The constructor parses group,
 * unit and bid-lift ids from the "parameter" server value, and a null result makes loadAd fail
 * with the invalid-parameter code. Otherwise loadAd passes the targeting, video settings and
 * log-event singletons to the starter's constructor and then loads with only the Activity. This
 * differs from the optimizer path, which passes targeting to load. onLoad keeps the callback
 * Google returns, and the later show-time events report to it.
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

import jp.lorlevik.fluctsdk.BidLiftFullscreenVideoStarter;
import jp.lorlevik.fluctsdk.BidLiftVideoInterstitialStarter;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikVideoInterstitialSettings;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventDataProvider;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventRecorder;

public class BidLiftVideoStarterLoader implements MediationInterstitialAd,
        BidLiftFullscreenVideoStarter.Listener {
    public final MediationInterstitialAdConfiguration configuration;
    public final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback;
    /**
     * Null when the "parameter" string does not parse into three ids; loadAd tests this before
     * anything else.
     */
    public BidLiftPlacementIds params;

    /**
     * Assigned only in onLoad, so it is null until the starter reports a successful load.
     */
    public MediationInterstitialAdCallback adCallback;
    @Nullable
    public BidLiftVideoInterstitialStarter starter;

    public BidLiftVideoStarterLoader(@NonNull MediationInterstitialAdConfiguration configuration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
        this.params = LorlevikMediationUtils.parseIdTriple(configuration.getServerParameters().getString("parameter"));
    }

    public void loadAd() {
        if (params == null) {
            // A failed parse returns here, before a starter exists, and reports the
            // invalid-parameter code through the load callback.
            loadCallback.onFailure("LorlevikErrorCode: " + LorlevikErrorCode.INVALID_SERVER_PARAMETER);
            return;
        }

        LorlevikAdRequestTargeting targeting = LorlevikMediationUtils.buildTargeting(configuration);
        Activity activity = LorlevikMediationUtils.asActivity(configuration.getContext());
        LorlevikVideoInterstitialSettings settings = LorlevikMediationUtils.interstitialSettingsFrom(configuration.getMediationExtras());
        // The log-event provider and recorder are fetched with the activity's application context,
        // and the targeting travels with the constructor rather than with load.
        starter = new BidLiftVideoInterstitialStarter(params.getGroupId(), params.getUnitId(), params.getBidLiftId(), this, settings, targeting, LogEventDataProvider.getInstance(activity.getApplicationContext()), LogEventRecorder.getInstance(activity.getApplicationContext()));
        // Results arrive through this class's listener methods because the starter was built with
        // this as its listener.
        starter.load(activity);
    }

    @Override
    public void showAd(Context context) {
        // The Context Google passes at show time goes to the starter, not the Activity used for
        // loading.
        starter.show(context);
        Log.d("InterstitialLoader", "lorlevik interstitial video is shown by bid lift");
    }

    @Override
    public void onLoad() {
        // The listener method here is named onLoad, not onLoaded, to match
        // BidLiftFullscreenVideoStarter.Listener.
        adCallback = loadCallback.onSuccess(this);
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onFailedToLoad(String message, LorlevikErrorCode errorCode) {
        // The starter's message is not used; the ids come from params, e.g. group g1 and unit u1
        // produce "failed to load. groupID: g1, unitID: u1, LorlevikErrorCode: <code>".
        String text = "failed to load. " +
                "groupID: " + params.getGroupId() +
                ", unitID: " + params.getUnitId() +
                ", LorlevikErrorCode: " + errorCode.getCode();
        loadCallback.onFailure(text);
    }

    @Override
    public void onFailedToPlay(String message, LorlevikErrorCode errorCode) {
        // Play failures keep the starter's message and append the code, e.g. "timeout,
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
