/*
 * Returns a fixed SDK version string from a static getter, and the class cannot be instantiated.
 */
package jp.lorlevik.fluctsdk.shared;

import androidx.annotation.NonNull;

/**
 * SDKのバージョン文字列を返す.
 */
public class LorlevikSdkVersion {
    private LorlevikSdkVersion() {}

    @NonNull
    public static String get() {
        return "9.15.1";
    }
}
