/*
 * Turns Google Mobile Ads mediation configuration into the lorlevik SDK's request objects for the
 * adapter classes. Targeting and video settings are read as Parcelables from the mediation extras
 * and replaced by defaults when absent or of another type. Comma-separated server parameters
 * become two or three placement ids. Content ratings and the child-directed and under-age flags
 * are mapped onto the SDK's targeting. buildTargeting combines these steps, and the rewarded
 * adapters call it in loadAd before building their video objects.
 */
package jp.lorlevik.mediation.gma.internal.obfuscated;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoSettings;
import jp.lorlevik.fluctsdk.LorlevikVideoInterstitialSettings;
import jp.lorlevik.fluctsdk.MaxAdContentRating;

import unnamed.CoroutineErrors;

/**
 * {@link Bundle}から設定値を取り出し、それをSDKの設定値に変換する
 */
public class LorlevikMediationUtils {

    /**
     * ターゲティングの設定をパースする
     *
     * @param extras ターゲティング設定を含みうるコンテナ
     * @return 与えられたターゲティング設定
     */
    @NonNull
    public static LorlevikAdRequestTargeting targetingFrom(@Nullable Bundle extras) {
        // Default returned when the extras are null or hold no LorlevikAdRequestTargeting under
        // "targeting".
        LorlevikAdRequestTargeting targeting = new LorlevikAdRequestTargeting();

        // The class loader has to be set before getParcelable, because unmarshalling a custom
        // Parcelable needs the loader that can see its class.
        if (extras != null) {
            extras.setClassLoader(LorlevikAdRequestTargeting.class.getClassLoader());
            // A missing key gives null, which fails instanceof, so an absent value or a value of
            // another type keeps the default.
            if (extras.getParcelable("targeting") instanceof LorlevikAdRequestTargeting) {
                targeting = extras.getParcelable("targeting");
            }
        }

        return targeting;
    }

    /**
     * {@link LorlevikRewardedVideoSettings}を返す
     *
     * @param configuration パラメータを含みうる設定
     * @return 指定されたパラメータに基づく{@link LorlevikRewardedVideoSettings}
     */
    @NonNull
    public static LorlevikRewardedVideoSettings rewardedSettingsFrom(@NonNull MediationRewardedAdConfiguration configuration) {
        // Unlike targetingFrom, this has no null check on the extras Bundle.
        final Bundle extras = configuration.getMediationExtras();
        extras.setClassLoader(LorlevikRewardedVideoSettings.class.getClassLoader());
        LorlevikRewardedVideoSettings settings;
        // The instanceof test covers both the missing key and a Parcelable of some other type.
        if (extras.getParcelable("settings")
                instanceof LorlevikRewardedVideoSettings) {
            settings = extras.getParcelable("settings");
        } else {
            // The fallback carries only testMode, taken from the configuration's isTestRequest.
            settings = new LorlevikRewardedVideoSettings
                    .Builder()
                    .testMode(configuration.isTestRequest())
                    .build();
        }
        return settings;
    }

    /**
     * {@link LorlevikVideoInterstitialSettings}を返す
     *
     * @param extras 値を含みうるコンテナ
     * @return 指定された値に基づく{@link LorlevikVideoInterstitialSettings}
     */
    @NonNull
    public static LorlevikVideoInterstitialSettings interstitialSettingsFrom(@Nullable Bundle extras) {
        LorlevikVideoInterstitialSettings settings;
        // A null Bundle and a Bundle without matching settings both give a default built with no
        // options, with no test mode set.
        if (extras != null) {
            extras.setClassLoader(LorlevikVideoInterstitialSettings.class.getClassLoader());
            if (extras.getParcelable("settings")
                    instanceof LorlevikVideoInterstitialSettings) {
                settings = extras.getParcelable("settings");
            } else {
                settings = new LorlevikVideoInterstitialSettings
                        .Builder()
                        .build();
            }
        } else {
            settings = new LorlevikVideoInterstitialSettings
                    .Builder()
                    .build();
        }
        return settings;
    }


