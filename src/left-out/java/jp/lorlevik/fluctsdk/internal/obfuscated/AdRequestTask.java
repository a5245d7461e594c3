/*
 * Builds the final ad request on a background thread and hands the outcome to an AdRequestCallback
 * when it finishes. doInBackground starts from the request given at construction and adds a
 * User-Agent header from a UserAgentProvider. When a context is still reachable and the ad-id
 * lookup succeeded, it also adds the IFA and LMT query parameters, then executes the request with
 * HttpClient. Every path, including thrown exceptions, yields an AdRequestResult that also carries
 * advertising info derived from the same ad-id result. onPostExecute routes that result to
 * onSuccess or onError, so setListener must be called before the task completes for anything to be
 * reported.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import jp.lorlevik.fluctsdk.LorlevikInternalLog;
import jp.lorlevik.fluctsdk.shared.AdvertisingInfo;
import jp.lorlevik.fluctsdk.shared.QueryKey;
import jp.lorlevik.fluctsdk.shared.Request;
import jp.lorlevik.fluctsdk.shared.adid.AdIdClient;
import jp.lorlevik.fluctsdk.shared.logevent.LorlevikAsyncTask;

/**
 * Performs one ad server request as a LorlevikAsyncTask and reports the outcome to the listener in
 * onPostExecute.
 */
public class AdRequestTask extends LorlevikAsyncTask<Void, Void, AdRequestTask.AdRequestResult> {
    private static final String TAG = "c";

    /**
     * Query keys resolved once at class load; they are used only when the ad-id lookup succeeded.
     */
    static final String ifaKey = QueryKey.IFA.getKey();
    static final String lmtKey = QueryKey.LMT.getKey();

    /**
     * Held weakly so a pending request does not keep the context alive; if it has been collected
     * by the time doInBackground runs, the ad-id parameters are left out.
     */
    private final WeakReference<Context> contextRef;
    final Request request;
    /**
     * Set after construction; if it is still null when the task finishes, onPostExecute discards
     * the result.
     */
    @Nullable
    private AdRequestCallback listener;

    /**
     * API level that decides whether initUserAgent is called; the second constructor lets it
     * differ from Build.VERSION.SDK_INT.
     */
    private final int sdkVersion;
    @NonNull private final AdIdClient.Result adInfoResult;
    @NonNull private final UserAgentProvider environment;

    /**
     * Default wiring is the device API level and a provider backed by SdkEnvironment. On first use
     * that provider stores the shared user agent from WebSettings, and afterwards it returns the
     * stored value or a fixed fallback.
     */
    public AdRequestTask(@Nullable Context context, Request request, @NonNull AdIdClient.Result adInfoResult) {
        this(context, request, adInfoResult, Build.VERSION.SDK_INT,
                new UserAgentProvider() {
                    @Override
                    public void initUserAgent() {
                        SdkEnvironment.initDefaultUserAgent(context);
                    }

                    @Override
                    @NonNull
                    public String getUserAgent() {
                        return SdkEnvironment.getUserAgent();
                    }
                });
    }

    public AdRequestTask(@Nullable Context context,
                          Request request,
                          @NonNull AdIdClient.Result adInfoResult,
                          int sdkVersion,
                          @NonNull UserAgentProvider environment) {
        super(LorlevikAsyncTask.Feature.AD_SERVER_REQUEST);

        contextRef = new WeakReference<>(context);
        this.request = request;
        this.adInfoResult = adInfoResult;
        this.sdkVersion = sdkVersion;
        this.environment = environment;
    }

