/*
 * Creates RewardedVideoAd instances whose custom event is found by reflection. It uses the
 * convenience constructor, so each ad gets a new Handler on the calling thread, the NOT_LOADED
 * state and default AdNetworkTimeouts.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.shared.fullscreenads.FullscreenVideoSettings;

public class RewardedVideoAdFactory {
    public RewardedVideoAdFactory() {}

    /**
     * Any failure to find or build the mediation class reaches the caller as one of the declared
     * exceptions. A class of the wrong type reaches it as ClassCastException.
     */
    public RewardedVideoAd createRewardedVideoAd(
            @NonNull AdCreative config,
            @NonNull Activity activity,
            @NonNull Boolean inTest,
            @NonNull Boolean showStartDialog,
            @NonNull RewardedVideoAd.AdEventListener eventListener,
            @Nullable LorlevikAdRequestTargeting targeting,
            @Nullable FullscreenVideoSettings settings
    ) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        return new RewardedVideoAd(
                config,
                activity,
                inTest,
                showStartDialog,
                eventListener,
                targeting,
                settings,
                new RewardedVideoAd.ReflectiveCustomEventFactory());
    }
}
