/*
 * Third Google Mobile Ads mediation adapter, routing banner, interstitial and rewarded requests to
 * starter loaders. initialize reports success at once and ignores its inputs. Each load creates a
 * new loader from the request's configuration and callback, then starts it with loadAd. The
 * adapter keeps no fields, so it holds nothing between calls. Native requests are not overridden
 * and fall to the base Adapter.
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
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;

import jp.lorlevik.mediation.gma.internal.obfuscated.BidLiftRewardedStarterAd;
import jp.lorlevik.mediation.gma.internal.obfuscated.BidLiftVideoStarterLoader;
import jp.lorlevik.mediation.gma.internal.obfuscated.LorlevikBannerStarterLoader;

public class LorlevikMediationAdapterStarter extends Adapter {
    @Override
    public VersionInfo getSDKVersionInfo() {
        // Reports the same three numbers as getVersionInfo.
        return new VersionInfo(9,
                15,
                1
        );
    }


    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(
                9,
                15,
                1
        );
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Calls the success callback before returning; neither the context nor the configuration
        // list is read.
        initializationCompleteCallback.onInitializationSucceeded();
    }
    
    @Override
    public void loadBannerAd(
            @NonNull MediationBannerAdConfiguration mediationBannerAdConfiguration,
            @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback
    ) {
        // A new LorlevikBannerStarterLoader is started per request, with no reference kept. Its
        // outcome goes through the given callback.
        new LorlevikBannerStarterLoader(mediationBannerAdConfiguration, mediationAdLoadCallback).loadAd();
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        // Interstitial requests use BidLiftVideoStarterLoader. Unlike the other two overrides,
        // these parameters carry no @NonNull annotations.
        new BidLiftVideoStarterLoader(mediationInterstitialAdConfiguration, mediationAdLoadCallback).loadAd();
    }

    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        // Rewarded requests use BidLiftRewardedStarterAd, created and started in one expression.
        new BidLiftRewardedStarterAd(mediationRewardedAdConfiguration, mediationAdLoadCallback).loadAd();
    }
}
