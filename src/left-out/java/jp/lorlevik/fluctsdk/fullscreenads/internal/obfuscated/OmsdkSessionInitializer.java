/*
 * Turns the asynchronous OMSDK initialization into one VideoAdSession result for a VAST video ad.
 * The constructor asks the OmsdkProvider for a measurement object and hands it a callback that
 * routes back into onOmsdkInitialized. startInitialization then calls initializeIfNeeded, and the
 * outcome arrives later through that callback. A failure is passed on as InitFailure. On success,
 * the provider's switch and the measurement's native session context choose between an
 * OmsdkVideoAdSession and a NoOpVideoAdSession, which is wrapped in InitSuccess and delivered
 * through the InitializeCallback given at construction.
 */
package jp.lorlevik.fluctsdk.fullscreenads.internal.obfuscated;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.lorlevik.fluctsdk.Lorlevik;
import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.network.AdEventTracker;
import jp.lorlevik.fluctsdk.shared.omsdk.LorlevikOpenMeasurement;
import jp.lorlevik.fluctsdk.shared.vast.VastAd;

public class OmsdkSessionInitializer {

    @NonNull
    private final VastAd vastAd;
    @NonNull
    private final AdEventTracker tracker;
    @NonNull
    private final LogWriter logWriter;
    @NonNull
    private final OmsdkProvider sessionProvider;
    @NonNull
    private final LorlevikOpenMeasurement.Callback callback;
    @NonNull
    private final InitializeCallback resultListener;
    @NonNull
    private final LorlevikOpenMeasurement measurement;

    public OmsdkSessionInitializer(
            @NonNull Context context,
            @NonNull VastAd vastAd,
            @NonNull AdEventTracker tracker,
            @NonNull LogWriter logWriter,
            @NonNull InitializeCallback resultListener
    ) {
        // The default provider builds a real LorlevikOpenMeasurement and reads
        // Lorlevik.useFullscreenAdsOmsdk() each time isOmsdkEnabled is asked, not once here.
        this(context, vastAd, tracker, logWriter, resultListener, new OmsdkProvider() {
            @NonNull
            @Override
            public LorlevikOpenMeasurement createMeasurement(@NonNull Context context, @NonNull LorlevikOpenMeasurement.Callback callback) {
                return new LorlevikOpenMeasurement(context, callback);
            }

            @Override
            public boolean isOmsdkEnabled() {
                return Lorlevik.useFullscreenAdsOmsdk();
            }
        });
    }

    public OmsdkSessionInitializer(
            @NonNull Context context,
            @NonNull VastAd vastAd,
            @NonNull AdEventTracker tracker,
            @NonNull LogWriter logWriter,
            @NonNull InitializeCallback resultListener,
            @NonNull OmsdkProvider omsdkProvider
    ) {
        // The callback is built before createMeasurement runs so that the measurement receives it;
        // it only forwards the Throwable, where null means success.
        this.callback = new LorlevikOpenMeasurement.Callback() {
            @Override
            public void onInitializeResult(@Nullable Throwable e) {
                onOmsdkInitialized(e);
            }
        };
        this.vastAd = vastAd;
        this.tracker = tracker;
        this.logWriter = logWriter;
        this.resultListener = resultListener;
        this.sessionProvider = omsdkProvider;
        // Every other field is assigned before this call, because onOmsdkInitialized reads them
        // when the callback fires.
        this.measurement = omsdkProvider.createMeasurement(context, this.callback);
    }

    /**
     * A non-null Throwable ends the flow with InitFailure, and no session is built.
     */
    public void onOmsdkInitialized(@Nullable Throwable th) {
        if (th != null) {
            this.logWriter.debug("VideoOmsdkSessionInitializer", "OMSDK initialize failed.");
            resultListener.onInitializeResult(new InitResult.InitFailure(th));
            return;
        }
        this.logWriter.debug("VideoOmsdkSessionInitializer", "OMSDK initialized.");
        LorlevikOpenMeasurement.NativeAdSession nativeAdSession = null;
        // The switch is read when the result comes in, so a disabled switch still yields
        // InitSuccess, only with a no-op session.
        if (this.sessionProvider.isOmsdkEnabled()) {
            nativeAdSession = this.measurement.createNativeAdSessionContext(this.vastAd, this.tracker);
        }

        VideoAdSession videoAdSession;
        // A null context, whether the switch was off or the measurement returned none, still
        // counts as success, so the listener always receives a session object in InitSuccess.
        if (nativeAdSession != null) {
            videoAdSession = new OmsdkVideoAdSession(this.vastAd, nativeAdSession, this.logWriter, this.tracker);
        } else {
            videoAdSession = new NoOpVideoAdSession();
        }

        resultListener.onInitializeResult(new InitResult.InitSuccess(videoAdSession));
    }

    /**
     * Must follow construction; the result comes later through resultListener, not as a return
     * value.
     */
    public void startInitialization() {
        logWriter.debug("VideoOmsdkSessionInitializer", "Start OMSDK initialize...");
        this.measurement.initializeIfNeeded();
    }

    /**
     * Each onOmsdkInitialized call delivers exactly one of these two subclasses.
     */
    public static abstract class InitResult {
        public static class InitFailure extends InitResult {
            @NonNull
            public final Throwable error;

            public InitFailure(@NonNull Throwable th) {
                this.error = th;
            }
        }

        public static class InitSuccess extends InitResult {
            @NonNull
            public final VideoAdSession session;

            public InitSuccess(@NonNull VideoAdSession videoAdSession) {
                this.session = videoAdSession;
            }
        }
    }

    public interface InitializeCallback {
        void onInitializeResult(@NonNull InitResult initResult);
    }

    /**
     * Supplies the measurement instance and the on/off switch. The default uses
     * Lorlevik.useFullscreenAdsOmsdk().
     */
    public interface OmsdkProvider {
        @NonNull
        LorlevikOpenMeasurement createMeasurement(@NonNull Context context, @NonNull LorlevikOpenMeasurement.Callback callback);

        boolean isOmsdkEnabled();
    }
}
