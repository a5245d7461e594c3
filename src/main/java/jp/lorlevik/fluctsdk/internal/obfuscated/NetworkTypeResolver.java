/*
 * Sorts the active network into a NetworkType2 with the same transport priority as
 * NetworkTypeDetector, but keeps no state. getNetworkType looks up the ConnectivityManager from
 * the supplied context on every call, and this enum carries no labels. fromTypeCode maps the
 * legacy TYPE_ codes to the same four values.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NetworkTypeResolver {
    public enum NetworkType2 {
        WIFI,
        CELLULAR,
        ETHERNET,
        BLUETOOTH,
    }

    /**
     * Ethernet is checked before Wi-Fi, Wi-Fi before cellular, and cellular before Bluetooth. A
     * network with both Wi-Fi and cellular transports is therefore classed as WIFI, and one with
     * none of these gives null.
     */
    @Nullable
    public NetworkType2 classifyCapabilities(@NonNull NetworkCapabilities capabilities) {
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

    @Nullable
    public NetworkType2 getNetworkType(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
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
