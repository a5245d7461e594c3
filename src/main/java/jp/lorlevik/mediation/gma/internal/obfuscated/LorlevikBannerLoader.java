/*
 * Loads a LorlevikAdView banner for Google's banner mediation. The constructor parses the
 * "parameter" server value into group and unit ids. If that parse yields null, loadAd ends with
 * the invalid-parameter code; otherwise it builds the view at the size Google requested, passing
 * targeting and this object, and loads it. A successful load stores the callback Google returns
 * and reports an impression at once. Click events reach Google only when that callback already
 * exists, and onUnloaded drops the view that getView hands out.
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

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikAdView;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.LogWriterImpl;

/**
 * Adapts a LorlevikAdView banner to the Google mediation banner contract. This object is also the
 * view's own load listener.
 */
public class LorlevikBannerLoader implements MediationBannerAd,
        LorlevikAdView.Listener
{
    /**
     * Receives the warning written when a click arrives before any successful load; the
     * two-argument constructor supplies a LogWriterImpl.
     */
    @NonNull
    public final LogWriter logWriter;

    public final MediationBannerAdConfiguration configuration;
    public final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback;
    /**
     * Holds only group and unit ids; null means the "parameter" value could not be parsed.
     */
    public BannerPlacementParams params;

    /**
     * Created in loadAd and cleared by onUnloaded, so getView returns null before a load and after
     * an unload.
     */
    @Nullable
    public LorlevikAdView adView;
    @Nullable
    public MediationBannerAdCallback adCallback;

    public LorlevikBannerLoader(@NonNull MediationBannerAdConfiguration configuration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback) {
        this(configuration, loadCallback, new LogWriterImpl(null, null));
    }

    public LorlevikBannerLoader(@NonNull MediationBannerAdConfiguration configuration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback, @NonNull LogWriter logWriter) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
        this.logWriter = logWriter;
        params = LorlevikMediationUtils.parseIdPair(configuration.getServerParameters().getString("parameter"));
    }

    public void loadAd() {
        if (params == null) {
            loadCallback.onFailure("LorlevikErrorCode: " + LorlevikErrorCode.INVALID_SERVER_PARAMETER);
            return;
        }

        LorlevikAdRequestTargeting targeting = LorlevikMediationUtils.buildTargeting(configuration);

        AdSize adSize = configuration.getAdSize();
        // Width and height are copied from Google's AdSize, and this object is registered as the
        // view's listener in the same call.
        adView = new LorlevikAdView(configuration.getContext(), params.getGroupId(), params.getUnitId(), adSize.getWidth(), adSize.getHeight(), targeting, this);
        adView.loadAd();
    }

    @NonNull
    @Override
    public View getView() {
        return adView;
    }

    @Override
    public void onFailedToLoad(@NonNull LorlevikErrorCode errorCode) {
        // The message uses the error code's string form, e.g. "LorlevikErrorCode: " followed by
        // that form, not the numeric getCode() value used by the interstitial loaders.
        loadCallback.onFailure("LorlevikErrorCode: " + errorCode);
    }

    @Override
    public void onLoaded() {
        adCallback = loadCallback.onSuccess(this);
        // The impression is reported at load time, right after the callback is obtained.
        adCallback.reportAdImpression();
    }

    @Override
    public void onUnloaded() {
        adView = null;
    }

    @Override
    public void onLeftApplication() {
        // adCallback is set only in onLoaded, so a click before then is logged as a warning
        // instead of being forwarded.
        if (adCallback != null) {
            adCallback.reportAdClicked();
            adCallback.onAdLeftApplication();
        } else {
            logWriter.warn("LorlevikMediationBannerCustomEventLoader", "`mediationBannerAdCallback` is null");
        }
    }
}
