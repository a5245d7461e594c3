package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.inmobi.sdk.InMobiSdk;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.moloco.sdk.publisher.privacy.MolocoPrivacy;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONObject;

/**
 * Pushes consent derived from TCF to the mediation SDKs and publishes the result as an
 * AdConsentState. The state starts as Pending with generation 0.
 */
public final class ChatDatabaseHolder {

    public final ConsentUpdater config;
    public final Lazy adapterContext;
    public final zzj consentInfo;
    public final CachePolicy tcfData;
    public final mu7 consentState;
    public vb1 pendingResult;
    /**
     * While this is above zero, applyMediationConsents() returns at once and neither the SDKs nor
     * the state are touched.
     */
    public int suppressDepth;

    public ChatDatabaseHolder(
            Context context,
            ConsentUpdater config,
            CachePolicy tcfData) {
        config.getClass();
        this.config = config;
        this.tcfData = tcfData;
        zzj info = zza.a(context).b();
        this.consentInfo = info;
        LazyDatabaseHolder loader = new LazyDatabaseHolder(context, (byte) 3);
        this.adapterContext = LazyKt.lazy(loader);
        mu7 value = o69.i(
                new AdConsentState(PermissionState.Pending, 0L)
        );
        this.consentState = value;
    }

    public final void applyMediationConsents() {
        if (suppressDepth > 0) {
            return;
        }
        TcfConsentUpdater updater = (TcfConsentUpdater) this.config;
        yb8 consentLog = ac8.a;
        consentLog.a("Updating all mediation consents based on TCF");

        // Each SDK is updated in its own try block, so one failure is logged and the rest still
        // run.
        AppSettings settings = updater.settings;
        Context context = updater.context;
        try {
            if (!settings.gdprApplies()) {
                PangleMediationAdapter.setPAConsent(1);
                consentLog.a("Pangle PA consent set to granted (non-GDPR region)");
            } else {
                // Outside GDPR, Pangle always gets 1. Under GDPR it gets 1 only if both purpose 3
                // and purpose 4 are consented.
                int paConsent = (settings.hasPurposeConsent(3) && settings.hasPurposeConsent(4)) ? 1 : 0;
                PangleMediationAdapter.setPAConsent(paConsent);
                consentLog.a("Pangle PA consent updated: " + (paConsent != 0));
            }
        } catch (Exception error) {
            ac8.a.e(error, "Failed to update Pangle consent, but continuing ad serving");
        }
        try {
            if (!settings.gdprApplies()) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("gdpr", "0");
                jSONObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, false);
                JSONObject previous = xt3.a;
                if (InMobiSdk.isSDKInitialized()) {
                    InMobiSdk.updateGDPRConsent(jSONObject);
                }
                // The JSON is stored even when InMobi is not initialized and updateGDPRConsent was
                // skipped.
                xt3.a = jSONObject;
                consentLog.a("InMobi GDPR not applicable (non-GDPR region)");
            } else {
                boolean purposeConsent = settings.hasPurposeConsent(1);
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("gdpr", "1");
                jSONObject2.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, purposeConsent);
                JSONObject previous = xt3.a;
                if (InMobiSdk.isSDKInitialized()) {
                    InMobiSdk.updateGDPRConsent(jSONObject2);
                }
                xt3.a = jSONObject2;
                consentLog.a("InMobi consent updated - GDPR: " + purposeConsent);
            }
        } catch (Exception error) {
            ac8.a.e(error, "Failed to update InMobi consent, but continuing ad serving");
        }
        try {
            com.mbridge.msdk.system.a mbridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
            if (!settings.gdprApplies()) {
                mbridgeSDK.setConsentStatus(context, 1);
                consentLog.a("Mintegral consent set to granted (non-GDPR region)");
            } else {
                boolean purposeConsent = settings.hasPurposeConsent(1);
                mbridgeSDK.setConsentStatus(context, purposeConsent ? 1 : 0);
                consentLog.a("Mintegral consent updated - GDPR: " + purposeConsent);
            }
        } catch (Exception error) {
            ac8.a.e(error, "Failed to update Mintegral consent, but continuing ad serving");
        }
        try {
            if (!settings.gdprApplies()) {
                MolocoPrivacy.setPrivacy(new MolocoPrivacy.PrivacySettings(Boolean.TRUE, null, null, 6, null));
                consentLog.a("Moloco consent set to granted (non-GDPR region)");
            } else {
                boolean purposeConsent = settings.hasPurposeConsent(1);
                MolocoPrivacy.setPrivacy(new MolocoPrivacy.PrivacySettings(purposeConsent, null, null, 6, null));
                consentLog.a("Moloco consent updated - GDPR: " + purposeConsent);
            }
        } catch (Exception error) {
            ac8.a.e(error, "Failed to update Moloco consent, but continuing ad serving");
        }


        // The final state comes from consentInfo.a(), not from the TCF purposes read above.
        updateState(
                this.consentInfo.a() ? PermissionState.Allowed : PermissionState.Disallowed
        );
    }

    public final boolean publishConsent(vb1 deferred) {
        // Only the current request that is not yet completed is acted on. Stale or finished
        // requests return false.
        if (pendingResult != deferred || deferred.o()) {
            return false;
        }
        try {
            applyMediationConsents();
            return true;
        } catch (Exception error) {
            yb8 consentLog = ac8.a;
            consentLog.e(error, "Consent state publication failed");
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

    public final void updateState(PermissionState permissionState) {
        mu7 mutableStateFlow = this.consentState;
        AdConsentState current = (AdConsentState) mutableStateFlow.getValue();
        mutableStateFlow.m(

                null,

                new AdConsentState(
                        permissionState,
                        permissionState == PermissionState.Allowed ? current.generation : current.generation + 1
                )
        );
    }

    public final Object requestConsent(Activity activity, g18 continuation) {
        // Callers that arrive while a request exists await that same request. This includes one
        // that already completed successfully.
        p34 pendingResult = this.pendingResult;
        if (pendingResult != null) {
            return pendingResult.y(continuation);
        }
        vb1 deferred = new vb1();
        this.pendingResult = deferred;
        yb8 consentLog = ac8.a;
        consentLog.a("Requesting UMP consent info update");
        try {
            this.consentInfo.c(activity,
                    new ConsentRequestSettings((byte) 6),
                    new ConsentUpdateListener(this, deferred),
                    new ConsentUpdateListener(this, deferred));
        } catch (Exception error) {
            consentLog.e(error, "Consent update failed");
            String message = error.getMessage();
            completeRequest(
                    deferred,
                    new ConsentFailure(message != null ? message : "")
            );
        }
        // If the update call threw, completeRequest already cleared pendingResult, so this returns
        // false.
        publishConsent(deferred);
        return deferred.y(continuation);
    }

    public final void completeRequest(vb1 deferred, ConsentResult result) {
        if (this.pendingResult != deferred || deferred.o()) {
            return;
        }
        if (result instanceof ConsentFailure) {
            // Only a failure clears the slot so the next call can retry. A success stays cached
            // for later callers.
            this.pendingResult = null;
        }
        deferred.U(result);
    }
}
