/*
 * Wraps one mediated rewarded-video custom event, made by a CustomEventFactory, and forwards its
 * callbacks to an AdEventListener only when the AdState allows. load moves to LOADING and, if
 * AdNetworkTimeouts has a timeout for the config name, posts a LoadTimeoutTask on the handler.
 * onLoaded and onFailedToLoad cancel that task and move to LOADED or back to NOT_LOADED. show
 * moves LOADED to PLAY. The open, start, click, play-failure and close callbacks pass through only
 * in PLAY, while the reward callback passes in any state. After destroy, load, show and the
 * callbacks return early.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoCustomEvent;
import jp.lorlevik.fluctsdk.shared.AdnetworkStatus;
import jp.lorlevik.fluctsdk.shared.fullscreenads.FullscreenVideoSettings;
import jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder;

public class RewardedVideoAd implements LorlevikRewardedVideoCustomEvent.Listener {
    /**
     * The constant's name is used as the error message when a load times out.
     */
    public enum TimeoutReason {
        LORLEVIK_TIMEOUT
    }

    public interface AdEventListener {
        void onLoaded2(RewardedVideoAd rewardedVideoAd);
        void onFailedToLoad2(RewardedVideoAd rewardedVideoAd, LorlevikErrorCode errorCode, @Nullable String errorMessage, @NonNull FullscreenVideoLogEventBuilder.ExtraCreativeInfo extraCreativeInfo);
        void onOpened2(RewardedVideoAd rewardedVideoAd);
        void onStarted2(RewardedVideoAd rewardedVideoAd);
        void onRewarded(RewardedVideoAd rewardedVideoAd);
        void onClicked2(RewardedVideoAd rewardedVideoAd);
        void onFailedToPlay2(RewardedVideoAd rewardedVideoAd, LorlevikErrorCode errorCode, String errorMessage, @NonNull FullscreenVideoLogEventBuilder.ExtraCreativeInfo extraCreativeInfo);
        void onClosed2(RewardedVideoAd rewardedVideoAd);
    }

    /**
     * Lets the constructor take the custom event from any supplied factory; the reflective one
     * below is the default.
     */
    public interface CustomEventFactory {
        @NonNull
        LorlevikRewardedVideoCustomEvent createCustomEvent(AdCreative config, Activity activity, Boolean inTestMode, Boolean showStartDialog, LorlevikRewardedVideoCustomEvent.Listener listener, LorlevikAdRequestTargeting targeting, @NonNull FullscreenVideoSettings settings) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
    }

    public static class ReflectiveCustomEventFactory implements CustomEventFactory {
        @Override
        @NonNull
        public LorlevikRewardedVideoCustomEvent createCustomEvent(AdCreative config, Activity activity, Boolean inTestMode, Boolean showStartDialog, LorlevikRewardedVideoCustomEvent.Listener listener, LorlevikAdRequestTargeting targeting, @NonNull FullscreenVideoSettings settings) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
            // The class name is "jp.lorlevik.mediation." plus the config name. A missing class throws
            // ClassNotFoundException, and a class that is not a LorlevikRewardedVideoCustomEvent
            // makes asSubclass throw ClassCastException.
            final Class<? extends LorlevikRewardedVideoCustomEvent> clazz =
                    Class.forName("jp.lorlevik.mediation." + config.getName())
                            .asSubclass(LorlevikRewardedVideoCustomEvent.class);
            // The mediation class needs a public constructor with exactly these seven parameter
            // types in this order, or NoSuchMethodException is thrown. The config extras fill the
            // Map parameter. An exception thrown by that constructor reaches the caller wrapped in
            // InvocationTargetException.
            return clazz.getConstructor(
                    Map.class,
                    Activity.class,
                    Boolean.class,
                    Boolean.class,
                    LorlevikRewardedVideoCustomEvent.Listener.class,
                    LorlevikAdRequestTargeting.class,
                    FullscreenVideoSettings.class)
                    .newInstance(config.getExtras(), activity, inTestMode, showStartDialog, listener, targeting, settings);
        }
    }

    /**
     * load sets LOADING, and onLoaded moves LOADING to LOADED. onFailedToLoad or the timeout moves
     * LOADING back to NOT_LOADED, and show moves LOADED to PLAY. No method here moves the state
     * out of PLAY.
     */
    public enum AdState {
        NOT_LOADED,
        LOADING,
        LOADED,
        PLAY
    }

    private final LorlevikRewardedVideoCustomEvent customEvent;
    private final AdCreative adConfig;
    private AdState state;
    private final AdEventListener eventListener;
    private boolean destroyed = false;
    private final Handler handler;
    @NonNull
    private final AdNetworkTimeouts timeoutProvider;
    /**
     * Set in load only when a timeout is enabled for this network, and replaced by each later
     * load.
     */
    private LoadTimeoutTask timeoutTask;

    /**
     * Keyed by the config name, so one network can have a timeout and another none.
     */
    private boolean isTimeoutEnabled() {
        return timeoutProvider.hasTimeoutFor(adConfig.getName());
    }

    /**
     * Checks the same condition that load uses to decide whether a task was posted.
     */
    private void cancelTimeout() {
        if (isTimeoutEnabled()) {
            handler.removeCallbacks(timeoutTask);
        }
    }

    public RewardedVideoAd(AdCreative config,
                           Activity activity,
                           Boolean inTestMode,
                           Boolean showStartDialog,
                           AdEventListener eventListener,
                           LorlevikAdRequestTargeting targeting,
                           @Nullable FullscreenVideoSettings settings,
                           @NonNull CustomEventFactory factory) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // new Handler() binds to the calling thread's Looper, so the timeout runs on that thread.
        // The ad starts in NOT_LOADED with default timeouts.
        this(config, activity, inTestMode, showStartDialog, eventListener, targeting, settings, factory, new Handler(), AdState.NOT_LOADED, new AdNetworkTimeouts());
    }
    public RewardedVideoAd(AdCreative config,
                           Activity activity,
                           Boolean inTestMode,
                           Boolean showStartDialog,
                           AdEventListener eventListener,
                           LorlevikAdRequestTargeting targeting,
                           @NonNull FullscreenVideoSettings settings,
                           @NonNull CustomEventFactory factory,
                           Handler handler,
                           AdState state,
                           @NonNull AdNetworkTimeouts timeouts) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // The event is created before any field is set, so a factory exception stops construction.
        // Passing this as its listener sends all event callbacks through the state checks below.
        this.customEvent = factory.createCustomEvent(config, activity, inTestMode, showStartDialog, this, targeting, settings);
        this.adConfig = config;
        this.eventListener = eventListener;
        this.handler = handler;
        this.state = state;
        this.timeoutProvider = timeouts;
    }

    public String getSdkVersion() {
        return customEvent.getSdkVersion();
    }

    public boolean isLoaded() {
        return customEvent.loadStatus() == AdnetworkStatus.LOADED;
    }

    /**
     * The timeout is posted and the state set to LOADING before customEvent.load. A network that
     * calls onLoaded synchronously therefore passes the LOADING check and cancels a task that
     * already exists.
     */
    public void load(Activity activity) {
        if (destroyed) {
            return;
        }
        if (isTimeoutEnabled()) {
            timeoutTask = new LoadTimeoutTask(new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
            // postDelayed takes milliseconds. If getTimeout returns 5000 and no load callback
            // comes within 5 s, the task reports CONNECTION_TIMEOUT.
            handler.postDelayed(
                    timeoutTask,
                    timeoutProvider.getTimeout(adConfig.getName())
            );
        }
        state = AdState.LOADING;
        customEvent.load(adConfig.getExtras(), activity);
    }

    /**
     * Does nothing unless the state is LOADED. For example, show during LOADING starts no playback
     * and fires no callback.
     */
    public void show(Activity activity) {
        if (destroyed) {
            return;
        }
        if (state == AdState.LOADED) {
            state = AdState.PLAY;
            customEvent.show(activity);
        }
    }

    /**
     * The timeout is cancelled first because LoadTimeoutTask does not check destroyed and could
     * otherwise report after destruction.
     */
    public void destroy() {
        cancelTimeout();
        customEvent.destroy();
        destroyed = true;
    }

    public String getName() {
        return customEvent.getName();
    }

    /**
     * cancelTimeout runs before the destroyed check, so a pending timeout is removed in every
     * case. An onLoaded that arrives after the timeout finds NOT_LOADED and is dropped, so the
     * listener hears only the timeout failure.
     */
    @Override
    public void onLoaded(LorlevikRewardedVideoCustomEvent customEvent) {
        cancelTimeout();
        if (destroyed) {
            return;
        }
        if (state == AdState.LOADING) {
            state = AdState.LOADED;
            eventListener.onLoaded2(this);
        }
    }

    @Override
    public void onFailedToLoad(
            LorlevikRewardedVideoCustomEvent customEvent,
            LorlevikErrorCode errorCode,
            @Nullable String errorMessage,
            @NonNull FullscreenVideoLogEventBuilder.ExtraCreativeInfo extraCreativeInfo) {
        // As in onLoaded, the cancel comes first, and a late failure after a timeout is dropped by
        // the LOADING check.
        cancelTimeout();
        if (destroyed) {
            return;
        }
        if (state == AdState.LOADING) {
            state = AdState.NOT_LOADED;
            eventListener.onFailedToLoad2(this, errorCode, errorMessage, extraCreativeInfo);
        }
    }

    /**
     * Forwarded only after show has moved the state to PLAY.
     */
    @Override
    public void onOpened(LorlevikRewardedVideoCustomEvent customEvent) {
        if (destroyed) {
            return;
        }
        if (state == AdState.PLAY) {
            eventListener.onOpened2(this);
        }
    }

    @Override
    public void onStarted(LorlevikRewardedVideoCustomEvent customEvent) {
        if (destroyed) {
            return;
        }
        if (state == AdState.PLAY) {
            eventListener.onStarted2(this);
        }
    }

    /**
     * Unlike the other playback callbacks, this one has no state check and is forwarded whenever
     * the ad is not destroyed.
     */
    @Override
    public void onShouledReward(LorlevikRewardedVideoCustomEvent customEvent) {
        if (destroyed) {
            return;
        }
        eventListener.onRewarded(this);
    }

    @Override
    public void onClicked(LorlevikRewardedVideoCustomEvent customEvent) {
        if (destroyed) {
            return;
        }
        if (state == AdState.PLAY) {
            eventListener.onClicked2(this);
        }
    }

    @Override
    public void onFailedToPlay(
            LorlevikRewardedVideoCustomEvent customEvent,
            LorlevikErrorCode errorCode,
            String errorMessage,
            @NonNull FullscreenVideoLogEventBuilder.ExtraCreativeInfo extraCreativeInfo) {
        if (destroyed) {
            return;
        }
        if (state == AdState.PLAY) {
            eventListener.onFailedToPlay2(this, errorCode, errorMessage, extraCreativeInfo);
        }
    }

    @Override
    public void onClosed(LorlevikRewardedVideoCustomEvent customEvent) {
        if (destroyed) {
            return;
        }
        if (state == AdState.PLAY) {
            eventListener.onClosed2(this);
        }
    }

    public AdCreative getConfig() {
        return adConfig;
    }

    /**
     * As an inner class it reads and writes the outer state on the handler's thread. The info is
     * the empty creative info that load supplies.
     */
    public class LoadTimeoutTask implements Runnable {
        @NonNull
        private final FullscreenVideoLogEventBuilder.ExtraCreativeInfo info;
        public LoadTimeoutTask(@NonNull FullscreenVideoLogEventBuilder.ExtraCreativeInfo info) {
            this.info = info;
        }

        @Override
        public void run() {
            // Acts only while still LOADING, so a task that runs after a load result has already
            // arrived does nothing.
            if (state == RewardedVideoAd.AdState.LOADING) {
                state = RewardedVideoAd.AdState.NOT_LOADED;
                // Reported as CONNECTION_TIMEOUT, with the message "LORLEVIK_TIMEOUT" taken from the
                // enum name.
                eventListener.onFailedToLoad2(
                        RewardedVideoAd.this,
                        LorlevikErrorCode.CONNECTION_TIMEOUT,
                        TimeoutReason.LORLEVIK_TIMEOUT.toString(),
                        info);
            }
        }
    }
}
