/*
 * Drives one full-screen video ad for an app id and spot id. load first checks child-directed
 * settings, the activity, AdPolicy and whether a browser is installed. It then fetches the
 * advertising id and asks a FullscreenVideoAd to load. The presenter keeps at most one ad in
 * currentAd and creates it on demand through getOrCreateAd. The ad reports back to this presenter,
 * which passes each event on to the listener until destroy. Early failures are posted through
 * MainThreadRunner, so the listener hears about them later even though the call has already
 * returned. After destroy, load, play and the readiness checks return at once.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.List;

import jp.lorlevik.fluctsdk.ChildDirectedConfigs;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.shared.BrowserDetector;
import jp.lorlevik.fluctsdk.shared.adid.AdIdClient;
import jp.lorlevik.fluctsdk.shared.fullscreenads.FullscreenVideoSettings;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventDataProvider;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventRecorder;

import unnamed.HashUtils;
import unnamed.ErrorReporter;

/**
 * フルスクリーン動画広告の読み込み・再生を扱うプレゼンターです。
 * 広告のイベントを {@link FullscreenVideoListener} に中継します。
 */
public class FullscreenVideoPresenter implements FullscreenVideoAd.AdListener {

    /**
     * 広告イベントを受けるリスナーです。
     */
    public interface FullscreenVideoListener {

        /**
         * Ad is loaded.
         */
        void onLoaded(String appId, String spotId);

        /**
         * Ad is started.
         */
        void onStarted(String appId, String spotId);

        /**
         * A reward should be given to the user.
         */
        void onShouldReward(String appId, String spotId);

        /**
         * Ad can not be played.
         */
        void onFailedToPlay(String appId, String spotId, LorlevikErrorCode lorlevikErrorCode);

        /**
         * Ad is closed.
         */
        void onClosed(String appId, String spotId);

        /**
         * Ad can not be loaded.
         */
        void onFailedToLoad(String appId, String spotId, LorlevikErrorCode lorlevikErrorCode);

        /**
         * Ad is opened.
         */
        void onOpened(String appId, String spotId);

    }

    @NonNull
    private final String appId;

    @NonNull
    private final String spotId;

    @NonNull
    private final FullscreenVideoSettings settings;

    @NonNull
    private final AdRequestBuilder requestBuilder;

    /**
     * Passed unchanged to each FullscreenVideoAd this presenter creates, together with
     * requestBuilder.
     */
    @NonNull
    private final List<AdParser> paramMappers;

    /**
     * 広告の読み込み前にブラウザの有無をチェックします。
     */
    @NonNull
    private final BrowserDetector browserDetector;

    @Nullable
    private FullscreenVideoListener listener;

    /**
     * Held weakly so the presenter does not keep a finished Activity alive. Once the reference is
     * cleared, load and play report ILLEGAL_STATE.
     */
    @NonNull
    private WeakReference<Activity> activityRef;

    /**
     * {@link #destroy()} 後は true になります。
     */
    private boolean destroyed = false;

    /**
     * 同時に一つの広告インスタンスだけを保持します。
     *
     * @see #destroy()
     */
    @Nullable
    FullscreenVideoAd currentAd;

    /**
     * Every early failure in load and play goes through post2. defaultMainThreadRunner delivers
     * these failures on the main Looper.
     */
    @NonNull
    private final MainThreadRunner mainThreadRunner;

    /**
     * Called by the close and failure callbacks, so the next load or play builds a new
     * FullscreenVideoAd instead of reusing the finished one.
     */
    private void clearCurrentAd() {
        currentAd = null;
    }

    @NonNull
    private final AdIdClient adIdClient;

    public FullscreenVideoPresenter(@NonNull String appId, @NonNull String spotId,
                                    @NonNull Activity activity,
                                    @NonNull FullscreenVideoSettings settings,
                                    @NonNull FullscreenVideoListener listener,
                                    @NonNull final AdRequestBuilder requestBuilder,
                                    @NonNull final List<AdParser> paramMappers,
                                    @NonNull BrowserDetector browserDetector,
                                    @NonNull final FullscreenVideoPresenter.MainThreadRunner mainThreadRunner) {
        // Delegates to the full constructor with a new AdIdClient.
        this(appId, spotId, activity, settings, listener, requestBuilder, paramMappers, browserDetector, mainThreadRunner, new AdIdClient());
    }

