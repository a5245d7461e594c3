/*
 * Builds Open Measurement ad sessions for native VAST ads and for WebView display ads.
 * initialize() activates the OMID SDK through an OmidDelegate, then loads the OM JavaScript from a
 * raw resource into omidScript, and reports each outcome to the callback. Both session factories
 * call checkInitialized, so they should only be used after the callback has reported null. The
 * delegate puts the static Omid calls and the helper construction behind one interface, and the
 * four-argument constructor accepts any implementation of it.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.fluctjp.Omid;
import com.iab.omid.library.fluctjp.adsession.AdSessionContext;
import com.iab.omid.library.fluctjp.adsession.Partner;
import com.iab.omid.library.fluctjp.adsession.VerificationScriptResource;

import java.util.ArrayList;
import java.util.List;

import jp.lorlevik.fluctsdk.R;
import jp.lorlevik.fluctsdk.shared.network.AdEventTracker;
import jp.lorlevik.fluctsdk.shared.omsdk.LorlevikOpenMeasurement;
import jp.lorlevik.fluctsdk.shared.vast.MacroKeyValue;
import jp.lorlevik.fluctsdk.shared.vast.VastAd;

import unnamed.CoroutineErrors;

public class OmSessionManager {

    @NonNull
    private final OmidDelegate omidDelegate;
    @NonNull
    private final Context context;
    @NonNull
    private final Partner partner;
    /**
     * Receives exactly one onInitializeResult per initialize path: null on success, or the
     * exception that ended that attempt.
     */
    private final LorlevikOpenMeasurement.Callback callback;

    public OmSessionManager(
            @NonNull final Context context,
            @NonNull final LorlevikOpenMeasurement.Callback callback
    ) {
        // The default delegate forwards to the static Omid API, AdVerificationParser and
        // StringResourceLoader without adding logic of its own.
        this(
                new OmidDelegate() {
                    @NonNull
                    @Override
                    public List<OmVerificationParams> getVerifications(
                            @NonNull final VastAd ad
                    ) {
                        return new AdVerificationParser(ad).getVerifications();
                    }

                    @Override
                    public void activate(@NonNull final Context context) {
                        Omid.activate(context);
                    }

                    @NonNull
                    @Override
                    public StringResourceLoader createScriptLoader(
                            @NonNull final Context context,
                            final int resourceId,
                            @NonNull final StringResourceLoader.ResourceCallback callback
                    ) {
                        return new StringResourceLoader(context, resourceId, callback);
                    }

                    @Override
                    public boolean isActive() {
                        return Omid.isActive();
                    }

                    @NonNull
                    @Override
                    public AdSessionContext createAdSessionContext(
                            @NonNull final Partner partner,
                            @NonNull final String omidJsScriptContent,
                            @NonNull final List<VerificationScriptResource> verifications
                    ) {
                        // The two trailing optional arguments of the native session context are
                        // passed as null.
                        return AdSessionContext.createNativeAdSessionContext(
                                partner,
                                omidJsScriptContent,
                                verifications,
                                null,
                                null
                        );
                    }
                },
                context,
                Partner.createPartner("Fluctjp", "9.15.1"),
                callback
        );
    }

    public OmSessionManager(
            @NonNull final OmidDelegate omidDelegate,
            @NonNull final Context context,
            @NonNull final Partner partner,
            @NonNull final LorlevikOpenMeasurement.Callback callback
    ) {
        this.omidDelegate = omidDelegate;
        this.context = context;
        this.partner = partner;
        this.callback = callback;
    }

    /**
     * Stays null until the resource loader delivers text. Together with isActive(), it forms the
     * "initialized" condition that checkInitialized tests.
     */
    @Nullable
    String omidScript = null;

    @Nullable
    public LorlevikOpenMeasurement.NativeAdSession createNativeAdSession(
            @NonNull final VastAd ad,
            @NonNull final AdEventTracker tracker
    ) {
        // An ad without verifications returns null before checkInitialized runs, so that case
        // never requires initialize() to have finished.
        final List<OmVerificationParams> list = omidDelegate.getVerifications(ad);
        if (list.size() < 1) {
            // 1つもverificationを持っていなければセッションを作らない
            return null;
        }
        checkInitialized();

        final List<VerificationScriptResource> verifications = new ArrayList<>();
        final List<String> impressionNotExecuted = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            final OmVerificationParams verify = list.get(i);
            // A verification with error reasons is not put into the session. Its not-executed
            // tracking URLs are sent right away, with macros filled from the basic values plus its
            // error reason. For example, with three verifications where one has errors, that one's
            // URLs fire now and the session gets two resources.
            if (verify.hasErrorReasons()) {
                final MacroKeyValue macroKeyValue = new MacroKeyValue();
                MacroKeyValue.mergeBasic(macroKeyValue);
                MacroKeyValue.mergeAdVerification(macroKeyValue, verify.getErrorReason());
                tracker.sendTrackingEvents(verify.getNotExecutedReasons(), macroKeyValue);
                continue;
            }
            verifications.add(verify.createResource());
            // For usable verifications, the not-executed URLs are collected rather than sent, and
            // handed to the session object.
            impressionNotExecuted.addAll(verify.getNotExecutedReasons());
        }

        // If every verification had errors, a session is still built with an empty resource list.
        return new LorlevikOpenMeasurement.NativeAdSession(
                omidDelegate.createAdSessionContext(
                        partner, omidScript, verifications
                ),
                impressionNotExecuted
        );
    }

    @NonNull
    public LorlevikOpenMeasurement.WebViewDisplayAdSession createWebViewDisplaySession() {
        checkInitialized();
        // Display sessions carry only the partner and the loaded script, with no verification
        // resources.
        return new LorlevikOpenMeasurement.WebViewDisplayAdSession(partner, omidScript);
    }

    public void initialize() {
        // A repeated call after success reports success again without re-activating or reloading
        // the script.
        if (omidDelegate.isActive() && omidScript != null) {
            // already activated and loaded
            callback.onInitializeResult(null);
            return;
        }

        // Only IllegalArgumentException from activation is caught; it is wrapped and reported, and
        // any other exception reaches the caller.
        try {
            omidDelegate.activate(context);
        } catch (IllegalArgumentException iae) {
            callback.onInitializeResult(new IllegalArgumentException(iae));
            return;
        }
        // Activation that returns normally but leaves the SDK inactive is reported as an
        // IllegalStateException.
        if (!omidDelegate.isActive()) {
            callback.onInitializeResult(new IllegalStateException("Activation failed."));
            return;
        }

        // The script arrives through onLoaded after load() is called. A ResourceError is reported
        // as an IllegalStateException, and any other result is cast to ResourceText and stored
        // before success is reported.
        omidDelegate.createScriptLoader(context, R.raw.fluctsdk_omsdk_v1_1_5_0, new StringResourceLoader.ResourceCallback() {
            @Override
            public void onLoaded(@NonNull final StringResourceLoader.ResourceResult result) {
                if (result instanceof StringResourceLoader.ResourceResult.ResourceError) {
                    final StringResourceLoader.ResourceResult.ResourceError err =
                            (StringResourceLoader.ResourceResult.ResourceError) result;
                    callback.onInitializeResult(new IllegalStateException(err.error));
                    return;
                }

                final StringResourceLoader.ResourceResult.ResourceText res =
                        (StringResourceLoader.ResourceResult.ResourceText) result;
                omidScript = res.text;
                callback.onInitializeResult(null);
            }
        }).load();
    }

    /**
     * Check if the SDK is initialized.
     */
    private void checkInitialized() {
        // Both conditions must hold; otherwise CoroutineErrors.fail receives the "Not
        // initialized." message.
        if (omidDelegate.isActive() && omidScript != null) {
            /* normal state */
            return;
        }

        CoroutineErrors.fail("Not initialized.");
    }

    /**
     * The seam through which every OMID SDK call and every helper construction passes.
     */
    public interface OmidDelegate {
        @NonNull
        List<OmVerificationParams> getVerifications(@NonNull VastAd ad);

        void activate(@NonNull Context context);

        @NonNull
        StringResourceLoader createScriptLoader(
                @NonNull Context context,
                int resourceId,
                @NonNull StringResourceLoader.ResourceCallback callback
        );

        boolean isActive();

        @NonNull
        AdSessionContext createAdSessionContext(
                @NonNull Partner partner,
                @NonNull String omidJsScriptContent,
                @NonNull List<VerificationScriptResource> verifications
        );
    }
}
