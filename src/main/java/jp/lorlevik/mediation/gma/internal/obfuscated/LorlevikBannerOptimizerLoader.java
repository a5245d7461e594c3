/*
 * Serves a Google mediation banner through a BidLiftBannerOptimizer, which creates the
 * LorlevikAdView itself and reports through optimizerListener. The constructor parses group, unit
 * and bid-lift ids from the "parameter" server value. If that parse yields null, loadAd fails with
 * the invalid-parameter code; otherwise it asks the optimizer for a banner of Google's requested
 * size. The listener delegates to handleLoaded, handleFailedToLoad and handleLeftApplication.
 * These store the delivered view and callback, report failures and forward clicks. No targeting is
 * built on this path.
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

import jp.lorlevik.fluctsdk.BidLiftBannerOptimizer;
import jp.lorlevik.fluctsdk.LorlevikAdView;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.LogWriterImpl;

/**
 * Banner adapter in which a BidLiftBannerOptimizer builds the LorlevikAdView. The view exists only
 * after the optimizer reports a load.
 */
public class LorlevikBannerOptimizerLoader implements MediationBannerAd {
    @NonNull
    public final LogWriter logWriter;

    public final MediationBannerAdConfiguration configuration;
    public final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback;
    /**
     * Null when the "parameter" value does not split into three ids; loadAd checks it first.
     */
    public BidLiftPlacementIds params;

    /**
     * Filled only by handleLoaded with the view the optimizer delivers; null until then.
     */
    @Nullable
    public LorlevikAdView adView;
    @Nullable
    public MediationBannerAdCallback adCallback;
    @Nullable
    public BidLiftBannerOptimizer optimizer;

    public LorlevikBannerOptimizerLoader(@NonNull MediationBannerAdConfiguration configuration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback) {
        this(configuration, loadCallback, new LogWriterImpl(null, null));
    }

    public LorlevikBannerOptimizerLoader(@NonNull MediationBannerAdConfiguration configuration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback, @NonNull LogWriter logWriter) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
        this.logWriter = logWriter;
        params = LorlevikMediationUtils.parseIdTriple(configuration.getServerParameters().getString("parameter"));
    }

    public void loadAd() {
        if (params == null) {
            // A failed parse returns before the optimizer is created, so optimizer stays null.
            loadCallback.onFailure("LorlevikErrorCode: " + LorlevikErrorCode.INVALID_SERVER_PARAMETER);
            return;
        }
        AdSize adSize = configuration.getAdSize();
        optimizer = new BidLiftBannerOptimizer(params.getGroupId(), params.getUnitId(), params.getBidLiftId(), optimizerListener);
        // Only the requested size and the configuration's context are sent; unlike the starter
        // variant, no targeting reaches the request.
        optimizer.request(adSize.getWidth(), adSize.getHeight(), configuration.getContext());
    }

    public void handleLeftApplication() {
        // adCallback exists only after handleLoaded, so a click reported before a successful load
        // is just logged.
        if (adCallback != null) {
            adCallback.reportAdClicked();
            adCallback.onAdLeftApplication();
        } else {
            logWriter.warn("LorlevikMediationBannerCustomEventOptimizer", "`mediationBannerAdCallback` is null");
        }
    }

    @NonNull
    @Override
    public View getView() {
        // Returns null until handleLoaded has stored the optimizer's view.
        return adView;
    }

    /**
     * Instance initializers run before the constructor body, so this listener already exists when
     * loadAd passes it to the optimizer, even though it is declared below.
     */
    @NonNull
    public final BidLiftBannerOptimizer.Listener optimizerListener = new BidLiftBannerOptimizer.Listener() {
        @Override
        public void onLoaded(@NonNull LorlevikAdView lorlevikAdView) {
            handleLoaded(lorlevikAdView);
        }

        @Override
        public void onFailedToLoad(@NonNull LorlevikErrorCode lorlevikErrorCode) {
            handleFailedToLoad(lorlevikErrorCode);
        }

        @Override
        public void onLeftApplication() {
            handleLeftApplication();
        }
    };

    public final void handleFailedToLoad(@NonNull LorlevikErrorCode lorlevikErrorCode) {
        // Uses the error code's string form, e.g. "LorlevikErrorCode: " plus that form, matching
        // the non-optimizer banner loader.
        loadCallback.onFailure("LorlevikErrorCode: " + lorlevikErrorCode);
    }

    public void handleLoaded(@NonNull LorlevikAdView lorlevikAdView) {
        // The view is stored before onSuccess, so getView can return it once Google holds this ad.
        adView = lorlevikAdView;
        adCallback = loadCallback.onSuccess(this);
        // An impression is reported as soon as the load succeeds, using the callback just
        // obtained.
        adCallback.reportAdImpression();
    }
}
