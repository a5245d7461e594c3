/*
 * Builds the AdRequestParams for an ad request from the caller's arguments and targeting plus
 * device, app, display and mobile network facts read through the Android context. createParams is
 * the entry point: it rejects child-directed targeting, unpacks the optional targeting, derives
 * the measurement partner values from omidEnabled and hands everything to buildParams. buildParams
 * then calls the small getters. The context, display resolver, network detector and log writer are
 * fixed at construction and only read afterwards.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.lorlevik.fluctsdk.ChildDirectedConfigs;
import jp.lorlevik.fluctsdk.Lorlevik;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.SupportedMime;
import jp.lorlevik.fluctsdk.shared.viewability.DisplayDimension;
import jp.lorlevik.fluctsdk.shared.viewability.DisplayResolver;

import unnamed.CoroutineErrors;

public class DlvParamsFactory {
    @NonNull
    private final Context context;
    @NonNull
    private final DisplayResolver displayResolver;
    @NonNull
    private final NetworkTypeDetector networkInfo;
    @NonNull
    private final LogWriter logWriter;

    /**
     * Takes the context from the view and builds the display resolver and network type detector
     * from that same view and context.
     */
    public DlvParamsFactory(@NonNull View view, @NonNull LogWriter logWriter) {
        this(view.getContext(), new DisplayResolver(view), new NetworkTypeDetector(view.getContext()), logWriter);
    }

    @NonNull
    private AdRequestParams buildParams(@NonNull String str, boolean flag, @Nullable String publisherProvidedId, @Nullable String yob, @Nullable LorlevikAdRequestTargeting.LorlevikGender lorlevikGender, boolean omidEnabled, @Nullable String omidPartnerName, @Nullable String omidPartnerVersion) {
        DisplayDimension displayDimension = getDisplayDimension();
        // Width and height are each null when the display dimension is unknown. Gender is sent
        // only when BaseAdRequestBuilder.isGenderSpecified accepts it.
        return new AdRequestParams("SDK", str, flag, getPackageName(), getSdkVersion(), getOsVersion(), getAppVersionName(), getDeviceModel(), NetworkTypeDetector.NetworkType2.fromTypeCode(this.networkInfo.getNetworkType()), SupportedMime.getDlvParam(), SupportedApiFramework.buildApiList(omidEnabled), SdkEnvironment.getSdkPpid(this.context), displayDimension == null ? null : String.valueOf(displayDimension.widthPixels), displayDimension == null ? null : String.valueOf(displayDimension.heightPixels), getMobileNetworkCode(), getMobileCountryCode(), publisherProvidedId, yob, BaseAdRequestBuilder.isGenderSpecified(lorlevikGender) ? lorlevikGender.getVal() : null, omidPartnerName, omidPartnerVersion);
    }

    @NonNull
    private String getDeviceModel() {
        return Build.MODEL;
    }

    @Nullable
    private DisplayDimension getDisplayDimension() {
        return this.displayResolver.getDisplayDimension();
    }

    /**
     * The mobile country code is the first three characters of the operator string, so "44010"
     * gives "440". Strings shorter than three characters, including an empty one, give null.
     */
    @Nullable
    private String getMobileCountryCode() {
        String networkOperator = getNetworkOperator2();
        if (networkOperator == null || networkOperator.length() < 3) {
            return null;
        }
        return networkOperator.substring(0, 3);
    }

    /**
     * The mobile network code is everything after the first three characters, so "44010" gives
     * "10". A string of exactly three characters gives null because nothing follows.
     */
    @Nullable
    private String getMobileNetworkCode() {
        String networkOperator = getNetworkOperator2();
        if (networkOperator == null || networkOperator.length() <= 3) {
            return null;
        }
        return networkOperator.substring(3);
    }

    @Nullable
    private String getNetworkOperator2() {
        // "phone" is the value of Context.TELEPHONY_SERVICE. The instanceof check yields null
        // instead of a cast failure when no TelephonyManager comes back.
        Object systemService = this.context.getSystemService("phone");
        if (systemService instanceof TelephonyManager) {
            return ((TelephonyManager) systemService).getNetworkOperator();
        }
        return null;
    }

    @NonNull
    private String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @NonNull
    private String getPackageName() {
        return this.context.getPackageName();
    }

    @NonNull
    private String getSdkVersion() {
        return Lorlevik.getVersion();
    }

    public DlvParamsFactory(@NonNull Context context, @NonNull DisplayResolver displayResolver, @NonNull NetworkTypeDetector networkTypeDetector, @NonNull LogWriter logWriter) {
        this.context = context;
        this.displayResolver = displayResolver;
        this.networkInfo = networkTypeDetector;
        this.logWriter = logWriter;
    }

    @NonNull
    public AdRequestParams createParams(@NonNull String str, boolean flag, @Nullable LorlevikAdRequestTargeting targeting, boolean omidEnabled) {
        String partnerVersion = null;
        // Child-directed targeting under COPPA or GDPR is refused before any other targeting field
        // is read. CoroutineErrors.error is called with a message and null is returned instead of
        // parameters.
        if (targeting != null && ChildDirectedConfigs.isChildForCOPPAOrGDPR(targeting.getChildDirectedConfigs())) {
            CoroutineErrors.error("Invalid targeting detected");
            return null;
        }
        String publisherProvidedId = targeting != null ? targeting.getPublisherProvidedId() : null;
        String yob = targeting != null ? targeting.getYOB() : null;
        LorlevikAdRequestTargeting.LorlevikGender gender = targeting != null ? targeting.getGender() : null;
        // The measurement partner name and version are set to fixed strings only when omidEnabled
        // is true, and otherwise both stay null. The same flag decides the API framework list
        // built in buildParams.
        boolean apiEnabled = omidEnabled;
        String partnerName = omidEnabled ? "Fluctjp" : null;
        if (omidEnabled) {
            partnerVersion = "9.15.1";
        }
        return buildParams(str, flag, publisherProvidedId, yob, gender, apiEnabled, partnerName, partnerVersion);
    }

    @NonNull
    private String getAppVersionName() {
        PackageManager packageManager = this.context.getPackageManager();
        try {
            return packageManager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package entry is logged as a warning, and an empty version name is sent
            // instead of failing the request.
            this.logWriter.warn("DlvParamsFactory", e);
            return "";
        }
    }
}
