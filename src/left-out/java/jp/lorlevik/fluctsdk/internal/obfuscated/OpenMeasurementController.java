/*
 * Sets up Open Measurement for an ad and reports the outcome once through a SessionListener. The
 * constructor asks the factory for a LorlevikOpenMeasurement wired to this controller's callback.
 * initialize then either reports at once when the factory is disabled, or starts
 * initializeIfNeeded and waits for the callback. onInitialized turns an error into an ErrorResult.
 * Otherwise it produces a SuccessResult holding either a NoopOmidSession or an OmidWebViewSession
 * built from the measurement's display-ad session context.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.lorlevik.fluctsdk.Lorlevik;
import jp.lorlevik.fluctsdk.shared.network.AdEventTracker;
import jp.lorlevik.fluctsdk.shared.omsdk.LorlevikOpenMeasurement;

public class OpenMeasurementController {

    @NonNull
    private final SessionListener listener;

    @NonNull
    private final OpenMeasurementFactory factory;

    /**
     * The callback is a field, so it exists before the constructor body runs and can be handed to
     * the factory there.
     */
    final LorlevikOpenMeasurement.Callback callback = new LorlevikOpenMeasurement.Callback() {
        @Override
        public void onInitializeResult(@Nullable Throwable error) {
            OpenMeasurementController.this.onInitialized(error);
        }
    };

    @NonNull
    private final LorlevikOpenMeasurement openMeasurement;

    public interface OpenMeasurementFactory {
        @NonNull
        LorlevikOpenMeasurement createOpenMeasurement(@NonNull Context context, @NonNull AdEventTracker adEventTracker, @NonNull LorlevikOpenMeasurement.Callback callback);

        boolean isEnabled();
    }

    public interface SessionListener {
        void onResult(@NonNull SessionResult sessionResult);
    }

    /**
     * The private constructor limits subclasses to classes declared inside
     * OpenMeasurementController, which here are ErrorResult and SuccessResult.
     */
    public static abstract class SessionResult {

        public static class ErrorResult extends SessionResult {

            @NonNull
            private final Throwable throwable;

            public ErrorResult(@NonNull Throwable throwable) {
                super();
                this.throwable = throwable;
            }

            @NonNull
            public Throwable getThrowable() {
                return this.throwable;
            }
        }

        public static class SuccessResult extends SessionResult {

            @NonNull
            private final WebViewBridge session;

            public SuccessResult(@NonNull WebViewBridge webViewBridge) {
                super();
                this.session = webViewBridge;
            }

            @NonNull
            public WebViewBridge getSession() {
                return this.session;
            }
        }

        private SessionResult() {
        }
    }

    public OpenMeasurementController(@NonNull Context context, @NonNull AdEventTracker adEventTracker, @NonNull SessionListener sessionListener) {
        // The default factory does not pass the event tracker on, and its enabled flag comes from
        // Lorlevik.useBannerOmsdk.
        this(context, adEventTracker, sessionListener, new OpenMeasurementFactory() {
            @Override
            @NonNull
            public LorlevikOpenMeasurement createOpenMeasurement(@NonNull Context context, @NonNull AdEventTracker adEventTracker, @NonNull LorlevikOpenMeasurement.Callback callback) {
                return new LorlevikOpenMeasurement(context, callback);
            }

            @Override
            public boolean isEnabled() {
                return Lorlevik.useBannerOmsdk();
            }
        });
    }

    private void onInitialized(@Nullable Throwable error) {
        if (error != null) {
            this.listener.onResult(new SessionResult.ErrorResult(error));
            return;
        }
        // isEnabled is asked again here. When the factory is disabled, the listener gets a no-op
        // bridge and the measurement object is never used.
        WebViewBridge noopOmidSession = !this.factory.isEnabled() ? new NoopOmidSession() : new OmidWebViewSession(this.openMeasurement.createWebViewDisplayAdSessionContext());
        this.listener.onResult(new SessionResult.SuccessResult(noopOmidSession));
    }

    public void initialize() {
        if (!this.factory.isEnabled()) {
            // When disabled, the result is delivered synchronously on the calling thread. When
            // enabled, it arrives whenever the measurement invokes the callback.
            onInitialized(null);
        } else {
            this.openMeasurement.initializeIfNeeded();
        }
    }

    public OpenMeasurementController(@NonNull Context context, @NonNull AdEventTracker adEventTracker, @NonNull SessionListener sessionListener, @NonNull OpenMeasurementFactory openMeasurementFactory) {
        this.listener = sessionListener;
        this.factory = openMeasurementFactory;
        // Field initializers run before this body, so this.callback is already set when it is
        // passed in.
        this.openMeasurement = openMeasurementFactory.createOpenMeasurement(context, adEventTracker, this.callback);
    }
}
