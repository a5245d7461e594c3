/*
 * Sorts the device's current network connection into a NetworkType2 that carries a string label.
 * The constructor resolves the ConnectivityManager once and keeps it. getNetworkType asks it for
 * the active network's capabilities, and classifyCapabilities picks one transport by a fixed
 * priority. fromTypeCode maps the legacy ConnectivityManager TYPE_ codes instead. When a network
 * is absent or not recognised, the result is null, and labelOf turns null into an empty string.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.CoroutineErrors;

public class NetworkTypeDetector {
    private final ConnectivityManager connectivityManager;

    /**
     * The label can differ from the constant name: labelOf(CELLULAR) gives "MOBILE", and
     * labelOf(null) gives "".
     */
    public enum NetworkType2 {
        ETHERNET("ETHERNET"),
        WIFI("WIFI"),
        CELLULAR("MOBILE"),
        BLUETOOTH("BLUETOOTH");

        private final String label;

        NetworkType2(@NonNull String label) {
            this.label = label;
        }

        @NonNull
        public static String labelOf(@Nullable NetworkType2 type) {
            return (type != null) ? type.label : "";
        }
    }


    public NetworkTypeDetector(@NonNull Context context) {
        // A null service also fails the instanceof check below and takes the same path.
        Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // reportFailure only logs, so throw null raises a NullPointerException: construction
        // never finishes without a manager.
        if (!(service instanceof ConnectivityManager)) {
            CoroutineErrors.reportFailure("Cannot resolve ConnectivityManager.");
            throw null;
        }
        this.connectivityManager = (ConnectivityManager) service;
    }

    /**
     * The checks run in priority order, so a network that reports both Wi-Fi and cellular
     * transports is classed as WIFI. A network with none of the four transports gives null.
     */
    @Nullable
    private NetworkType2 classifyCapabilities(@NonNull NetworkCapabilities capabilities) {
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetworkType2.ETHERNET;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkType2.WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkType2.CELLULAR;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return NetworkType2.BLUETOOTH;
        } else {
            return null;
        }
    }

    /**
     * Returns null when there is no active network, when its capabilities are unavailable, or when
     * the transport is not recognised.
     */
    @Nullable
    public NetworkType2 getNetworkType() {
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork != null) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (capabilities != null) {
                return classifyCapabilities(capabilities);
            }
        }
        return null;
    }

    @Nullable
    public NetworkType2 fromTypeCode(int typeCode) {
        switch (typeCode) {
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType2.ETHERNET;
            case ConnectivityManager.TYPE_BLUETOOTH:
                return NetworkType2.BLUETOOTH;
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType2.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType2.CELLULAR;
            default: {
            };
        }
        return null;
    }
}
