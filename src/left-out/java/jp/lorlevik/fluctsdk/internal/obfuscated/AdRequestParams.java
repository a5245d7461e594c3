/*
 * Holds the values of one ad request in final fields and turns them into a JSONObject with short
 * wire keys. Required fields are always written. Each optional field is written only when it is
 * non-null, and the two OMID fields are written only as a pair. toString reuses toJson, so both
 * forms always carry the same content.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ExceptionHandler;

/**
 * 広告リクエストのパラメーターを JSON に変換します。
 */
public class AdRequestParams {

    @NonNull
    public final String deliveryType;

    @NonNull
    public final String ifa;

    /**
     * Stored as a boolean but sent as the string "1" or "0" under the key "lmt".
     */
    public final boolean limitAdTracking;

    @NonNull
    public final String bundle;

    @NonNull
    public final String sdkVersion;

    @NonNull
    public final String osVersion;

    @NonNull
    public final String appVersion;

    @NonNull
    public final String deviceModel;

    @NonNull
    public final String networkStatus;

    @NonNull
    public final String mimes;

    @NonNull
    public final String api;

    @NonNull
    public final String lorlevikUid;

    /**
     * From here on, a null field is left out of the JSON entirely rather than written as a JSON
     * null.
     */
    @Nullable
    public final String deviceWidth;

    @Nullable
    public final String deviceHeight;

    @Nullable
    public final String mnc;

    @Nullable
    public final String mcc;

    @Nullable
    public final String ppid;

    @Nullable
    public final String yob;

    @Nullable
    public final String gender;

    @Nullable
    public final String omidPartnerName;

    @Nullable
    public final String omidPartnerVersion;

    /**
     * All arguments are positional and most neighbours are Strings, so the argument order must
     * match the field order exactly; the compiler cannot catch two swapped Strings.
     */
    public AdRequestParams(@NonNull String deliveryType, @NonNull String ifa,
                           boolean limitAdTracking, @NonNull String bundle,
                           @NonNull String sdkVersion, @NonNull String osVersion,
                           @NonNull String appVersion, @NonNull String deviceModel,
                           @NonNull String networkStatus, @NonNull String mimes,
                           @NonNull String api, @NonNull String lorlevikUid,
                           @Nullable String deviceWidth, @Nullable String deviceHeight,
                           @Nullable String mnc, @Nullable String mcc,
                           @Nullable String ppid, @Nullable String yob,
                           @Nullable String gender,
                           @Nullable String omidPartnerName, @Nullable String omidPartnerVersion) {
        this.deliveryType = deliveryType;
        this.ifa = ifa;
        this.limitAdTracking = limitAdTracking;
        this.bundle = bundle;
        this.sdkVersion = sdkVersion;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.deviceModel = deviceModel;
        this.networkStatus = networkStatus;
        this.mimes = mimes;
        this.api = api;
        this.lorlevikUid = lorlevikUid;
        this.deviceWidth = deviceWidth;
        this.deviceHeight = deviceHeight;
        this.mnc = mnc;
        this.mcc = mcc;
        this.ppid = ppid;
        this.yob = yob;
        this.gender = gender;
        this.omidPartnerName = omidPartnerName;
        this.omidPartnerVersion = omidPartnerVersion;
    }

    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("deliveryType", deliveryType);
        json.put("ifa", ifa);
        // For example, limitAdTracking true is written as "lmt":"1", and false as "lmt":"0".
        json.put("lmt", limitAdTracking ? "1" : "0");
        json.put("bundle", bundle);
        json.put("sv", sdkVersion);
        json.put("osv", osVersion);
        json.put("apv", appVersion);
        json.put("dm", deviceModel);
        json.put("ns", networkStatus);
        json.put("mimes", mimes);
        json.put("api", api);
        json.put("lorlevik_uid", lorlevikUid);
        if (deviceWidth != null) {
            json.put("devicew", deviceWidth);
        }
        if (deviceHeight != null) {
            json.put("deviceh", deviceHeight);
        }
        if (mnc != null) {
            json.put("mnc", mnc);
        }
        if (mcc != null) {
            json.put("mcc", mcc);
        }
        if (ppid != null) {
            json.put("ppid", ppid);
        }
        if (yob != null) {
            json.put("yob", yob);
        }
        if (gender != null) {
            json.put("gender", gender);
        }
        // Name and version travel together or not at all. With only omidPartnerName set, neither
        // "omidpn" nor "omidpv" appears.
        if (omidPartnerName != null && omidPartnerVersion != null) {
            json.put("omidpn", omidPartnerName);
            json.put("omidpv", omidPartnerVersion);
        }
        return json;
    }

    @Override
    @NonNull
    public String toString() {
        // Builds the string through toJson so it matches the request JSON. A JSONException goes to
        // ExceptionHandler instead of being thrown to the caller.
        try {
            return toJson().toString();
        } catch (JSONException e) {
            ExceptionHandler.handle(e);
            return null;
        }
    }

}