    /**
     * マッピング変換
     *
     * @param rating 広告のレーティング情報表現
     * @return SDKのレーティング表現
     */
    @Nullable
    public static MaxAdContentRating toContentRating(@NonNull String rating) {
        // Matching is exact and case-sensitive, so "g" or " PG" falls through to the default
        // branch.
        switch (rating) {
            // "G" and "PG" share one branch through fall-through.
            case "G":
            case "PG":
                return MaxAdContentRating.LESS_THAN_THIRTEEN;
            case "T":
                return MaxAdContentRating.LESS_THAN_FIFTEEN;
            case "MA":
                return MaxAdContentRating.FOR_EVERYONE;
            default:
                // A null return still reaches setMaxAdContentRating in buildTargeting when the
                // configuration holds an unrecognised rating.
                return null;
        }
    }

    /**
     * IDインフォメーションをパースする
     *
     * @param idTriple カンマ区切りのID
     * @return パースされたID情報
     */
    @Nullable
    public static BidLiftPlacementIds parseIdTriple(@NonNull String idTriple) {
        // No trimming is done: "1000, 2000,3000" keeps " 2000" with its space, and ",2000,3000"
        // gives an empty first id but still passes the length check.
        String[] ids = idTriple.split(",");
        // Trailing empty parts are dropped by split, so "1000,2000,3000," still counts as three
        // ids.
        if (ids.length != 3) {
            return null;
        }

        // The three parts go to BidLiftPlacementIds in the order they appear in the string.
        return new BidLiftPlacementIds(ids[0], ids[1], ids[2]);
    }

    /**
     * IDインフォメーションをパースする
     *
     * @param pairedId ペアにされたID
     * @return パースされたID情報
     */
    @Nullable
    public static BannerPlacementParams parseIdPair(@NonNull String pairedId) {
        // "1000,2000" gives two ids. "1000" or "1000,2000,3000" gives null, and so does an empty
        // string, which splits into one empty part.
        String[] ids = pairedId.split(",");
        if (ids.length != 2) {
            return null;
        }

        return new BannerPlacementParams(ids[0], ids[1]);
    }

    /**
     * Activity へのキャストを行う
     *
     * @param context Activityな可能性があるそれ
     * @return 与えられたActivity
     */
    @NonNull
    public static Activity asActivity(Context context) {
        // Only an Activity is passed back; any other Context is reported through
        // CoroutineErrors.reportFailure with a fixed message.
        if (context instanceof Activity) {
            return (Activity) context;
        }

        CoroutineErrors.reportFailure("Passed context is not Activity.");
        return null;
    }

    /**
     * 子供向け扱いが要求されているか否か
     *
     * @param adConfiguration 子供向け扱いの指定が含まれているかもしれないソレ
     * @return 引数の設定が子供向け扱いを要求している場合は true
     */
    public static boolean isChildDirected(@NonNull MediationAdConfiguration adConfiguration) {
        // 1 は子供向け扱いを要求する指定
        return adConfiguration.taggedForChildDirectedTreatment() == 1;
    }

    /**
     * 年齢制限されているか否か
     *
     * @param adConfiguration 年齢制限されているか否かが含まれているかもしれないソレ
     * @return 引数の設定が年齢制限に該当することを示す場合は true
     */
    public static boolean isUnderAge(@NonNull MediationAdConfiguration adConfiguration) {
        // 1 は同意年齢未満として扱う指定
        return adConfiguration.taggedForUnderAgeTreatment() == 1;
    }

    /**
     * ターゲティング設定の構築
     *
     * @param adConfig {@link MediationAdConfiguration}
     * @return ターゲティング設定
     */
    @NonNull
    public static LorlevikAdRequestTargeting buildTargeting(
            @NonNull MediationAdConfiguration adConfig) {
        // Starts from the extras' targeting object or a fresh default, then overwrites its
        // child-directed and under-age flags from the configuration.
        LorlevikAdRequestTargeting targeting = targetingFrom(adConfig.getMediationExtras());
        targeting.setIsChildDirectedTreatmentRequired(isChildDirected(adConfig));
        targeting.setIsUnderAgeOfConsent(isUnderAge(adConfig));

        // The null check matters because switching on a null String in toContentRating would
        // throw.
        if (adConfig.getMaxAdContentRating() != null) {
            final String rating = adConfig.getMaxAdContentRating();
            targeting.setMaxAdContentRating(toContentRating(rating));
        }

        return targeting;
    }
}
