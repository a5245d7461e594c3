package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ads_mobile_sdk.h51;
import ads_mobile_sdk.v31;

import com.google.android.gms.internal.consent_sdk.zzbe;
import com.google.android.gms.internal.consent_sdk.zzbx;
import com.google.android.gms.internal.consent_sdk.zzg;

import java.util.Locale;
import java.util.Objects;

// kind 0: consent form WebView, 1: hands URLs to an ad URL handler, 2: wraps another client
public final class ConsentWebViewClient extends WebViewClient {
    /**
     * Fixed at construction and read by every override; any value without its own case falls
     * through to the WebViewClient default.
     */
    public final byte kind;
    /**
     * Holds a zzbx, a v31 or a WebViewClient according to kind; because it is stored as Object,
     * the casts in each case are only checked at run time.
     */
    public final Object delegate;

    /**
     * Kind 0 constructor; it rejects a null zzbx with NullPointerException, a check the other two
     * constructors do not make.
     */
    public ConsentWebViewClient(zzbx zzbxVar) {
        this.kind = 0;
        Objects.requireNonNull(zzbxVar);
        this.delegate = zzbxVar;
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        // Only kind 2 forwards here, while kinds 0 and 1 keep the framework default; callbacks
        // without a kind 0 or kind 1 case below follow the same pattern.
        switch (kind) {
            case 2:
                ((WebViewClient) delegate).doUpdateVisitedHistory(webView, url, isReload);
                return;
            default:
                super.doUpdateVisitedHistory(webView, url, isReload);
                return;
        }
    }

