/*
 * Serves a Google mediation banner through a BidLiftBannerStarter, which creates the
 * LorlevikAdView and reports through starterListener. The constructor parses group, unit and
 * bid-lift ids from the "parameter" server value. If that parse yields null, loadAd fails with the
 * invalid-parameter code; otherwise it builds targeting and requests a banner of Google's size. A
 * load stores the view and the returned callback and reports an impression. A failure goes
 * straight to the load callback, and clicks reach Google only once a callback exists.
 */
package jp.lorlevik.mediation.gma.internal.obfuscated;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

import jp.lorlevik.fluctsdk.BidLiftBannerStarter;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikAdView;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.LogWriterImpl;

/**
 * Banner adapter in which a BidLiftBannerStarter builds the LorlevikAdView. The view exists only
 * after the starter reports a load.
 */
public class LorlevikBannerStarterLoader implements MediationBannerAd {
    @NonNull
    public final LogWriter logWriter;

    public final MediationBannerAdConfiguration configuration;
    public final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback;
    /**
     * Null when the "parameter" value cannot be parsed into three ids; loadAd checks it before
     * building anything.
     */
    public BidLiftPlacementIds params;

    /**
     * Stays null until handleLoaded receives the starter's view, so getView returns null before
     * that.
     */
    @Nullable
    public LorlevikAdView adView;
    @Nullable
    public MediationBannerAdCallback adCallback;
    @Nullable
    public BidLiftBannerStarter starter;

    public LorlevikBannerStarterLoader(@NonNull MediationBannerAdConfiguration configuration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback) {
        this(configuration, loadCallback, new LogWriterImpl(null, null));
    }

    public LorlevikBannerStarterLoader(@NonNull MediationBannerAdConfiguration configuration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback, @NonNull LogWriter logWriter) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
        this.logWriter = logWriter;
        params = LorlevikMediationUtils.parseIdTriple(configuration.getServerParameters().getString("parameter"));
    }

    public void loadAd() {
        if (params == null) {
            // A failed parse returns here, before targeting is built or a starter exists.
            loadCallback.onFailure("LorlevikErrorCode: " + LorlevikErrorCode.INVALID_SERVER_PARAMETER);
            return;
        }

        LorlevikAdRequestTargeting targeting = LorlevikMediationUtils.buildTargeting(configuration);

        AdSize adSize = configuration.getAdSize();
        starter = new BidLiftBannerStarter(params.getGroupId(), params.getUnitId(), params.getBidLiftId(), starterListener);
        // Unlike the optimizer variant, targeting built from the configuration is passed along
        // with the size and context.
        starter.request(adSize.getWidth(), adSize.getHeight(), configuration.getContext(), targeting);
    }

    public void handleLeftApplication() {
        // adCallback is set only in handleLoaded, so a click before a successful load is logged
        // instead of forwarded.
        if (adCallback != null) {
            adCallback.reportAdClicked();
            adCallback.onAdLeftApplication();
        } else {
            logWriter.warn("LorlevikMediationBannerCustomEventStarter", "`mediationBannerAdCallback` is null");
        }
    }

    @NonNull
    @Override
    public View getView() {
        return adView;
    }

    /**
     * Instance initializers run before the constructor body, so this listener is already set when
     * loadAd hands it to the starter.
     */
    @NonNull
    public final BidLiftBannerStarter.Listener starterListener = new BidLiftBannerStarter.Listener() {
        @Override
        public void onLoaded(@NonNull LorlevikAdView lorlevikAdView) {
            handleLoaded(lorlevikAdView);
        }

        @Override
        public void onFailedToLoad(@NonNull LorlevikErrorCode lorlevikErrorCode) {
            // Failures are reported inline here, with the error code's string form after
            // "LorlevikErrorCode: ".
            loadCallback.onFailure("LorlevikErrorCode: " + lorlevikErrorCode);
        }

        @Override
        public void onLeftApplication() {
            handleLeftApplication();
        }
    };

    public void handleLoaded(@NonNull LorlevikAdView lorlevikAdView) {
        // The view is kept before onSuccess so getView returns it once Google has the ad.
        adView = lorlevikAdView;
        adCallback = loadCallback.onSuccess(this);
        // The impression is counted at load time, immediately after the callback is obtained.
        adCallback.reportAdImpression();
    }
}
