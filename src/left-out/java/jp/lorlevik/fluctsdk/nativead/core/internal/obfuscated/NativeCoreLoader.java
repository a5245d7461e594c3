/*
 * Loads one native ad from start to finish and reports a single CoreLoader.Result to the callback
 * on the main thread. load first asks the Config for the advertising ID. A failure there is
 * delivered as Failed at once. A success moves the work to BackgroundExecutor, where the request
 * URL is built, the JSON is fetched, parsed and converted, and its images are downloaded into a
 * CoreSession. Each step that yields nothing becomes Failed with no cause, while IO and JSON
 * exceptions become Failed carrying the exception. Results reach the callback only through
 * deliver.
 */
package jp.lorlevik.fluctsdk.nativead.core.internal.obfuscated;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.URL;

import jp.lorlevik.fluctsdk.nativead.core.MediaId;
import jp.lorlevik.fluctsdk.nativead.core.shared.BackgroundExecutor;
import jp.lorlevik.fluctsdk.nativead.core.shared.CachedAssets;
import jp.lorlevik.fluctsdk.nativead.core.shared.CoreLoader;
import jp.lorlevik.fluctsdk.nativead.core.shared.CoreSession;
import jp.lorlevik.fluctsdk.shared.DlvParamsDataProvider;
import jp.lorlevik.fluctsdk.shared.QueryKey;
import jp.lorlevik.fluctsdk.shared.Request;
import jp.lorlevik.fluctsdk.shared.adid.AdIdProvider;

import org.json.JSONException;

public class NativeCoreLoader {

    /**
     * Fetches the ad ID with the application context instead of the caller's context, and passes
     * true as the provider's second argument.
     */
    private static final Config DEFAULT_CONFIG = new Config() {
        @Override
        public void loadAdId(@NonNull Context context, @NonNull AdIdProvider.Callback callback) {
            new AdIdProvider().load(context.getApplicationContext(), true, callback);
        }

        @NonNull
        @Override
        public String getBaseUrl() {
            return "https://ads.example/native/v1.2/";
        }
    };

    /**
     * Passing a Config to the three-argument constructor replaces both the endpoint and the ad-ID
     * lookup; the two-argument constructor uses DEFAULT_CONFIG.
     */
    public interface Config {
        @NonNull
        String getBaseUrl();

        void loadAdId(@NonNull Context context, @NonNull AdIdProvider.Callback callback);
    }

    @NonNull
    private final MediaId mediaId;
    @NonNull
    private final CoreLoader.Callback callback;
    @NonNull
    private final Config config;

    public NativeCoreLoader(@NonNull MediaId mediaId, @NonNull CoreLoader.Callback callback) {
        this(mediaId, callback, DEFAULT_CONFIG);
    }

    public NativeCoreLoader(@NonNull MediaId mediaId, @NonNull CoreLoader.Callback callback, @NonNull Config config) {
        this.mediaId = mediaId;
        this.callback = callback;
        this.config = config;
    }

    @NonNull
    private URL buildUrl(@NonNull Context context, @NonNull DlvParamsDataProvider dlvParamsDataProvider, @NonNull AdIdProvider.Succeed adIdResult) {
        return new Request.Builder(config.getBaseUrl())
                .addQueryParameter(QueryKey.GROUP_ID.getKey(), mediaId.getGroupId())
                .addQueryParameter(QueryKey.UNIT_ID.getKey(), mediaId.getUnitId())
                .addQueryParameter(QueryKey.OS.getKey(), dlvParamsDataProvider.getOSName())
                .addQueryParameter(QueryKey.OS_VERSION.getKey(), dlvParamsDataProvider.getOSVersion())
                .addQueryParameter(QueryKey.SDK_VERSION.getKey(), dlvParamsDataProvider.getSDKVersion())
                .addQueryParameter(QueryKey.DEVICE_MODEL.getKey(), dlvParamsDataProvider.getDeviceModel())
                .addQueryParameter(QueryKey.BUNDLE.getKey(), dlvParamsDataProvider.getBundle(context))
                .addQueryParameter(QueryKey.APPLICATION_VERSION.getKey(), dlvParamsDataProvider.getApplicationVersion(context))
                .addQueryParameter(QueryKey.NETWORK_STATUS.getKey(), dlvParamsDataProvider.getNetworkType(context))
                .addQueryParameter(QueryKey.MOBILE_COUNTRY_CODE.getKey(), dlvParamsDataProvider.getMobileCountryCode(context))
                .addQueryParameter(QueryKey.MOBILE_NETWORK_CODE.getKey(), dlvParamsDataProvider.getMobileNetworkCode(context))
                .addQueryParameter(QueryKey.LOCALE.getKey(), dlvParamsDataProvider.getLocale())
                .addQueryParameter(QueryKey.MAKER.getKey(), dlvParamsDataProvider.getManufacturer())
                .addQueryParameter(QueryKey.HARDWARE_VERSION.getKey(), dlvParamsDataProvider.getHardwareVersion())
                .addQueryParameter(QueryKey.LORLEVIK_UID.getKey(), dlvParamsDataProvider.getSdkPpid(context))
                .addQueryParameter(QueryKey.DEVICE_WIDTH.getKey(), dlvParamsDataProvider.getDeviceWidth(context))
                .addQueryParameter(QueryKey.DEVICE_HEIGHT.getKey(), dlvParamsDataProvider.getDeviceHeight(context))
                .addQueryParameter(QueryKey.SUPPORT_MIMES.getKey(), MimeTypes.getSupportedMimes())
                .addQueryParameter(QueryKey.IFA.getKey(), adIdResult.adId)
                .addQueryParameter(QueryKey.LMT.getKey(), adIdResult.isLmt ? "1" : "0")
                .build()
                .getUrl();
    }