    public FullscreenVideoPresenter(@NonNull String appId, @NonNull String spotId,
                                    @NonNull Activity activity,
                                    @NonNull FullscreenVideoSettings settings,
                                    @NonNull FullscreenVideoListener listener,
                                    @NonNull final AdRequestBuilder requestBuilder,
                                    @NonNull final List<AdParser> paramMappers,
                                    @NonNull BrowserDetector browserDetector,
                                    @NonNull final FullscreenVideoPresenter.MainThreadRunner mainThreadRunner,
                                    @NonNull final AdIdClient adIdClient) {
        this.appId = appId;
        this.spotId = spotId;
        this.settings = settings;
        // Goes through setListener, so a listener can later be replaced or cleared with the same
        // method.
        setListener(listener);
        this.requestBuilder = requestBuilder;
        this.paramMappers = paramMappers;
        this.browserDetector = browserDetector;
        this.mainThreadRunner = mainThreadRunner;
        this.activityRef = new WeakReference<>(activity);
        this.adIdClient = adIdClient;
    }

    public void load(@Nullable final LorlevikAdRequestTargeting requestArgs) {
        // A destroyed presenter ignores load without any callback.
        if (destroyed) return;

        // Child-directed requests are refused before the activity is even checked. As with the
        // other early exits, the failure is posted and not delivered inline.
        if (requestArgs != null &&
                ChildDirectedConfigs.isChildForCOPPAOrGDPR(requestArgs.getChildDirectedConfigs())) {
            mainThreadRunner.post2(new Runnable() {
                @Override
                public void run() {
                    onFailedToLoad(appId, spotId, LorlevikErrorCode.NO_ADS_FOR_CHILD_USERS);
                }
            });
            return;
        }

        // The activity is copied to a final local, so the advertising-id callback below uses this
        // same activity even if activityRef changes in the meantime.
        final Activity activity = activityRef.get();
        if (activity == null) {
            mainThreadRunner.post2(new Runnable() {
                @Override
                public void run() {
                    onFailedToLoad(appId, spotId, LorlevikErrorCode.ILLEGAL_STATE);
                }
            });
            return;
        }

        if (AdPolicy.isRestrictedRegion() || AdPolicy.isOptedOut()) {
            mainThreadRunner.post2(new Runnable() {
                @Override
                public void run() {
                    onFailedToLoad(appId, spotId, LorlevikErrorCode.NO_ADS);
                }
            });
            return;
        }

        if (!browserDetector.isBrowserInstalled()) {
            mainThreadRunner.post2(new Runnable() {
                @Override
                public void run() {
                    onFailedToLoad(appId, spotId, LorlevikErrorCode.BROWSER_NOT_FOUND);
                }
            });
            return;
        }

        // The advertising id is fetched with the application context first. The actual load
        // happens in requestLoad, which checks destroyed again because destroy may run while the
        // id is pending.
        adIdClient.load(activity.getApplicationContext(), requestArgs, new AdIdClient.Callback() {
            @Override
            public void onResult(@NonNull AdIdClient.Result result) {
                requestLoad(result, activity, requestArgs);
            }
        });
    }

    /**
     * 画面が存在し、広告の準備ができている場合に再生可能と判断します。
     *
     * @return boolean is ready to show
     */
    public boolean isReadyToShow() {
        if (destroyed) return false;

        Activity activity = activityRef.get();
        if (activity == null) return false;
        if (AdPolicy.isRestrictedRegion() || AdPolicy.isOptedOut()) return false;

        // Has a side effect: if no ad exists yet, one is created and stored here, and a fresh ad
        // reports isAdReady for itself.
        currentAd = getOrCreateAd(appId, spotId, activity, settings);
        return currentAd.isAdReady();
    }

    public boolean tryShow() {
        if (destroyed) return false;
        Activity activity = activityRef.get();
        // When there is neither an activity nor an ad, the answer comes from settings. Otherwise
        // it comes from the existing ad, or from a new ad when an activity is present.
        if (activity == null && currentAd == null) return settings.isDebugMode();
        currentAd = getOrCreateAd(appId, spotId, activity, settings);
        return currentAd.isDebugMode();
    }

    public boolean tryPlay() {
        if (destroyed) return false;
        Activity activity = activityRef.get();
        // Same pattern as tryShow, but it reads test mode instead of debug mode.
        if (activity == null && currentAd == null) return settings.isTestMode();
        currentAd = getOrCreateAd(appId, spotId, activity, settings);
        return currentAd.isTestMode();
    }

    public void play() {
        if (destroyed) return;
        Activity activity = activityRef.get();
        if (activity == null) {
            mainThreadRunner.post2(new Runnable() {
                @Override
                public void run() {
                    onFailedToPlay(appId, spotId, LorlevikErrorCode.ILLEGAL_STATE);
                }
            });
            return;
        }

        // Unlike load, a restricted region or opt-out is reported here as ILLEGAL_STATE rather
        // than NO_ADS.
        if (AdPolicy.isRestrictedRegion() || AdPolicy.isOptedOut()) {
            mainThreadRunner.post2(new Runnable() {
                @Override
                public void run() {
                    onFailedToPlay(appId, spotId, LorlevikErrorCode.ILLEGAL_STATE);
                }
            });
            return;
        }
        currentAd = getOrCreateAd(appId, spotId, activityRef.get(), settings);
        // Reuses the loaded ad when currentAd is set. Otherwise a new, unloaded ad receives the
        // play call.
        currentAd.play();
    }

