/*
 * Adapts one ValueCallback to six static WebViewProviderAdapter calls, each given the wrapped
 * PrerenderOperationCallback and the received value; mode picks the call.
 */
package unnamed;

import android.webkit.ValueCallback;

import androidx.webkit.PrerenderOperationCallback;
import androidx.webkit.internal.WebViewProviderAdapter;

public final class WebViewCallbackAdapter implements ValueCallback {
    public final byte mode;
    public final PrerenderOperationCallback callback;

    public WebViewCallbackAdapter(PrerenderOperationCallback prerenderOperationCallback, byte mode) {
        this.mode = mode;
        this.callback = prerenderOperationCallback;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // Modes 0, 2 and 4 cast the value to Void, while modes 1, 3 and the default cast it to
        // Throwable. A value of the other type fails with ClassCastException, so the mode must
        // match what the callback delivers.
        switch (this.mode) {
            case 0:
                WebViewProviderAdapter.f(this.callback, (Void) value);
                return;
            case 1:
                WebViewProviderAdapter.b(this.callback, (Throwable) value);
                return;
            case 2:
                WebViewProviderAdapter.d(this.callback, (Void) value);
                return;
            case 3:
                WebViewProviderAdapter.a(this.callback, (Throwable) value);
                return;
            case 4:
                WebViewProviderAdapter.c(this.callback, (Void) value);
                return;
            default:
                WebViewProviderAdapter.e(this.callback, (Throwable) value);
                return;
        }
    }
}