    /**
     * Returns at once; the result arrives later through the callback. One params provider is
     * created per load and handed on to the background step, so the URL is built from that single
     * instance.
     */
    public void load(@NonNull Context context) {
        final DlvParamsDataProvider dlvParamsDataProvider = new NativeParamsProvider();
        config.loadAdId(context, new AdIdProvider.Callback() {
            @Override
            public void onResult(@NonNull AdIdProvider.Result result) {
                handleAdIdResult(context, dlvParamsDataProvider, result);
            }
        });
    }

    private void handleAdIdResult(@NonNull Context context, @NonNull DlvParamsDataProvider dlvParamsDataProvider, @NonNull AdIdProvider.Result result) {
        // Any result other than Succeed is delivered as Failed with a null cause, and no ad
        // request is made.
        if (!(result instanceof AdIdProvider.Succeed)) {
            deliver(context, new CoreLoader.Result.Failed(null));
        } else {
            loadInBackground(context, dlvParamsDataProvider, (AdIdProvider.Succeed) result);
        }
    }

    private void loadInBackground(@NonNull final Context context, @NonNull final DlvParamsDataProvider dlvParamsDataProvider, @NonNull final AdIdProvider.Succeed adIdSucceed) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task() {
            @Override
            public void run() {
                // fetchResult blocks on network I/O, so it runs inside the background task;
                // deliver then moves the result back to the main looper.
                CoreLoader.Result result = fetchResult(context, dlvParamsDataProvider, adIdSucceed);
                deliver(context, result);
            }
        });
    }

    @NonNull
    private CoreLoader.Result fetchResult(@NonNull Context context, @NonNull DlvParamsDataProvider dlvParamsDataProvider, @NonNull AdIdProvider.Succeed adIdResult) {
        StringHttpClient client = new StringHttpClient();
        try {

            URL url = buildUrl(context, dlvParamsDataProvider, adIdResult);
            StringHttpClient.StringResponse stringResponse = client.get(url);

            // Only 200 is accepted. Any other status gives Failed(null), and the status code is
            // not kept in the result.
            if (stringResponse.getStatusCode() != 200) {
                return new CoreLoader.Result.Failed(null);
            }
            String rawJSON = stringResponse.getBody();
            if (rawJSON == null) {
                return new CoreLoader.Result.Failed(null);
            }

            // Parser, converter and factory are created fresh on every call. A null at any stage
            // ends the load with Failed(null), and a JSONException raised in this chain is caught
            // below.
            ResponseParser parser = new ResponseParser();
            ParsedResponse parsed = parser.parse(rawJSON);

            if (parsed == null) {
                return new CoreLoader.Result.Failed(null);
            }

            AdResponse2 adResponse = ResponseConverter.convert(parsed);

            if (adResponse == null) {
                return new CoreLoader.Result.Failed(null);
            }

            // Image downloads also happen here on the background thread, so a session is created
            // only after every image asset has loaded; a null from the factory (bad status or
            // undecodable image) fails the whole load.
            CachedAssetsFactory cachedAssetsFactory = new CachedAssetsFactory(new ImageLoader());
            CachedAssets cachedAssets = cachedAssetsFactory.create(adResponse, context.getResources());
            if (cachedAssets == null) {
                return new CoreLoader.Result.Failed(null);
            }

            CoreSession session = new CoreSession(cachedAssets);

            return new CoreLoader.Result.Succeeded(session);
        } catch (IOException e) {
            return new CoreLoader.Result.Failed(e);
        } catch (JSONException e) {
            return new CoreLoader.Result.Failed(e);
        }
    }

    private void deliver(@NonNull Context context, @NonNull final CoreLoader.Result result) {
        postToMainThread(context, new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }

    private static void postToMainThread(@NonNull Context context, @NonNull Runnable r) {
        // A new Handler on the main looper is created for each delivery. postDelayed with 0 queues
        // the runnable instead of running it inline, so even when handleAdIdResult already runs on
        // the main thread, the callback fires only after the current call stack returns.
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        mainThreadHandler.postDelayed(r, 0);
    }
}
