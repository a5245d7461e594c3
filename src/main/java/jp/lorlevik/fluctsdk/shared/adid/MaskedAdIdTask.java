/*
 * Supplies a masked advertising ID without calling Google Play services. executeAsync delivers a
 * Succeed holding the constant ZERO_OUT with limit ad tracking set. The callback is dispatched
 * through IDependencies, and by default it is posted to the context's main looper.
 */
package jp.lorlevik.fluctsdk.shared.adid;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

/**
 * 個人を特定しない広告ID、つまりマスクした広告IDを取得する.
 */
public class MaskedAdIdTask {
    /**
     * Passed as isLmt, so the masked result always reports limit ad tracking as enabled.
     */
    private static final boolean ENABLE_LIMIT_AD_TRACKING = true;

    private static final String ZERO_OUT = "00000000-0000-0000-0000-000000000000";

    @NonNull
    private final Context context;
    @NonNull
    private final AdIdProvider.Callback callback;
    @NonNull
    private final IDependencies dependencies;

    public MaskedAdIdTask(@NonNull Context context,
                          @NonNull AdIdProvider.Callback callback,
                          @NonNull IDependencies dependencies) {
        this.context = context;
        this.callback = callback;
        this.dependencies = dependencies;
    }

    public MaskedAdIdTask(@NonNull Context context,
                          @NonNull AdIdProvider.Callback callback) {
        this(context, callback, new IDependencies() {
            @Override
            public void dispatchToMainThread(@NonNull Context context, @NonNull Runnable runnable) {
                final Handler h = new Handler(context.getMainLooper());
                // Even a zero delay queues the runnable, so when executeAsync is called on the
                // main thread the callback still runs only after executeAsync has returned.
                h.postDelayed(runnable, 0);
            }
        });
    }

    public void executeAsync() {
        dependencies.dispatchToMainThread(context, new Runnable() {
            @Override
            public void run() {
                callback.onResult(new AdIdProvider.Succeed(ZERO_OUT, ENABLE_LIMIT_AD_TRACKING));
            }
        });
    }

    public interface IDependencies {
        void dispatchToMainThread(@NonNull Context context, @NonNull Runnable runnable);
    }
}