    @Override
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        switch (kind) {
            case 2:
                ((WebViewClient) delegate).onFormResubmission(webView, dontResend, resend);
                return;
            default:
                super.onFormResubmission(webView, dontResend, resend);
                return;
        }
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        switch (kind) {
            case 0:
                zzbx zzbxVar = (zzbx) this.delegate;
                int i = zzbx.d;
                if (url != null && url.startsWith("consent://")) {
                    zzbxVar.b.k(url);
                }
                return;
            case 2:
                ((WebViewClient) delegate).onLoadResource(webView, url);
                return;
            default:
                super.onLoadResource(webView, url);
                return;
        }
    }

    @Override
    public void onPageCommitVisible(WebView webView, String url) {
        switch (kind) {
            case 2:
                ((WebViewClient) delegate).onPageCommitVisible(webView, url);
                return;
            default:
                super.onPageCommitVisible(webView, url);
                return;
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        switch (kind) {
            case 0:
                zzbx zzbxVar = (zzbx) this.delegate;
                // c is set on the first finished page, so later page loads neither log nor set it
                // again.
                if (zzbxVar.c) return;
                Log.d("UserMessagingPlatform", "Wall html loaded.");
                zzbxVar.c = true;
                return;
            case 2:
                ((WebViewClient) delegate).onPageFinished(webView, url);
                return;
            default:
                super.onPageFinished(webView, url);
                return;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        switch (kind) {
            case 2:
                ((WebViewClient) delegate).onPageStarted(webView, url, favicon);
                return;
            default:
                super.onPageStarted(webView, url, favicon);
                return;
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest request) {
        switch (kind) {
            case 2:
                ((WebViewClient) delegate).onReceivedClientCertRequest(webView, request);
                return;
            default:
                super.onReceivedClientCertRequest(webView, request);
                return;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (kind) {
            case 2:
                ((WebViewClient) delegate).onReceivedError(view, request, error);
                return;
            default:
                super.onReceivedError(view, request, error);
                return;
        }
    }

    /**
     * Kind 0 has no case in the request-based overload above, so it sees errors only here; the
     * framework default of that overload calls this form for main-frame errors.
     */
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        switch (kind) {
            case 0:
                fb1 handler = ((zzbx) delegate).b;
                // Locale.US keeps the number in ASCII digits whatever the device locale; errorCode
                // -2, failingUrl about:blank and description failed give WebResourceError(-2,
                // about:blank): failed, which is wrapped in a zzg with code 2 and passed to c on
                // the zzbe held in handler.g.
                String message = String.format(Locale.US, "WebResourceError(%d, %s): %s", errorCode, failingUrl, description);
                ((zzbe) handler.g).c(new zzg(2, message));
                return;
            case 2:
                ((WebViewClient) delegate).onReceivedError(webView, errorCode, description, failingUrl);
                return;
            default:
                super.onReceivedError(webView, errorCode, description, failingUrl);
                return;
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler handler, String host, String realm) {
        switch (kind) {
            case 2:
                ((WebViewClient) delegate).onReceivedHttpAuthRequest(webView, handler, host, realm);
                return;
            default:
                super.onReceivedHttpAuthRequest(webView, handler, host, realm);
                return;
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        switch (kind) {
            case 2:
                ((WebViewClient) delegate).onReceivedHttpError(webView, request, errorResponse);
                return;
            default:
                super.onReceivedHttpError(webView, request, errorResponse);
                return;
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        switch (kind) {
            case 2:
                ((WebViewClient) delegate).onReceivedLoginRequest(webView, realm, account, args);
                return;
            default:
                super.onReceivedLoginRequest(webView, realm, account, args);
                return;
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        switch (kind) {
            case 2:
                ((WebViewClient) delegate).onReceivedSslError(webView, handler, error);
                return;
            default:
                super.onReceivedSslError(webView, handler, error);
                return;
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        switch (kind) {
            case 0:
                // A null view skips the cleanup, but true is still returned.
                if (view != null) {
                    // didCrash() is false when the system stopped the renderer rather than the
                    // renderer crashing, which selects the wording of the warning.
                    Log.w("UserMessagingPlatform", "WebView render process " + (true != detail.didCrash() ? "was stopped by system" : "crashed") + ". Renderer priority at exit: " + detail.rendererPriorityAtExit());
                    // A WebView whose renderer is gone cannot be reused, so it is detached from
                    // any parent and destroyed; returning true tells the framework that the loss
                    // was handled, which keeps the app process alive.
                    ViewGroup parent = (ViewGroup) view.getParent();
                    if (parent != null) parent.removeView(view);
                    view.destroy();
                }
                return true;
            case 2:
                // Kind 2 returns the wrapped client's answer, so the wrapped client decides
                // whether the process survives.
                return ((WebViewClient) delegate).onRenderProcessGone(view, detail);
            default:
                return super.onRenderProcessGone(view, detail);
        }
    }

    @Override
    public void onSafeBrowsingHit(WebView webView, WebResourceRequest request, int threatType, SafeBrowsingResponse response) {
        switch (kind) {
            case 2:
                ((WebViewClient) delegate).onSafeBrowsingHit(webView, request, threatType, response);
                return;
            default:
                super.onSafeBrowsingHit(webView, request, threatType, response);
                return;
        }
    }

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        switch (kind) {
            case 2:
                ((WebViewClient) delegate).onScaleChanged(webView, oldScale, newScale);
                return;
            default:
                super.onScaleChanged(webView, oldScale, newScale);
                return;
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent event) {
        switch (kind) {
            case 2:
                ((WebViewClient) delegate).onUnhandledKeyEvent(webView, event);
                return;
            default:
                super.onUnhandledKeyEvent(webView, event);
                return;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        switch (kind) {
            case 2:
                // The framework default returns null, which lets the WebView fetch the resource
                // itself; kind 2 lets the wrapped client supply a response instead.
                return ((WebViewClient) delegate).shouldInterceptRequest(webView, request);
            default:
                return super.shouldInterceptRequest(webView, request);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        switch (kind) {
            case 2:
                return ((WebViewClient) delegate).shouldInterceptRequest(webView, url);
            default:
                return super.shouldInterceptRequest(webView, url);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        switch (kind) {
            case 2:
                return ((WebViewClient) delegate).shouldOverrideKeyEvent(view, event);
            default:
                return super.shouldOverrideKeyEvent(view, event);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // This String form applies the same consent and blocking rules as the request-based
        // overload below, so navigations reported either way are treated alike.
        switch (kind) {
            case 0:
                zzbx zzbxVar = (zzbx) this.delegate;
                int i = zzbx.d;
                // Returning true cancels the WebView's own load once b.k has the URL; any other
                // URL returns false and loads normally.
                if (url != null && url.startsWith("consent://")) {
                    zzbxVar.b.k(url);
                    return true;
                }
                return false;
            case 2:
                // A URL that UrlUtils.shouldBlock flags is cancelled with true without asking the
                // wrapped client; otherwise the wrapped client decides.
                return !UrlUtils.shouldBlock(url) ? ((WebViewClient) delegate).shouldOverrideUrlLoading(webView, url) : true;
            default:
                return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    /**
     * Kind 1 constructor; owner is not null-checked, so a null only fails later, when a navigation
     * reaches the cast and the read of field a.
     */
    public ConsentWebViewClient(v31 owner) {
        this.kind = 1;
        this.delegate = owner;
    }

    /**
     * Kind 2 constructor; delegate is not null-checked, so forwarded callbacks would throw
     * NullPointerException on a null.
     */
    public ConsentWebViewClient(WebViewClient delegate) {
        this.kind = 2;
        this.delegate = delegate;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Kind 0 lands in the default branch here, since only kinds 1 and 2 have their own cases.
        switch (kind) {
            case 1:
                // These getClass() calls throw NullPointerException on a null view or request
                // before anything is handed on.
                view.getClass();
                request.getClass();
                h51 urlHandler = ((v31) delegate).a;
                Uri url = request.getUrl();
                url.getClass();
                // Every URL goes to a.a and true is returned, so a kind 1 WebView never navigates
                // by itself through this path.
                urlHandler.a(url);
                return true;
            case 2:
                // The URL is turned into a string only for UrlUtils.shouldBlock; the wrapped
                // client still receives the original request.
                return !UrlUtils.shouldBlock(request.getUrl().toString()) ? ((WebViewClient) delegate).shouldOverrideUrlLoading(view, request) : true;
            default:
                String result = request.getUrl().toString();
                zzbx zzbxVar = (zzbx) delegate;
                int i = zzbx.d;
                if (result == null || !result.startsWith("consent://")) return false;
                zzbxVar.b.k(result);
                return true;
        }
    }
}
