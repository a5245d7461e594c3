/*
 * Reads the device advertising ID and its limit-ad-tracking flag from Google Play services and
 * reports them as an AdIdProvider.Result. doInBackground does the blocking lookup and turns the
 * expected failures into Failed. execute runs that lookup on a fresh thread and posts the result
 * to the callback on the main looper. The lookup itself goes through IDependencies so it can be
 * replaced.
 */
package jp.lorlevik.fluctsdk.shared.adid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

/**
 * 広告IDを取得する.
 */
public class GoogleAdIdTask {
    @NonNull
    private final Context context;
    @NonNull
    private final AdIdProvider.Callback callback;
    @NonNull
    private final IDependencies deps;

    public interface IDependencies {
        @NonNull
        AdvertisingIdClient.Info getAdvertisingIdInfo(@NonNull Context context)
                throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException;
    }

    public GoogleAdIdTask(@NonNull Context context,
                          @NonNull AdIdProvider.Callback callback,
                          @NonNull IDependencies deps) {
        this.context = context;
        this.callback = callback;
        this.deps = deps;
    }

    public GoogleAdIdTask(@NonNull Context context,
                          @NonNull AdIdProvider.Callback callback) {
        this(context, callback, new IDependencies() {
            /**
             * 別スレッド上で呼び出すこと.
             * @see AdvertisingIdClient#getAdvertisingIdInfo(Context)
             */
            @NonNull
            @Override
            public AdvertisingIdClient.Info getAdvertisingIdInfo(@NonNull Context context) throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException {
                return AdvertisingIdClient.getAdvertisingIdInfo(context);
            }
        });
    }

    /**
     * Runs synchronously on the calling thread. Only IOException, IllegalStateException and the
     * two Play services exceptions become Failed. Any other exception goes to the caller, and
     * under execute that ends the thread without calling the callback.
     */
    @NonNull
    public AdIdProvider.Result doInBackground() {
        try {
            final AdvertisingIdClient.Info info = deps.getAdvertisingIdInfo(context);
            return new AdIdProvider.Succeed(info.getId(), info.isLimitAdTrackingEnabled());
        } catch (IOException
                | IllegalStateException
                | GooglePlayServicesNotAvailableException
                | GooglePlayServicesRepairableException e) {
            return new AdIdProvider.Failed(e);
        }
    }

    public void execute() {
        // Each call starts a new thread, so calling execute twice performs two lookups and two
        // callbacks.
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final AdIdProvider.Result result = doInBackground();

                // Posting through a Handler on the main looper makes onResult run on the main
                // thread instead of on this worker thread.
                final Handler h = new Handler(Looper.getMainLooper());
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        });

        thread.start();
    }
}
