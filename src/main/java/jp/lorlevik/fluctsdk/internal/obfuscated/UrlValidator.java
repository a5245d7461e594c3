package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;

/**
 * URL が有効であるかを判断します。
 * URLは以下のケースの場合は無効と判断されます。
 * - 空文字、または空白のみである
 * - about: で始まる
 */
public class UrlValidator {

    /**
     * @param url 検証するURL
     *
     * @return URLが有効である場合 {@code true}
     */
    public static boolean isValidUrl(@NonNull String url) {
        // Only the blank test uses the trimmed string. The about: prefix test is case-sensitive
        // and runs on the raw value.
        return !(url.trim().length() == 0 || url.startsWith("about:"));
    }

}
