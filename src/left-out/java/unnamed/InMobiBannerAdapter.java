/*
 * Loads an InMobi banner for an AdMob mediation request: it builds extras with h13.a0 from the
 * context, "c_admob" and the mediation extras, sets them on the holder's banner with empty
 * keywords, then starts the load.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.inmobi.ads.InMobiBanner;

import java.util.HashMap;

public final class InMobiBannerAdapter extends vt3 {

  @Override
  public final void b(wt3 bannerHolder, MediationBannerAdConfiguration configuration) {
     HashMap extras = h13.a0(configuration.getContext(), "c_admob", configuration.getMediationExtras()).a;
     InMobiBanner banner = bannerHolder.a;
     banner.setExtras(extras);
     banner.setKeywords("");
     // Extras and keywords are set before load, so the request carries them.
     banner.load();
    }

    public InMobiBannerAdapter(MediationAdLoadCallback callback, au3 adapter, st3 factory) {

      super(callback, adapter, factory);
    }
}
