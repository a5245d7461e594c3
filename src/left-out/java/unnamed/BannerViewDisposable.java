/*
 * Tears down a banner host in one of two ways chosen by kind. Kind 0 only detaches the host's ad
 * view from its parent and leaves the ad intact. Any other kind marks the host destroyed, cancels
 * its pending job and clears the listener. It then detaches both ad callbacks, unregisters the
 * banner ad and destroys the view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;

public final class BannerViewDisposable implements Disposable2 {

    public final byte kind;
    public final BannerHost host;

    public BannerViewDisposable(BannerHost host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void dispose() {
        byte b = this.kind;
        BannerHost bannerHost = this.host;
        switch (b) {
            case 0:
                View view = bannerHost.adView;
                ViewParent parent = view.getParent();
                // A view with no parent, or with a parent that is not a ViewGroup, is left where
                // it is.
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    viewGroup.removeView(view);
                }
                break;
            default:
                bannerHost.destroyed = true;
                AdView adView = bannerHost.adView;
                Disposable disposable = bannerHost.pendingJob;
                // The cancel call is guarded, but pendingJob and listener are cleared in every
                // case.
                if (disposable != null) {
                    disposable.cancel(null);
                }
                bannerHost.pendingJob = null;
                bannerHost.listener = null;
                BannerAd bannerAd = bannerHost.bannerAd;
                // The callbacks are cleared before the ad is unregistered from the view; with no
                // banner ad, the view is still destroyed.
                if (bannerAd != null) {
                    bannerAd.setAdEventCallback(null);
                    bannerAd.setBannerAdRefreshCallback(null);
                    adView.unregisterBannerAd();
                }
                bannerHost.bannerAd = null;
                adView.destroy();
                break;
        }
    }
}