    public void setListener(@Nullable FullscreenVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoaded(String unitId, String adnwInstanceId) {
        // Each callback checks destroyed as well as listener, because the ad may still report
        // events after destroy.
        if (listener != null && !destroyed) {
            listener.onLoaded(unitId, adnwInstanceId);
        }
    }

    @Override
    public void onStarted(String unitId, String adnwInstanceId) {
        if (listener != null && !destroyed) {
            listener.onStarted(unitId, adnwInstanceId);
        }
    }

    @Override
    public void onShouldReward(String unitId, String adnwInstanceId) {
        if (listener != null && !destroyed) {
            listener.onShouldReward(unitId, adnwInstanceId);
        }
    }

    @Override
    public void onFailedToPlay(String unitId, String adnwInstanceId, LorlevikErrorCode lorlevikErrorCode) {
        // The ad is cleared before the destroyed check, so this happens even after destroy.
        clearCurrentAd();
        if (listener != null && !destroyed) {
            listener.onFailedToPlay(unitId, adnwInstanceId, lorlevikErrorCode);
        }
    }

    @Override
    public void onClosed(String unitId, String adnwInstanceId) {
        clearCurrentAd();
        if (listener != null && !destroyed) {
            listener.onClosed(unitId, adnwInstanceId);
        }
    }

    @Override
    public void onFailedToLoad(String unitId, String adnwInstanceId, LorlevikErrorCode lorlevikErrorCode) {
        clearCurrentAd();
        if (listener != null && !destroyed) {
            listener.onFailedToLoad(unitId, adnwInstanceId, lorlevikErrorCode);
        }
    }

    @Override
    public void onOpened(String unitId, String adnwInstanceId) {
        if (listener != null && !destroyed) {
            listener.onOpened(unitId, adnwInstanceId);
        }
    }

    /**
     * A newly created ad is returned but not stored; every caller assigns it to currentAd. When
     * currentAd is null, activity must be non-null, because its application context feeds the log
     * singletons. After destroy, this reports an error and returns null.
     */
    public FullscreenVideoAd getOrCreateAd(String appId, String spotId, Activity activity, @NonNull FullscreenVideoSettings settings) {
        if (destroyed) {
            ErrorReporter.report("Instance already destroyed");
            return null;
        }

        if (currentAd == null) {
            FullscreenVideoAd ad = new FullscreenVideoAd(appId, spotId, settings,
                    LogEventDataProvider.getInstance(activity.getApplicationContext()),
                    LogEventRecorder.getInstance(activity.getApplicationContext()),
                    requestBuilder, paramMappers);
            // Registers the presenter as the ad's listener, so every ad event passes through the
            // callback methods above.
            ad.setListener(this);
            ad.setActivity(activity);
            return ad;
        }

        return currentAd;
    }

    private void requestLoad(@NonNull AdIdClient.Result result, @NonNull Activity activity,
                             @Nullable LorlevikAdRequestTargeting requestTargeting) {
        if (destroyed) return;
        currentAd = getOrCreateAd(appId, spotId, activity, settings);
        currentAd.load(requestTargeting, result);
    }

    /**
     * A non-null activity replaces the weak reference and is handed to the current ad, creating
     * one if needed. A null activity clears the reference and detaches the existing ad without
     * creating a new one.
     */
    public void setActivity(@Nullable Activity activity) {
        if (destroyed) return;

        if (activity != null) {
            this.activityRef = new WeakReference<>(activity);
            currentAd = getOrCreateAd(appId, spotId, activityRef.get(), settings);
            currentAd.setActivity(activity);
        } else {
            this.activityRef = new WeakReference<>(null);
            if (currentAd != null) {
                currentAd.setActivity((Activity) null);
            }
        }
    }

    /**
     * Order matters here. The ad is destroyed and cleared first, so setActivity(null) finds no ad
     * to detach. destroyed is set last, because setActivity would return early if it were already
     * true.
     */
    public void destroy() {
        if (currentAd != null) {
            currentAd.destroy();
            currentAd = null;
        }
        setActivity((Activity) null);
        setListener((FullscreenVideoListener) null);
        destroyed = true;
    }

    public static String joinIds(String appId, String spotId) {
        return HashUtils.concat(appId, "-", spotId);
    }

    public interface MainThreadRunner {
        void post2(@NonNull Runnable runnable);
    }

    public static MainThreadRunner defaultMainThreadRunner = new MainThreadRunner() {
        @Override
        public void post2(@NonNull Runnable runnable) {
            // A new Handler on the main Looper is made for each call. The runnable always runs
            // later on the main thread, even when post2 is called from the main thread.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    };
}
