/*
 * Passes a mediation ad-load callback, request and handler straight to MediationLoadAdapter and
 * adds no behaviour of its own.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

public final class AdMobLoadAdapter extends MediationLoadAdapter {
    public AdMobLoadAdapter(MediationAdLoadCallback mediationAdLoadCallback, AdLoadRequest request, AdLoadHandler handler) {
        super(mediationAdLoadCallback, request, handler);
    }
}
