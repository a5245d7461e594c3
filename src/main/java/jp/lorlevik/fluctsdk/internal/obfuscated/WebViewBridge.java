/*
 * Contract for a WebView helper that evaluates JavaScript strings, notifies one listener of
 * events, and can be started and stopped.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.webkit.WebView;

import androidx.annotation.NonNull;

public interface WebViewBridge {

    public interface Listener {
        void onEvent();
    }

    void attach(@NonNull WebView webView);

    @NonNull
    String evaluateJs(@NonNull String str);

    void setListener(@NonNull Listener listener);

    void start2();

    void stop();
}
