/*
 * One Runnable type that carries a byte tag and two untyped arguments and, when run, forwards them
 * to one of many callbacks. run() switches on the tag, casts first and second to the types that
 * branch expects and makes a single call, so callers can queue many different two-argument
 * callbacks through one class. The tag and argument types are not checked against each other when
 * the task is built; a mismatch surfaces only as a ClassCastException at run time. Most branches
 * are one-line forwards. Tags 2, 10, 11 and 27 do their work inline.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.webkit.WebViewOutcomeReceiver;
import androidx.webkit.internal.WebViewProviderFactoryAdapter;
import androidx.webkit.internal.WebViewStartupResultImpl;

import com.elvovia.ad.internal.view.G;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.Wk;
import com.inmobi.media.X1;
import com.ironsource.R9;
import com.ironsource.Y8;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

public final class CallbackTask implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Argument order is first, second, then the tag; the same positions decide which cast each
     * branch applies.
     */
    public CallbackTask(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Tags 0 through 28 have explicit cases; any other tag value takes the default branch.
        switch (kind) {
            case 0:
                WebViewProviderFactoryAdapter.d((WebViewOutcomeReceiver) first, (WebViewStartupResultImpl) second);
                return;
            case 1:
                Wk.a((com.inmobi.media.nl) first, (Bitmap) second);
                return;
            case 2: {
                PendingAttachment attachment = (PendingAttachment) first;
                AttachmentListener listener = (AttachmentListener) second;
                // A cancelled attachment gets no listener and no onAttached call; otherwise the
                // listener is stored before it is notified, so it can already see itself attached.
                if (!attachment.cancelled) {
                    attachment.listener = listener;
                    listener.onAttached(attachment);
                    return;
                }
                return;
            }
            case 3:
                X1.a((Context) first, (X1) second);
                return;
            case 4:
                Y8.e((Y8) first, (Set) second);
                return;
            case 5:
                Y8.d((Y8) first, (LevelPlayImpressionDataListener) second);
                return;
            case 6:
                com.mbridge.msdk.config.component.info.provider.subprovider.a.a((com.mbridge.msdk.config.component.info.provider.subprovider.a) first, (com.mbridge.msdk.config.component.info.provider.listener.a) second);
                return;
            case 7:
                com.mbridge.msdk.config.manager.a.h((com.mbridge.msdk.config.manager.callback.a) first, (HashMap) second);
                return;
            case 8:
                ((com.elvovia.ad.internal.movie.exoplayer.a) first).a((com.elvovia.ad.internal.l) second);
                return;
            case 9:
                com.ironsource.ae.i((com.ironsource.ae) first, (IronSourceError) second);
                return;
            case 10: {
                ads_mobile_sdk.al3 loader = (ads_mobile_sdk.al3) first;
                ads_mobile_sdk.lx2 request = (ads_mobile_sdk.lx2) second;
                ads_mobile_sdk.i44 handler = loader.a;
                // Throws NullPointerException early if the loader has no handler.
                handler.getClass();
                ads_mobile_sdk.ka reporter = handler.c;
                // Wall-clock start time, used for the elapsed time sent with every report below.
                long startTime = System.currentTimeMillis();
                // The labelled block lets success break out to the store after it; both catch
                // paths fall through to the throw instead.
                succeeded:
                {
                    try {
                        handler.a(handler.a(request));
                        long elapsed = System.currentTimeMillis() - startTime;
                        // Success is reported with code 3000, the elapsed milliseconds and no
                        // exception.
                        reporter.a.a(3000, elapsed, (Exception) null, (String) null);
                        TaskCompletionSource source = new TaskCompletionSource<>();
                        source.setResult(Boolean.TRUE);
                        source.getTask();
                        break succeeded;
                    } catch (ads_mobile_sdk.g44 error) {
                        reporter.a(error.a, System.currentTimeMillis() - startTime, error);
                    } catch (Exception error) {
                        reporter.a(4010, System.currentTimeMillis() - startTime, error);
                    }

                    // Reached only after a reported failure, so the value at the store below is
                    // set only when the request succeeded.
                    throw new ads_mobile_sdk.cl3(2);
                }
                // Stores a fixed prefix followed by the value from request.a.y() in loader.h.
                loader.h.set("2.996215036." + request.a.y());
                return;
            }
            case 11: {
                Integer priority = (Integer) first;
                Runnable task = (Runnable) second;
                PriorityConfig config = ads_mobile_sdk.f11.a;
                // Sets the priority of whichever thread runs this task before running the wrapped
                // task; the thread keeps that priority after the task returns.
                android.os.Process.setThreadPriority(priority.intValue());
                task.run();
                return;
            }
            case 12:
                com.vungle.ads.internal.session.b.a((File) first, (String) second);
                return;
            case 13:
                com.mbridge.msdk.config.dynamic.utils.image.b.c((Bitmap) first, (ImageView) second);
                return;
            case 14:
                ((com.elvovia.ad.internal.handler.b) first).a((G) second);
                return;
            case 15:
                com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) first, (com.vungle.ads.internal.network.w) second);
                return;
            case 16:
                com.ironsource.cb.h((com.ironsource.cb) first, (LevelPlayAdInfo) second);
                return;
            case 17:
                com.ironsource.cb.k((com.ironsource.cb) first, (LevelPlayImpressionDataListener) second);
                return;
            case 18:
                com.ironsource.cb.g((com.ironsource.k0) first, (com.ironsource.cb) second);
                return;
            case 19:
                com.ironsource.cb.a.b((com.ironsource.p0) first, (String) second);
                return;
            case 20:
                com.ironsource.cc.M((Throwable) first, (com.ironsource.cc) second);
                return;
            case 21:
                com.ironsource.ce.c((com.ironsource.ce) first, (IronSourceError) second);
                return;
            case 22:
                com.ironsource.ce.b((com.ironsource.ce) first, (R9) second);
                return;
            case 23:
                com.ironsource.cg.b((com.ironsource.cg) first, (String) second);
                return;
            case 24:
                com.ironsource.d9.b((com.ironsource.d9) first, (LevelPlayImpressionData) second);
                return;
            case 25:
                com.mbridge.msdk.config.component.info.provider.subprovider.e.b((com.mbridge.msdk.config.component.info.provider.subprovider.e) first, (com.mbridge.msdk.config.component.info.provider.listener.a) second);
                return;
            case 26:
                com.mbridge.msdk.config.component.info.provider.subprovider.e.a((com.mbridge.msdk.config.component.info.provider.subprovider.e) first, (Context) second);
                return;
            case 27: {
                ads_mobile_sdk.e62 container = (ads_mobile_sdk.e62) first;
                String content = (String) second;
                container.getClass();
                // Locking the container makes the flag check and the view insertion one step with
                // respect to other code that locks the same container.
                synchronized (container) {
                    // Nothing is added once flag d is set, or when there is no frame or its
                    // context is null.
                    if (!container.d.get()) {
                        FrameLayout frame = container.c;
                        if (frame != null) {
                            Context context = frame.getContext();
                            if (context != null) {
                                View view = new FrameLayout(context);
                                // -1 for both sizes makes the new child fill the frame.
                                view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                // The background is built from the content string before the view
                                // is attached.
                                ViewBackgrounds.applyBase64Background(context, view, content);
                                frame.addView(view);
                                return;
                            }
                        }
                    }

                    return;
                }
            }
            case 28:
                com.ironsource.ee.b((RewardedAd) first, (com.ironsource.ee) second);
                return;
            default:
                // Any tag not matched above, including 29 and negatives, ends up here.
                com.ironsource.ee.c((com.ironsource.ee) first, (IronSourceError) second);
                return;
        }
    }
}
