/*
 * Maps ad network adapter class names to load timeouts in milliseconds. The map is built once in a
 * static initializer and then made read-only. getTimeout asks hasTimeoutFor first and returns null
 * when there is no entry, so callers can tell a missing timeout apart from a configured value.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jp.lorlevik.fluctsdk.shared.AdNetwork;

public class AdNetworkTimeouts {

    // { <className>: <timeout> }
    private static final Map<String, Integer> classNameTimeouts;
    static {
        Map<String, Integer> timeouts = new HashMap<>();

        timeouts.put(AdNetwork.PANGLE.getRewardedVideoClassName(), 15_000);

        int five = 15_000;
        timeouts.put(AdNetwork.FIVE.getRewardedVideoClassName(), five);

        int nend = 15_000;
        timeouts.put(AdNetwork.NEND.getRewardedVideoClassName(), nend);

        timeouts.put(AdNetwork.APP_LOVIN.getRewardedVideoClassName(), 15_000);

        AdNetwork adNetwork = AdNetwork.TAPJOY;
        timeouts.put(adNetwork.getRewardedVideoClassName(), 15_000);
        timeouts.put(adNetwork.getVideoInterstitialClassName(), 15_000);

        adNetwork = AdNetwork.MAIO;
        // These two entries get 3_000 ms, the same as the next-but-one network, while the network
        // below gets 5_000 ms and the rest get 15_000 ms.
        timeouts.put(adNetwork.getRewardedVideoClassName(), 3_000);
        timeouts.put(adNetwork.getVideoInterstitialClassName(), 3_000);

        adNetwork = AdNetwork.UNITY_ADS;
        timeouts.put(adNetwork.getRewardedVideoClassName(), 5_000);
        timeouts.put(adNetwork.getVideoInterstitialClassName(), 5_000);

        adNetwork = AdNetwork.AD_COLONY;
        timeouts.put(adNetwork.getRewardedVideoClassName(), 3_000);
        timeouts.put(adNetwork.getVideoInterstitialClassName(), 3_000);

        timeouts.put(AdNetwork.AMOAD.getRewardedVideoClassName(), 15_000);

        adNetwork = AdNetwork.LORLEVIK;
        timeouts.put(adNetwork.getRewardedVideoClassName(), 15_000);
        timeouts.put(adNetwork.getVideoInterstitialClassName(), 15_000);

        // The unmodifiable view lets every instance share one map; a put on it would throw
        // UnsupportedOperationException.
        classNameTimeouts = Collections.unmodifiableMap(timeouts);
    }

    @Nullable
    public Integer getTimeout(@NonNull String className) {
        // The containsKey check comes first, so a class name without an entry gives null and never
        // a default value.
        if (hasTimeoutFor(className)) {
            return classNameTimeouts.get(className);
        }
        return null;
    }

    public boolean hasTimeoutFor(@NonNull String className) {
        return classNameTimeouts.containsKey(className);
    }

}
