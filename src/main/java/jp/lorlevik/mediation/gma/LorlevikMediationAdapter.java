/*
 * Google Mobile Ads mediation adapter. It reports initialization as successful at once and hands
 * each load request to a loader for its format: banner, interstitial, native or rewarded. Each
 * loader gets the request's configuration and load callback, and reports the outcome through that
 * callback. This class never calls the load callback itself. The SDK version and the adapter
 * version are reported as the same three numbers.
 */
package jp.lorlevik.mediation.gma;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;

import jp.lorlevik.mediation.gma.internal.obfuscated.LorlevikBannerLoader;
import jp.lorlevik.mediation.gma.internal.obfuscated.LorlevikVideoInterstitialLoader;
import jp.lorlevik.mediation.gma.internal.obfuscated.NativeAdLoader2;
import jp.lorlevik.mediation.gma.internal.obfuscated.RewardedVideoAd;

/**
 * Google Mobile Ads SDK Mediations 経由で、対象広告のロードを行う。
 */
public class LorlevikMediationAdapter extends Adapter {

    /**
     * Public and without arguments, as the mediation SDK creates adapter instances by reflection.
     */
    public LorlevikMediationAdapter() {
    }

    /**
     * Each field keeps a reference to the most recent loader of its format. A later load of the
     * same format replaces it.
     */
    private LorlevikBannerLoader lorlevikMediationBannerCustomEventLoader;
    private LorlevikVideoInterstitialLoader lorlevikMediationInterstitialCustomEventLoader;
    private jp.lorlevik.mediation.gma.internal.obfuscated.NativeAdLoader2 lorlevikMediationNativeCustomEventLoader;
    private jp.lorlevik.mediation.gma.internal.obfuscated.RewardedVideoAd lorlevikMediationRewardedCustomEventLoader;

    @Override
    public VersionInfo getSDKVersionInfo() {
     // Returns the same three numbers as getVersionInfo.
     return new VersionInfo(9,
                        15,
                        1
        );
    }

    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(9,
                15,
                1
        );
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback callback, List<MediationConfiguration> list) {
        // Calls the success callback synchronously, without reading the context or the
        // configuration list.
        callback.onInitializationSucceeded();
    }

    @Override
    public void loadBannerAd(@NonNull MediationBannerAdConfiguration mediationBannerAdConfiguration,
                             @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        // The loader is stored before loadAd starts, and the result reaches the SDK through the
        // callback passed in here.
        lorlevikMediationBannerCustomEventLoader = new LorlevikBannerLoader(mediationBannerAdConfiguration, callback);
        lorlevikMediationBannerCustomEventLoader.loadAd();
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        // Same pattern as banner. These parameters carry no @NonNull annotations.
        lorlevikMediationInterstitialCustomEventLoader = new LorlevikVideoInterstitialLoader(mediationInterstitialAdConfiguration, callback);
        lorlevikMediationInterstitialCustomEventLoader.loadAd();
    }

    @Override
    public void loadNativeAdMapper(@NonNull MediationNativeAdConfiguration mediationNativeAdConfiguration,
                                   @NonNull MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback> callback
    ) {
        lorlevikMediationNativeCustomEventLoader = new jp.lorlevik.mediation.gma.internal.obfuscated.NativeAdLoader2(mediationNativeAdConfiguration, callback);
        // The native loader is started with load2 rather than loadAd.
        lorlevikMediationNativeCustomEventLoader.load2();
    }

    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
                               @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback
    ) {
        // The rewarded loader is stored as a RewardedVideoAd before loading starts.
        lorlevikMediationRewardedCustomEventLoader = new RewardedVideoAd(mediationRewardedAdConfiguration, callback);
        lorlevikMediationRewardedCustomEventLoader.loadAd();
    }
}