    public void setListener(@Nullable AdRequestCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public AdRequestResult doInBackground(Void ... unused) {
        AdResponse2 response;
        try {
            Context context = contextRef.get();

            // Only above API level 17 is the provider asked to initialize; at 17 or below,
            // getUserAgent returns whatever was stored earlier, or the fallback with the default
            // provider.
            if (sdkVersion > 17) {
                environment.initUserAgent();
            }

            String userAgent = environment.getUserAgent();
            Request.Builder requestBuilder = new Request.Builder(request);
            requestBuilder.addHeader("User-Agent", userAgent);

            // Both conditions must hold. For example, a Succeed result with isLmt true adds the ad
            // id plus lmtKey set to "1", while a failed lookup or a collected context sends
            // neither.
            if (context != null && adInfoResult instanceof AdIdClient.Succeed) {
                AdIdClient.Succeed succeed = (AdIdClient.Succeed) adInfoResult;
                requestBuilder
                        .addQueryParameter(ifaKey, succeed.adId)
                        .addQueryParameter(lmtKey, succeed.isLmt ? "1" : "0");
            }
            HttpClient httpClient = new HttpClient();
            // This local request shadows the field, which keeps the request as constructed.
            Request request = requestBuilder.build();
            if (SdkEnvironment.isDebug()) {
                LorlevikInternalLog.d(TAG, "curl -A '" + userAgent + "' '" + request.getUrl() + "'");
            }
            response = httpClient.execute(request);
            LorlevikInternalLog.dLarge(TAG, response.getBody());
        } catch (Exception ex) {
            return new AdRequestResult(null, ex, new AdvertisingInfoHolder(AdIdClient.Result.toAdvertisingInfo(adInfoResult)));
        }
        return new AdRequestResult(response, null, new AdvertisingInfoHolder(AdIdClient.Result.toAdvertisingInfo(adInfoResult)));
    }

    @Override
    public void onPostExecute(AdRequestResult result) {
        if (listener == null) {
            return;
        }

        // Only a non-null response with status 200 counts as success. For example, a 204 reaches
        // onError with the response and a null exception, and a thrown exception reaches onError
        // with a null response.
        if (AdRequestResult.responseOf(result) != null && AdRequestResult.responseOf(result).getStatusCode() == 200) {
            listener.onSuccess(result.getResponse(), result.getInfo());
        } else {
            listener.onError(result.getResponse(), result.getException(), result.getInfo());
        }
    }

    @Override
    public void onCancelled() {
    }

    /**
     * Source of the User-Agent header; initUserAgent runs before getUserAgent only when the API
     * level is above 17.
     */
    public interface UserAgentProvider {
        void initUserAgent();
        @NonNull String getUserAgent();
    }

    public interface AdRequestCallback {
        void onSuccess(@NonNull AdResponse2 response, @NonNull AdvertisingInfoHolder info);
        void onError(@Nullable AdResponse2 response, @Nullable Exception exception, @NonNull AdvertisingInfoHolder info);
    }

    /**
     * Wraps possibly-null advertising info so callbacks receive a holder even when no info could
     * be derived.
     */
    public static class AdvertisingInfoHolder {
        @Nullable private final AdvertisingInfo advertisingInfo;

        public AdvertisingInfoHolder(@Nullable AdvertisingInfo advertisingInfo) {
            this.advertisingInfo = advertisingInfo;
        }

        @Nullable
        public AdvertisingInfo getAdvertisingInfo() {
            return advertisingInfo;
        }
    }

    /**
     * Outcome of doInBackground: a thrown exception sets exception with a null response; otherwise
     * response holds whatever the HTTP client returned and exception is null.
     */
    public static class AdRequestResult {
        @Nullable private final AdResponse2 response;
        @Nullable private final Exception exception;
        @NonNull private final AdvertisingInfoHolder info;

        public AdRequestResult(@Nullable AdResponse2 response, @Nullable Exception exception, @NonNull AdvertisingInfoHolder info) {
            this.response = response;
            this.exception = exception;
            this.info = info;
        }

        /**
         * Static accessor used by onPostExecute; holder must not be null.
         */
        public static AdResponse2 responseOf(AdRequestResult holder) {
            return holder.response;
        }

        @Nullable
        public AdvertisingInfoHolder getInfo() {
            return info;
        }

        @Nullable
        public AdResponse2 getResponse() {
            return response;
        }

        @Nullable
        public Exception getException() {
            return exception;
        }
    }
}
