/*
 * Abstract base that builds the ad request for a base URL supplied by a subclass and turns it into
 * an AdRequestTask. buildRequest adds the VAST version and device size query parameters. It also
 * adds OM SDK parameters when fullscreen OMSDK is switched on. loadAd passes that request,
 * together with the media id, targeting and advertising-id result, to the inherited createAdTask.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.lorlevik.fluctsdk.Lorlevik;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.shared.MediaId;
import jp.lorlevik.fluctsdk.shared.QueryKey;
import jp.lorlevik.fluctsdk.shared.Request;
import jp.lorlevik.fluctsdk.shared.adid.AdIdClient;

public abstract class AdRequestBuilder extends BaseAdRequestBuilder {
    /**
     * The query key names are resolved once from QueryKey when the class loads.
     */
    private static final String deviceWidthKey = QueryKey.DEVICE_WIDTH.getKey();
    private static final String deviceHeightKey = QueryKey.DEVICE_HEIGHT.getKey();
    private static final String deviceWidthDpKey = QueryKey.DEVICE_WIDTH_DP.getKey();
    private static final String deviceHeightDpKey = QueryKey.DEVICE_HEIGHT_DP.getKey();
    private static final String apiKey = QueryKey.API.getKey();
    private static final String omidPartnerNameKey = QueryKey.OMID_PARTNER_NAME.getKey();
    private static final String omidPartnerSdkVersionKey = QueryKey.OMID_PARTNER_SDK_VERSION.getKey();

    public AdRequestBuilder(AdConfigContext config) {
        super(config);
    }

    @NonNull
    public abstract String getBaseUrl();

    public Request buildRequest(Context context) {
        // vastVersionKey is inherited. "3,6" is sent as one comma-separated value. The device
        // sizes are read from the context at each call.
        Request.Builder builder = new Request.Builder(getBaseUrl())
                .addQueryParameter(vastVersionKey, "3,6")
                .addQueryParameter(deviceWidthKey, NativeAdFields.getDeviceWidth(context))
                .addQueryParameter(deviceHeightKey, NativeAdFields.getDeviceHeight(context))
                .addQueryParameter(deviceWidthDpKey, NativeAdFields.getDeviceWidthDp(context))
                .addQueryParameter(deviceHeightDpKey, NativeAdFields.getDeviceHeightDp(context));

        // The three OMID keys are added together or not at all, depending only on
        // Lorlevik.useFullscreenAdsOmsdk().
        if (Lorlevik.useFullscreenAdsOmsdk()) {
            builder.addQueryParameter(apiKey,ApiFramework.joinNames(ApiFramework.OMID1));
            builder.addQueryParameter(omidPartnerNameKey,NativeAdFields.getOmidPartnerName());
            builder.addQueryParameter(omidPartnerSdkVersionKey,NativeAdFields.getOmidPartnerSdkVersion());
        }

        return builder.build();
    }

    /**
     * Builds a fresh request for each call and returns the task from createAdTask; this method
     * does not execute it.
     */
    public AdRequestTask loadAd(Context context, MediaId mediaId, @Nullable LorlevikAdRequestTargeting targeting, @NonNull AdIdClient.Result result) {
        return super.createAdTask(
                context,
                buildRequest(context),
                mediaId,
                targeting,
                result);
    }
}
