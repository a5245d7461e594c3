/*
 * Single entry point for getting an advertising ID. load picks either a GoogleAdIdTask, which
 * reads the real ID, or a MaskedAdIdTask, which returns a fixed masked one. Both report through
 * the same Callback. The Result is either a Succeed carrying the ID and the limit-ad-tracking
 * flag, or a Failed carrying the thrown cause. Tasks are created through IDependencies, and the
 * no-argument constructor uses the real tasks.
 */
package jp.lorlevik.fluctsdk.shared.adid;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 広告IDの取得をするための単一の窓口.
 */
public class AdIdProvider {
    @NonNull
    private final IDependencies deps;

    /**
     * 依存先.
     */
    public interface IDependencies {
        /**
         * @see GoogleAdIdTask
         */
        GoogleAdIdTask createGoogleAdIdTask(@NonNull Context context, @NonNull Callback callback);

        /**
         * @see MaskedAdIdTask
         */
        MaskedAdIdTask createMaskedAdIdTask(@NonNull Context context, @NonNull Callback callback);
    }

    public AdIdProvider(@NonNull IDependencies deps) {
        this.deps = deps;
    }

    public AdIdProvider() {
        this(new IDependencies() {
            @Override
            public GoogleAdIdTask createGoogleAdIdTask(@NonNull Context context, @NonNull Callback callback) {
                return new GoogleAdIdTask(context, callback);
            }

            @Override
            public MaskedAdIdTask createMaskedAdIdTask(@NonNull Context context, @NonNull Callback callback) {
                return new MaskedAdIdTask(context, callback);
            }
        });
    }

    /**
     * @param useGoogleAdId 本物の広告IDを使う場合はtrue.
     */
    public void load(@NonNull Context context,
                     boolean useGoogleAdId,
                     @NonNull Callback callback) {
        // The two tasks start through different methods. execute runs the lookup on a new thread,
        // while executeAsync posts a ready result. In both cases the callback is delivered on the
        // main thread.
        if (useGoogleAdId) {
            deps.createGoogleAdIdTask(context, callback).execute();
        } else {
            deps.createMaskedAdIdTask(context, callback).executeAsync();
        }
    }

    /**
     * The private constructor limits subclasses to those nested here, Succeed and Failed, so
     * onResult implementations can branch on just those two.
     */
    public static abstract class Result {
        private Result() {}
    }

    public static class Succeed extends Result {
        @NonNull
        public final String adId;
        public final boolean isLmt;

        public Succeed(@NonNull String adId, boolean isLmt) {
            this.adId = adId;
            this.isLmt = isLmt;
        }
    }

    public static class Failed extends Result {
        @NonNull
        public final Throwable reason;

        public Failed(@NonNull Throwable reason) {
            this.reason = reason;
        }
    }

    public interface Callback {
        void onResult(@NonNull Result result);
    }
}
