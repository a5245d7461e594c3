/*
 * Static holder for the SDK-wide user agent, plus small helpers for hashing, system info and
 * Bundle conversion. The user agent is filled lazily by whichever of initDefaultUserAgent or
 * initWebViewUserAgent runs first. After that both are no-ops, so the first source wins for the
 * process. getUserAgent returns the stored value or a fixed fallback string, which is why
 * AdRequestTask and LogEventSender initialize first when they have a context.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.lorlevik.fluctsdk.shared.SystemInfoProvider;

public class SdkEnvironment {

    /**
     * Volatile so that the double-checked reads outside the lock see a value fully published by
     * another thread.
     */
    private static volatile String userAgent;

    private SdkEnvironment() {
    }

    /**
     * Constant false, so debug-only logging such as the curl line in AdRequestTask does not run.
     */
    public static boolean isDebug() {
        return false;
    }

    /**
     * Double-checked locking lets a single thread perform the lookup; if it throws, the fallback
     * string is stored permanently and no retry happens.
     */
    public static void initDefaultUserAgent(Context context) {
        if (userAgent == null) {
            synchronized (SdkEnvironment.class) {
                if (userAgent == null) {
                    try {
                        userAgent = WebSettings.getDefaultUserAgent(context);
                    } catch (Exception e) {
                        userAgent = "AdSdk.9.15.1";
                    }
                }
            }
        }
    }

    /**
     * Same protocol, but the string is read from the settings of a newly constructed WebView.
     */
    public static void initWebViewUserAgent(Context context) {
        if (userAgent == null) {
            synchronized (SdkEnvironment.class) {
                if (userAgent == null) {
                    try {
                        userAgent = new WebView(context).getSettings().getUserAgentString();
                    } catch (Exception e) {
                        userAgent = "AdSdk.9.15.1";
                    }
                }
            }
        }
    }

    /**
     * The fallback is not stored here, so a later init call can still set the real value.
     */
    public static String getUserAgent() {
        if (userAgent != null) {
            return userAgent;
        }
        return "AdSdk.9.15.1";
    }

    /**
     * Produces 64 lowercase hex characters, two per digest byte zero-padded by %02x; text is
     * encoded with the platform default charset. An empty string comes back if SHA-256 is
     * unavailable.
     */
    public static String sha256Hex(String text) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException ex) {
            return "";
        }
        md.update(text.getBytes());
        StringBuilder sb = new StringBuilder();
        for (byte b : md.digest()) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public static String getApplicationVersion(Context context) {
        return SystemInfoProvider.getApplicationVersion(context);
    }

    public static String getMobileCountryCode(Context context) {
        return SystemInfoProvider.getMobileCountryCode(context);
    }

    public static String getNetworkType(Context context) {
        return SystemInfoProvider.getNetworkType(context);
    }

    public static String getSdkPpid(Context context) {
        return SystemInfoProvider.getSdkPpid(context);
    }

    /**
     * Copies each list into a new ArrayList because putStringArrayList takes ArrayList values;
     * toMap copies back the same way.
     */
    @NonNull
    public static Bundle toBundle(@NonNull Map<String, List<String>> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            bundle.putStringArrayList(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return bundle;
    }

    @NonNull
    public static Map<String, List<String>> toMap(@NonNull Bundle bundle) {
        Map<String, List<String>> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            map.put(key, new ArrayList<>(bundle.getStringArrayList(key)));
        }
        return map;
    }
}
