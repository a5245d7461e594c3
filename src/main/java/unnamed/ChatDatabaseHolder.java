/*
 * Manages ad consent. It runs a UMP consent-info update, passes TCF-derived consent to the Pangle,
 * InMobi, Mintegral and Moloco SDKs, and publishes the outcome as an AdConsentState in a state
 * flow. requestConsent stores a single pending CompletableDeferred that later callers await.
 * ConsentUpdateListener callbacks and publishConsent complete it through completeRequest, which
 * ignores stale or already-completed deferreds. Each change to a state other than Allowed raises
 * the state's generation, so successive denials or resets stay distinguishable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.inmobi.sdk.InMobiSdk;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.moloco.sdk.publisher.privacy.MolocoPrivacy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONObject;

import timber.log.Timber;

public final class ChatDatabaseHolder {

    /** The GDPR consent last handed to InMobi, kept even while InMobi is not initialized. */
    public static JSONObject inMobiConsent;

    /**
     * Must be a ThemeManager at runtime, because applyMediationConsents casts it to read settings
     * and context.
     */
    public final DatabaseConfig config;
    public final Lazy<Context> adapterContext;
    public final ConsentInformation consentInfo;
    public final CoroutineDispatcher mainDispatcher;
    public final MutableStateFlow<AdConsentState> consentState;
    /**
     * Set by requestConsent and cleared only when a ConsentFailure completes it. After a success
     * it stays set, so later requests return the same completed result without a new UMP update.
     */
    public CompletableDeferred<ConsentResult> pendingResult;
    /**
     * While above zero, applyMediationConsents returns at once and touches neither the SDKs nor
     * the state flow.
     */
    public int suppressDepth;

    public ChatDatabaseHolder(
            Context context,
            DatabaseConfig config,
            CoroutineDispatcher mainDispatcher) {
        // Throws NullPointerException on a null config before any field is set.
        config.getClass();
        this.config = config;
        this.mainDispatcher = mainDispatcher;
        this.consentInfo = UserMessagingPlatform.getConsentInformation(context);
        this.adapterContext = LazyKt.lazy(context::getApplicationContext);
        // Starts as Pending at generation 0.
        this.consentState = StateFlowKt.MutableStateFlow(
                new AdConsentState(PermissionState.Pending, 0L)
        );
    }

    public final void applyMediationConsents() {
        if (suppressDepth > 0) {
            return;
        }
        ThemeManager consentSource = (ThemeManager) this.config;
        Timber.d("Updating all mediation consents based on TCF");

        AppSettings settings = consentSource.settings;
        Context context = consentSource.context;
        // Each SDK has its own try block, so a failure in one does not skip the others or the
        // final state update.
        try {
            if (!settings.isGdprApplies()) {
                PangleMediationAdapter.setPAConsent(1);
                Timber.d("Pangle PA consent set to granted (non-GDPR region)");
            } else {
                // Inside GDPR, both TCF purposes 3 and 4 must be consented. For example, purpose 3
                // granted and purpose 4 denied gives 0.
                int paConsent = (settings.isPurposeConsented(3) && settings.isPurposeConsented(4)) ? 1 : 0;
                PangleMediationAdapter.setPAConsent(paConsent);
                Timber.d("Pangle PA consent updated: " + (paConsent != 0));
            }
        } catch (Exception error) {
            Timber.e(error, "Failed to update Pangle consent, but continuing ad serving");
        }
        try {
            if (!settings.isGdprApplies()) {
                JSONObject consent = new JSONObject();
                consent.put("gdpr", "0");
                consent.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, false);
                // The SDK is only updated once initialized, while the JSON is stored in
                // inMobiConsent in both cases.
                if (InMobiSdk.isSDKInitialized()) {
                    InMobiSdk.updateGDPRConsent(consent);
                }
                inMobiConsent = consent;
                Timber.d("InMobi GDPR not applicable (non-GDPR region)");
            } else {
                // InMobi, Mintegral and Moloco all follow TCF purpose 1 alone.
                boolean purposeConsent = settings.isPurposeConsented(1);
                JSONObject consent = new JSONObject();
                consent.put("gdpr", "1");
                consent.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, purposeConsent);
                if (InMobiSdk.isSDKInitialized()) {
                    InMobiSdk.updateGDPRConsent(consent);
                }
                inMobiConsent = consent;
                Timber.d("InMobi consent updated - GDPR: " + purposeConsent);
            }
        } catch (Exception error) {
            Timber.e(error, "Failed to update InMobi consent, but continuing ad serving");
        }
        try {
            if (!settings.isGdprApplies()) {
                MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(context, 1);
                Timber.d("Mintegral consent set to granted (non-GDPR region)");
            } else {
                boolean purposeConsent = settings.isPurposeConsented(1);
                MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(context, purposeConsent ? 1 : 0);
                Timber.d("Mintegral consent updated - GDPR: " + purposeConsent);
            }
        } catch (Exception error) {
            Timber.e(error, "Failed to update Mintegral consent, but continuing ad serving");
        }
        try {
            if (!settings.isGdprApplies()) {
                // Outside GDPR, the first privacy setting is TRUE and the other two stay null.
                MolocoPrivacy.setPrivacy(new MolocoPrivacy.PrivacySettings(Boolean.TRUE, null, null));
                Timber.d("Moloco consent set to granted (non-GDPR region)");
            } else {
                boolean purposeConsent = settings.isPurposeConsented(1);
                MolocoPrivacy.setPrivacy(new MolocoPrivacy.PrivacySettings(purposeConsent, null, null));
                Timber.d("Moloco consent updated - GDPR: " + purposeConsent);
            }
        } catch (Exception error) {
            Timber.e(error, "Failed to update Moloco consent, but continuing ad serving");
        }


        // The final state comes from consentInfo.canRequestAds(), not from the TCF purposes read
        // above.
        updateState(
                this.consentInfo.canRequestAds() ? PermissionState.Allowed : PermissionState.Disallowed
        );
    }

    /**
     * Applies mediation consents only for the current, still-open request and returns true on
     * success. If applying throws, the state drops to Pending, which raises the generation, and
     * the request completes with a ConsentFailure carrying the error message or an empty string.
     * That failure clears pendingResult, so the next requestConsent starts fresh.
     */
    public final boolean publishConsent(CompletableDeferred<ConsentResult> deferred) {
        if (pendingResult != deferred || deferred.isCompleted()) {
            return false;
        }
        try {
            applyMediationConsents();
            return true;
        } catch (Exception error) {
            Timber.e(error, "Consent state publication failed");
            updateState(PermissionState.Pending);
            completeRequest(
                    deferred,

                    new ConsentFailure(

                            error.getMessage() != null ? error.getMessage() : ""

                    )
            );
            return false;
        }
    }

    /**
     * Allowed keeps the generation and every other state adds one. For example, generation 2
     * moving to Disallowed becomes 3, and a following Allowed stays at 3.
     */
    public final void updateState(PermissionState permissionState) {
        AdConsentState current = this.consentState.getValue();
        this.consentState.setValue(
                new AdConsentState(
                        permissionState,
                        permissionState == PermissionState.Allowed ? current.getGeneration() : current.getGeneration() + 1
                )
        );
    }

    /**
     * If a request is already stored, the caller just awaits it. Otherwise the new deferred is
     * stored before the UMP call, so the listener callbacks match it in completeRequest.
     */
    public final Object requestConsent(Activity activity, Continuation<? super ConsentResult> continuation) {
        CompletableDeferred<ConsentResult> pendingResult = this.pendingResult;
        if (pendingResult != null) {
            return pendingResult.await(continuation);
        }
        CompletableDeferred<ConsentResult> deferred = CompletableDeferredKt.CompletableDeferred(null);
        this.pendingResult = deferred;
        Timber.d("Requesting UMP consent info update");
        try {
            // Two ConsentUpdateListener instances bound to the same deferred are passed, one in
            // each callback slot.
            this.consentInfo.requestConsentInfoUpdate(activity,
                    new ConsentRequestParameters.Builder().build(),
                    new ConsentUpdateListener(this, deferred),
                    new ConsentUpdateListener(this, deferred));
        } catch (Exception error) {
            // A synchronous throw completes the request with a ConsentFailure immediately, which
            // also clears pendingResult.
            Timber.e(error, "Consent update failed");
            String message = error.getMessage();
            completeRequest(
                    deferred,
                    new ConsentFailure(message != null ? message : "")
            );
        }
        // After a synchronous failure the deferred is already completed, so publishConsent returns
        // false and the await yields the failure.
        publishConsent(deferred);
        return deferred.await(continuation);
    }

    /**
     * Only the current pending deferred can be completed, and only once, while a deferred from an
     * earlier request is ignored. A failure clears pendingResult so a retry issues a new UMP
     * update, while a success leaves it set.
     */
    public final void completeRequest(CompletableDeferred<ConsentResult> deferred, ConsentResult result) {
        if (this.pendingResult != deferred || deferred.isCompleted()) {
            return;
        }
        if (result instanceof ConsentFailure) {
            this.pendingResult = null;
        }
        deferred.complete(result);
    }
}
