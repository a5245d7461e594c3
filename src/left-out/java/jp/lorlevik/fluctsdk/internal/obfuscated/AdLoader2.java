/*
 * Requests one banner ad and reports the result through a Callback2. requestAd gets an
 * AdRequestTask from the BannerBidRequest using the media id, unit id, size and advertising-id
 * result, attaches a callback and executes the task. On success the response goes to
 * parseResponse. A transport error, bad JSON or an adStatus other than 200 or 204 is reported as
 * SERVER_ERROR. A 204 status, or a body that AdData.parse cannot turn into an ad, is reported as
 * NO_ADS.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.HttpURLConnection;

import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikInternalLog;
import jp.lorlevik.fluctsdk.shared.MediaId;
import jp.lorlevik.fluctsdk.shared.adid.AdIdClient;

import org.json.JSONException;
import org.json.JSONObject;

public class AdLoader2 {
    private static final String TAG = "h";

    /**
     * Receives the outcome of a request: an AdData on success, otherwise a LorlevikErrorCode.
     */
    public interface Callback2 {
        void onSucceeded(AdData adData);
        void onFailed(LorlevikErrorCode errorCode);
    }

    @NonNull
    private final String mediaId;
    @NonNull
    private final String adUnitId;
    private final int width;
    private final int height;
    @NonNull
    private final BannerBidRequest settings;
    @NonNull
    private final Callback2 listener;

    public AdLoader2(@NonNull String mediaId,
                    @NonNull String adUnitId,
                    int width,
                    int height,
                    @NonNull BannerBidRequest settings,
                    @NonNull Callback2 listener) {
        this.mediaId = mediaId;
        this.adUnitId = adUnitId;
        this.width = width;
        this.height = height;
        this.settings = settings;
        this.listener = listener;
    }

    /**
     * adStatus is a field in the JSON body, not the HTTP status of the request. For example, 204
     * gives NO_ADS, 500 gives SERVER_ERROR and only 200 reaches AdData.parse. A missing adStatus
     * or a malformed body throws JSONException to the caller.
     */
    public void parseResponse(AdResponse2 response) throws JSONException {
        JSONObject json = new JSONObject(response.getBody());

        int adStatus = json.getInt("adStatus");
        if (adStatus == HttpURLConnection.HTTP_NO_CONTENT) {
            LorlevikInternalLog.d(TAG, "no ad");
            listener.onFailed(LorlevikErrorCode.NO_ADS);
            return;
        } else if (adStatus != HttpURLConnection.HTTP_OK) {
            LorlevikInternalLog.d(TAG, "invalid ad status, ad status: %s", adStatus);
            listener.onFailed(LorlevikErrorCode.SERVER_ERROR);
            return;
        }

        AdData adData = AdData.parse(json, adUnitId);
        if (adData == null) {
            listener.onFailed(LorlevikErrorCode.NO_ADS);
            return;
        }

        listener.onSucceeded(adData);
    }

    public void requestAd(Context context, @NonNull AdIdClient.Result adInfoResult) {
        // Height comes before width here, so this order must keep matching fetchBid's parameter
        // order.
        AdRequestTask request = settings.fetchBid(context, new MediaId(mediaId, adUnitId),
                String.valueOf(height),
                String.valueOf(width),
                adInfoResult);
        request.setListener(new AdRequestTask.AdRequestCallback() {
            @Override
            public void onSuccess(AdResponse2 adResponse, AdRequestTask.AdvertisingInfoHolder builder) {
                try {
                    LorlevikInternalLog.d(TAG, "success request g: %s, u: %s", mediaId, adUnitId);
                    parseResponse(adResponse);
                } catch (JSONException e) {
                    LorlevikInternalLog.d(TAG, "invalid json, error: %s", e.toString());
                    listener.onFailed(LorlevikErrorCode.SERVER_ERROR);
                }
            }

            @Override
            public void onError(@Nullable AdResponse2 adResponse, Exception e, AdRequestTask.AdvertisingInfoHolder builder) {
                LorlevikInternalLog.d(TAG, "failed request g: %s, u: %s", mediaId, adUnitId);
                listener.onFailed(LorlevikErrorCode.SERVER_ERROR);
            }
        });
        // The listener is attached before execute, so a response that arrives during or after
        // execute finds it.
        request.execute();
    }
}
