/*
 * Assembles the common ad-request query from device, app and ad-unit data and wraps it in an
 * AdRequestTask. createAdTask seeds a builder from the given base request and appends one
 * parameter per value read from the AdConfigContext, several of which need the context. It then
 * adds the supported MIME list, and appends targeting parameters when targeting is supplied. The
 * resulting task still lacks the User-Agent header and the IFA/LMT parameters; AdRequestTask adds
 * those in the background from the ad-id result passed through here. Subclasses reach the provider
 * and the VAST-version and MIME keys through the protected fields.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.shared.MediaId;
import jp.lorlevik.fluctsdk.shared.QueryKey;
import jp.lorlevik.fluctsdk.shared.Request;
import jp.lorlevik.fluctsdk.shared.SupportedMime;
import jp.lorlevik.fluctsdk.shared.adid.AdIdClient;
import jp.lorlevik.fluctsdk.shared.targeting.CustomKvStringifier;

public abstract class BaseAdRequestBuilder {
    /**
     * Source of every device and app value appended in createAdTask.
     */
    protected final AdConfigContext provider;

    /**
     * Protected so subclasses can append their own VAST parameters; mimesKey is also filled here
     * from SupportedMime.
     */
    protected static final String vastVersionKey = QueryKey.SUPPORT_VAST_VERSION.getKey();
    protected static final String mimesKey = QueryKey.SUPPORT_MIMES.getKey();

    private static final String groupIdKey = QueryKey.GROUP_ID.getKey();
    private static final String unitIdKey = QueryKey.UNIT_ID.getKey();
    private static final String osKey = QueryKey.OS.getKey();
    private static final String osVersionKey = QueryKey.OS_VERSION.getKey();
    private static final String sdkVersionKey = QueryKey.SDK_VERSION.getKey();
    private static final String deviceModelKey = QueryKey.DEVICE_MODEL.getKey();
    private static final String localeKey = QueryKey.LOCALE.getKey();
    private static final String bundleKey = QueryKey.BUNDLE.getKey();
    private static final String appVersionKey = QueryKey.APPLICATION_VERSION.getKey();
    private static final String mobileNetworkCodeKey = QueryKey.MOBILE_NETWORK_CODE.getKey();
    private static final String mobileCountryCodeKey = QueryKey.MOBILE_COUNTRY_CODE.getKey();
    private static final String networkStatusKey = QueryKey.NETWORK_STATUS.getKey();
    private static final String makerKey = QueryKey.MAKER.getKey();
    private static final String hardwareVersionKey = QueryKey.HARDWARE_VERSION.getKey();
    private static final String lorlevikUidKey = QueryKey.LORLEVIK_UID.getKey();

    public BaseAdRequestBuilder(AdConfigContext provider) {
        this.provider = provider;
    }

    /**
     * The context goes to the provider for bundle, network type, app version, carrier codes and
     * SDK user id, and to the task, which holds it only weakly. Parameters are appended in the
     * order shown, with targeting parameters after them.
     */
    public AdRequestTask createAdTask(final Context context, Request baseRequest, MediaId mediaId, @Nullable LorlevikAdRequestTargeting targeting, @NonNull AdIdClient.Result adIdResult) {
        Request.Builder requestBuilder = new Request.Builder(baseRequest)
                .addQueryParameter(groupIdKey, mediaId.getGroupId())
                .addQueryParameter(unitIdKey, mediaId.getUnitId())
                .addQueryParameter(osKey, provider.getOSName())
                .addQueryParameter(sdkVersionKey, provider.getSDKVersion())
                .addQueryParameter(osVersionKey, provider.getOSVersion())
                .addQueryParameter(deviceModelKey, provider.getDeviceModel())
                .addQueryParameter(bundleKey, provider.getBundle(context))
                .addQueryParameter(networkStatusKey, provider.getNetworkType(context))
                .addQueryParameter(localeKey, provider.getLocale())
                .addQueryParameter(makerKey, provider.getManufacturer())
                .addQueryParameter(hardwareVersionKey, provider.getHardwareVersion())
                .addQueryParameter(appVersionKey, provider.getApplicationVersion(context))
                .addQueryParameter(mobileCountryCodeKey, provider.getMobileCountryCode(context))
                .addQueryParameter(mobileNetworkCodeKey, provider.getMobileNetworkCode(context))
                .addQueryParameter(lorlevikUidKey, provider.getSdkPpid(context))
                .addQueryParameter(mimesKey, SupportedMime.getDlvParam());

        // Without targeting, no year-of-birth, gender, PPID or custom key-value parameters are
        // sent.
        if (targeting != null) {
            addTargetingParams(requestBuilder, targeting);
        }

        return new AdRequestTask(context, requestBuilder.build(), adIdResult);
    }

    /**
     * Each of the four parameters is added independently, and only when its value is present.
     */
    public void addTargetingParams(@NonNull Request.Builder builder,
                                    @NonNull LorlevikAdRequestTargeting targeting) {

        if (targeting.getYOB() != null) {
            builder.addQueryParameter(yobKey, targeting.getYOB());
        }
        // Gender is sent only for MALE or FEMALE; null and any other enum value are left out.
        if (isGenderSpecified(targeting.getGender())) {
            builder.addQueryParameter(genderKey, targeting.getGender().getVal());
        }
        if (targeting.getPublisherProvidedId() != null) {
            builder.addQueryParameter(ppidKey, targeting.getPublisherProvidedId());
        }
        // A null result from the stringifier leaves out the kv parameter.
        @Nullable String kvString = new CustomKvStringifier(targeting).stringify();
        if (kvString != null) {
            builder.addQueryParameter(kvKey, kvString);
        }
    }

    public static boolean isGenderSpecified(@Nullable LorlevikAdRequestTargeting.LorlevikGender gender) {
        return gender == LorlevikAdRequestTargeting.LorlevikGender.MALE || gender == LorlevikAdRequestTargeting.LorlevikGender.FEMALE;
    }

    /**
     * Declared after their use, these static finals are still initialized when the class loads,
     * before any instance method can read them.
     */
    private static final String yobKey = QueryKey.YOB.getKey();
    private static final String genderKey = QueryKey.GENDER.getKey();
    private static final String ppidKey = QueryKey.PPID.getKey();
    private static final String kvKey = QueryKey.KV.getKey();
}
