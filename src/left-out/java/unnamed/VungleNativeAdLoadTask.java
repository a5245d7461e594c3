/*
 * Callback that builds and loads a Vungle native ad for the py8 adapter in b, using the settings
 * captured at construction. On failure, a logs the error and passes it to the adapter's t
 * callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.VideoOptions;
import com.vungle.ads.NativeAd;
import com.vungle.ads.internal.ui.view.MediaView;

import java.util.Objects;

public final class VungleNativeAdLoadTask implements fy8 {
    public final Context context;
    public final String placementId;
    public final int adOptionsPosition;
    public final VideoOptions videoOptions;
    public final py8 adapter;
    public final String watermark;

    public VungleNativeAdLoadTask(py8 adapter, Context context, String placementId, int adOptionsPosition, VideoOptions videoOptions, String watermark) {
        this.adapter = adapter;
        this.context = context;
        this.placementId = placementId;
        this.adOptionsPosition = adOptionsPosition;
        this.videoOptions = videoOptions;
        this.watermark = watermark;
    }

    @Override
    public final void a(AdError adError) {
        Log.d(VungleMediationAdapter.TAG, adError.toString());
        this.adapter.t.onFailure(adError);
    }

    @Override
    public final void b() {
        py8 vungleRtbNativeAd = this.adapter;
        // Only checks that adapter.y is non-null; y is not otherwise used here.
        Objects.requireNonNull(vungleRtbNativeAd.y);
        // A new NativeAd replaces any earlier one in adapter.v, and the adapter becomes its
        // listener so load results reach it.
        vungleRtbNativeAd.v = new NativeAd(this.context, this.placementId);
        vungleRtbNativeAd.v.setAdOptionsPosition(this.adOptionsPosition);
        vungleRtbNativeAd.v.setAdListener(vungleRtbNativeAd);
        vungleRtbNativeAd.v.setAdapterAdFormat("VungleRtbNativeAd");
        // Without video options, the ad keeps its own mute default.
        if (this.videoOptions != null) {
            vungleRtbNativeAd.v.getVideoOptions().setStartMuted(this.videoOptions.getStartMuted());
        }
        // A fresh MediaView for the same context is stored on the adapter.
        vungleRtbNativeAd.w = new MediaView(this.context);
        String watermark = this.watermark;
        // A null or empty watermark is skipped.
        if (!TextUtils.isEmpty(watermark)) {
            vungleRtbNativeAd.v.getAdConfig().setWatermark(watermark);
        }
        // Load runs last so every option above is already set; it uses the adapter's x value.
        vungleRtbNativeAd.v.load(vungleRtbNativeAd.x);
    }
}
