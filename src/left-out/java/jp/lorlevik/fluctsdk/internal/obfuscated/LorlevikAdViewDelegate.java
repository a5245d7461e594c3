/*
 * Drives the load of one banner ad inside a FrameLayout and tears it down when its host goes away.
 * load() checks device policy, child-directed settings, browser presence and state, then asks
 * AdIdClient for the advertising ID. The ID result leads to an open measurement session, and that
 * session's result leads to loadWithAdId, which builds request parameters and starts an
 * AdRenderer. Each asynchronous step re-checks the shared State, and late results are discarded or
 * end in destroy(). Application lifecycle callbacks and a global layout listener on the host
 * activity's content view call destroy() when that activity or a tracked fragment's view
 * disappears.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.Objects;

import jp.lorlevik.fluctsdk.ChildDirectedConfigs;
import jp.lorlevik.fluctsdk.Lorlevik;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikAdSize;
import jp.lorlevik.fluctsdk.LorlevikAdVideoActivity;
import jp.lorlevik.fluctsdk.LorlevikAdView;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.shared.ActivityStarter;
import jp.lorlevik.fluctsdk.shared.BrowserDetector;
import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.adid.AdIdClient;
import jp.lorlevik.fluctsdk.shared.fragment.FragmentWrapper;
import jp.lorlevik.fluctsdk.shared.network.AdEventTracker;
import jp.lorlevik.fluctsdk.shared.targeting.CustomKvStringifier;

import unnamed.ErrorChecking;

/**
 * One instance serves one load: once state leaves INITIALIZED, load() reports
 * UNSUPPORTED_OPERATION, so loading again needs a new delegate.
 */
public class LorlevikAdViewDelegate {

    /**
     * Transitions are INITIALIZED to LOADING in load(), LOADING to LOADED on the renderer's first
     * onLoaded, and any state to UNLOADED in destroy(). Nothing sets a state after UNLOADED, so it
     * is terminal.
     */
    public enum State {
        INITIALIZED,
        LOADING,
        LOADED,
        UNLOADED;

        public static boolean isInitialized(@NonNull State state) {
            return state == INITIALIZED;
        }
    }

    @NonNull
    private final FrameLayout layout;
    @Nullable
    private final LorlevikAdView.Listener listener;
    @Nullable
    private final LorlevikAdRequestTargeting targeting;
    @Nullable
    private final LorlevikAdView.Settings settings;
    @NonNull
    private final String groupId;
    @NonNull
    private final String unitId;
    /**
     * Width and height are handed to the renderer unchanged; the ad-size constructor fills them
     * with the size's dp values.
     */
    @NonNull
    private final Integer width;
    @NonNull
    private final Integer height;

    @NonNull
    private final AdIdClient adIdClient;
    @NonNull
    private final DlvParamsFactory requestBuilder;
    @NonNull
    private final FragmentFinder fragmentProvider;
    @NonNull
    private final BrowserDetector browserDetector;
    @NonNull
    private final AdEventTracker eventTracker;
    @NonNull
    private final ComponentFactory factory;
    @NonNull
    private final LogWriter logWriter;
    @NonNull
    private final AdEventSink eventListener;
    /**
     * True when the layout's context chain reaches a Service (see isInService). In that case
     * neither the constructor nor attachFragment looks up an activity, so no lifecycle or layout
     * watching is set up.
     */
    private final boolean manualAttach;

    /**
     * Set by attachFragment and cleared by destroy; onLayoutChanged uses it to notice that the
     * fragment's view is gone.
     */
    @Nullable
    FragmentWrapper<?> fragmentWrapper;

    @NonNull
    State state = State.INITIALIZED;
    /**
     * Non-null exactly while lifecycleCallbacks and layoutListener are registered for this
     * activity; destroy unregisters both and clears it.
     */
    @Nullable
    private Activity activity;
    /**
     * Created in loadWithAdId, then released and cleared in destroy; null before loading and after
     * teardown.
     */
    @Nullable
    private AdRenderer renderer;

    /**
     * Kept as a single instance so removeLayoutListener gets back the same object that
     * addLayoutListener registered.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            onLayoutChanged();
        }
    };
    /**
     * Registered on the Application, so it hears about every activity's destruction;
     * handleActivityDestroyed picks out the host.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            handleActivityDestroyed(activity);
        }
    };
    /**
     * Routes renderer events back into the state machine and on to the public listener.
     */
    @NonNull
    final AdRenderer.Listener rendererListener = new AdRenderer.Listener() {
        @Override
        public void onLoaded() {
            // onLoaded can arrive again after the first load; handleLoadSignal treats repeats as a
            // no-op.
            handleLoadSignal();
        }

        @Override
        public void openUrl(@NonNull Uri uri) {
            // FLAG_ACTIVITY_NEW_TASK is needed when the layout's context is not an Activity, as in
            // the Service case.
            ActivityStarter.Result activityStarterResult = factory.createActivityStarter(layout.getContext(), uri).prepare(Intent.FLAG_ACTIVITY_NEW_TASK);

            // onLeftApplication is reported only after launch() on a Succeeded result; a Failed
            // result just logs a warning.
            if (activityStarterResult instanceof ActivityStarter.Succeeded) {
                ((ActivityStarter.Succeeded) activityStarterResult).launch();
                notifyLeftApplication();
            } else if (activityStarterResult instanceof ActivityStarter.Failed) {
                logWriter.warn(CLASS_NAME, "Browser opening failed");
            } else {
                // Any result type other than the two above is reported through ErrorChecking.
                ErrorChecking.invalidState("Anomaly state detected");
            }
        }

        @Override
        public void onStartVideo(@NonNull String uri) {
            // Video playback changes no state and sends nothing to the listener.
            factory.startVideoActivity(layout.getContext(), uri);
        }

        @Override
        public void onFailedToLoad(@NonNull LorlevikErrorCode reason) {
            notifyFailedToLoad(reason);
        }

        @Override
        public void onRendererCrashed(boolean willNotDraw) {
            // willNotDraw true maps to WEBVIEW_CRASHED, false to UNEXPECTED_WEBVIEW_RELEASE;
            // either way the delegate is destroyed and reports the failure.
            LorlevikErrorCode errorCode = willNotDraw
                    ? LorlevikErrorCode.WEBVIEW_CRASHED
                    : LorlevikErrorCode.UNEXPECTED_WEBVIEW_RELEASE;

            notifyFailedToLoad(errorCode);
        }

        @Override
        public void onTeardown() {
            // A renderer-requested teardown ends with onUnloaded only; the listener gets no
            // failure callback.
            teardown();
        }
    };
    private static final String CLASS_NAME = "LorlevikAdViewDelegate";
    /**
     * Passed to adIdClient.load as the single continuation of load().
     */
    @NonNull
    final AdIdClient.Callback adIdCallback = new AdIdClient.Callback() {
        @Override
        public void onResult(@NonNull AdIdClient.Result result) {
            onAdIdResult(result);
        }
    };

    /**
     * The ad size string goes through parseAdSize once for the width and once for the height, and
     * its dp values go to the Integer constructor.
     */
    public LorlevikAdViewDelegate(
            @NonNull FrameLayout layout, @Nullable String groupId,
            @Nullable String unitId, @Nullable String adSize,
            @Nullable LorlevikAdRequestTargeting targeting,
            @Nullable LorlevikAdView.Listener listener,
            @Nullable LorlevikAdView.Settings settings,
            @NonNull LogWriter logWriter,
            @NonNull AdEventSink eventListener
    ) {
        this(layout, groupId, unitId,
                parseAdSize(adSize).widthInDp, parseAdSize(adSize).heightInDp,
                targeting, listener, settings, logWriter, eventListener
        );
    }

    /**
     * Builds the default collaborators. manualAttach comes from whether the layout's context wraps
     * a Service.
     */
    public LorlevikAdViewDelegate(
            @NonNull FrameLayout layout, @Nullable String groupId,
            @Nullable String unitId,
            @Nullable Integer width, @Nullable Integer height,
            @Nullable LorlevikAdRequestTargeting targeting,
            @Nullable LorlevikAdView.Listener listener,
            @Nullable LorlevikAdView.Settings settings,
            @NonNull LogWriter logWriter,
            @NonNull AdEventSink eventListener
    ) {
        this(layout, groupId, unitId, width, height, targeting,
                listener, settings, logWriter, eventListener,
                new AdIdClient(),
                new DlvParamsFactory(layout, logWriter),
                new FragmentFinder(layout),
                new BrowserDetector(layout.getContext()),
                new AdEventTracker(),
                defaultFactory,
                isInService(layout.getContext())
        );
    }

    /**
     * Group and unit IDs must be non-null and non-empty, and width and height non-null. The
     * activity lookup at the end passes required false, so a view not yet in an activity is not
     * reported here; attachFragment retries with required true.
     */
    public LorlevikAdViewDelegate(
            @NonNull final FrameLayout layout, @Nullable String groupId, @Nullable String unitId,
            @Nullable Integer width, @Nullable Integer height,
            @Nullable LorlevikAdRequestTargeting targeting, @Nullable LorlevikAdView.Listener listener,
            @Nullable LorlevikAdView.Settings settings, @NonNull LogWriter logWriter,
            @NonNull AdEventSink eventListener, @NonNull AdIdClient adIdClient,
            @NonNull DlvParamsFactory requestBuilder, @NonNull FragmentFinder fragmentProvider,
            @NonNull BrowserDetector browserDetector,
            @NonNull AdEventTracker eventTracker,
            @NonNull ComponentFactory factory,
            boolean manualAttach
    ) {
        // validating arguments
        if (groupId == null || groupId.isEmpty()) {
            ErrorChecking.invalidArgument("Group ID is invalid. Please set `app:groupId=\"YOUR_GROUP_ID\"` in layout file.");
            // Throwing null raises a NullPointerException, which stops construction if
            // invalidArgument returns normally.
            throw null;
        }
        if (unitId == null || unitId.isEmpty()) {
            ErrorChecking.invalidArgument("Unit ID is invalid. Please set `app:unitId=\"YOUR_UNIT_ID\"` in layout file.");
            throw null;
        }
        if (width == null || height == null) {
            ErrorChecking.invalidArgument("Size is invalid.");
            throw null;
        }

        this.layout = layout;
        this.groupId = groupId;
        this.unitId = unitId;
        this.width = width;
        this.height = height;
        this.targeting = targeting;
        this.listener = listener;
        this.settings = settings;
        this.adIdClient = adIdClient;
        this.factory = factory;
        this.logWriter = logWriter;
        this.eventListener = eventListener;
        this.fragmentProvider = fragmentProvider;
        this.requestBuilder = requestBuilder;
        this.manualAttach = manualAttach;
        this.browserDetector = browserDetector;
        this.eventTracker = eventTracker;

        if (!this.manualAttach) {
            attachActivity(false);
        }
    }

    private void notifyLeftApplication() {
        logWriter.debug(CLASS_NAME, "onLeftApplication");

        if (listener != null) {
            listener.onLeftApplication();
        }
    }

    /**
     * LOADED means a refresh and stays silent. LOADING moves to LOADED and fires onLoaded once.
     * INITIALIZED or UNLOADED destroys the delegate (a no-op when already UNLOADED) and reports an
     * invalid state.
     */
    private void handleLoadSignal() {
        if (state == State.LOADED) {
            logWriter.debug(CLASS_NAME, "Auto-refresh detected.");
            return;
        }

        if (state != State.LOADING) {
            destroy();
            ErrorChecking.invalidState("Anomaly pattern detected!");
            return;
        }

        // state is State.LOADING here
        state = State.LOADED;
        notifyLoaded();
    }

    private void notifyLoaded() {
        logWriter.debug(CLASS_NAME, "onLoaded");

        if (listener != null) {
            listener.onLoaded();
        }
    }

    /**
     * destroy runs before the listener call, so the listener sees onUnloaded and then
     * onFailedToLoad. Example: load() on an unsupported device in INITIALIZED sets UNLOADED, fires
     * onUnloaded, then onFailedToLoad(UNSUPPORTED_DEVICE). If the delegate is already UNLOADED,
     * only onFailedToLoad fires.
     */
    private void notifyFailedToLoad(@NonNull LorlevikErrorCode errorCode) {
        logWriter.debug(CLASS_NAME, String.format(Locale.ROOT, "onFailedToLoad: %s", errorCode.getCode()));

        destroy();

        if (listener != null) {
            listener.onFailedToLoad(errorCode);
        }
    }

    private void notifyUnloaded() {
        logWriter.debug(CLASS_NAME, "onUnloaded");

        if (listener != null) {
            listener.onUnloaded();
        }
    }

    private void teardown() {
        destroy();
    }

    /**
     * Loads ad.
     */
    public void load() {
        // The gates run in this order, before the state check, so a repeated load() on an
        // unsupported device still reports UNSUPPORTED_DEVICE rather than UNSUPPORTED_OPERATION.
        if (AdPolicy.isUnsupportedDevice() || AdPolicy.isRestricted()) {
            notifyFailedToLoad(LorlevikErrorCode.UNSUPPORTED_DEVICE);
            return;
        }

        if (targeting != null
                && ChildDirectedConfigs.isChildForCOPPAOrGDPR(targeting.getChildDirectedConfigs())) {
            notifyFailedToLoad(LorlevikErrorCode.NO_ADS_FOR_CHILD_USERS);
            return;
        }

        if (!browserDetector.isBrowserInstalled()) {
            notifyFailedToLoad(LorlevikErrorCode.BROWSER_NOT_FOUND);
            return;
        }

        // A call while LOADING or LOADED fails here, and since notifyFailedToLoad destroys, it
        // also cancels the load in progress or releases the ad on screen.
        if (!State.isInitialized(state)) {
            notifyFailedToLoad(LorlevikErrorCode.UNSUPPORTED_OPERATION);
            return;
        }

        // Set before the asynchronous call so onAdIdResult can tell a live request from one whose
        // caller has since been destroyed.
        state = State.LOADING;

        Context context = layout.getContext();
        adIdClient.load(context, targeting, adIdCallback);
    }

    /**
     * Failure is checked before state, so a Failed result after destroy still sends
     * onFailedToLoad(ADVERTISING_ID_UNAVAILABLE), without a second onUnloaded.
     */
    public void onAdIdResult(@NonNull AdIdClient.Result result) {
        if (result instanceof AdIdClient.Failed) {
            notifyFailedToLoad(LorlevikErrorCode.ADVERTISING_ID_UNAVAILABLE);
            return;
        }

        // Any result that is not Failed is treated as Succeed.
        final AdIdClient.Succeed succeed = (AdIdClient.Succeed) result;

        // UNLOADED here means destroy() ran while the ID was being fetched; the ID is dropped
        // without any callback.
        if (state == State.UNLOADED) {
            logWriter.debug(CLASS_NAME, "Discard adid. Caller instance has already destroyed.");
            return;
        }

        // INITIALIZED or LOADED at this point reports an invalid state without destroying.
        if (state != State.LOADING) {
            ErrorChecking.invalidState("Anomaly pattern detected!");
            return;
        }

        initOmsdk(succeed);
    }

    /**
     * The listener captures succeed, so the advertising ID reaches loadWithAdId once the
     * measurement session is ready.
     */
    private void initOmsdk(@NonNull final AdIdClient.Succeed succeed) {
        if (state != State.LOADING) {
            destroy();
            ErrorChecking.invalidState("Anomaly pattern detected!");
            return;
        }

        factory.createOmsdkManager(
                layout.getContext().getApplicationContext(),
                eventTracker,
                new OpenMeasurementController.SessionListener() {
                    @Override
                    public void onResult(@NonNull OpenMeasurementController.SessionResult result) {
                        handleOmsdkResult(succeed, result);
                    }
                }
        ).initialize();
    }

    /**
     * Unlike loadWithAdId, a state other than LOADING is dropped silently, since destroy may
     * already have run while the session was initializing.
     */
    private void handleOmsdkResult(
            @NonNull AdIdClient.Succeed succeed,
            @NonNull OpenMeasurementController.SessionResult result
    ) {
        if (state != State.LOADING) {
            logWriter.debug(CLASS_NAME, "Discard OMSDK initialization result");
            return;
        }

        // An error result is logged with its throwable and ends the load as LOAD_FAILED.
        if (result instanceof OpenMeasurementController.SessionResult.ErrorResult) {
            Throwable e = ((OpenMeasurementController.SessionResult.ErrorResult) result).getThrowable();
            logWriter.error(CLASS_NAME, "Failed to OMSDK initialize", e);

            notifyFailedToLoad(LorlevikErrorCode.LOAD_FAILED);
        } else if (result instanceof OpenMeasurementController.SessionResult.SuccessResult) {
            WebViewBridge session = ((OpenMeasurementController.SessionResult.SuccessResult) result).getSession();

            loadWithAdId(succeed, session);
        } else {
            destroy();
            ErrorChecking.invalidState("Anomaly pattern detected!");
        }
    }

    /**
     * Requires LOADING; state stays LOADING until the renderer calls onLoaded through
     * rendererListener. The request combines the ad ID, its limit-ad-tracking flag, targeting and
     * the banner measurement setting. The header bidding string is built only when targeting
     * exists, and is null otherwise.
     */
    public void loadWithAdId(@NonNull AdIdClient.Succeed succeed, @NonNull WebViewBridge omsdkSession) {
        if (state != State.LOADING) {
            destroy();
            ErrorChecking.invalidState("Anomaly pattern detected!");
            return;
        }
        AdRequestParams requestParams = requestBuilder.createParams(
                succeed.adId, succeed.isLmt, targeting, Lorlevik.useBannerOmsdk());
        final String headerBidding = targeting != null
                ? new CustomKvStringifier(targeting).stringify()
                : null;

        renderer = factory.createRenderer(
                layout, requestParams, groupId, unitId, width, height, headerBidding,
                rendererListener, logWriter, eventListener, settings, omsdkSession
        );
        renderer.start();
    }

    /**
     * Stays true across refreshes, because repeated onLoaded calls leave the state unchanged.
     */
    public boolean isLoaded() {
        return state == State.LOADED;
    }

    public boolean isLoading() {
        return state == State.LOADING;
    }

    public boolean isUnloaded() {
        return state == State.UNLOADED;
    }

    /**
     * Attach LorlevikAdViewDelegate to Fragment
     */
    public void attachFragment() {
        if (manualAttach) {
            return;
        }

        attachActivity(true);

        FragmentWrapper<?> newWrapper = fragmentProvider.findContainingFragment();
        if (newWrapper != null && !Objects.equals(fragmentWrapper, newWrapper)) {
            logWriter.debug(CLASS_NAME, "Attached to new fragemnt.");
            fragmentWrapper = newWrapper;
        }
    }

    /**
     * Does nothing before loadWithAdId has run or after destroy.
     */
    public void resumeRenderer() {
        if (renderer != null) {
            renderer.resume();
        }
    }

    /**
     * Runs on each global layout of the activity's content view. A tracked fragment whose
     * getView() returns null triggers destroy; with no tracked fragment nothing happens.
     */
    public void onLayoutChanged() {
        FragmentWrapper<?> wrapper = this.fragmentWrapper;

        if (wrapper != null && wrapper.getView() == null) {
            logWriter.debug(CLASS_NAME, "Destroy LorlevikAdView. " +
                    "Fragment's view destroyed event detected.");
            destroy();
        }
    }

    /**
     * Destroy LorlevikAdViewDelegate state and detach lifecycle callbacks.
     */
    public void destroy() {
        // Makes destroy idempotent; a repeated call also skips the second onUnloaded.
        if (state == State.UNLOADED) {
            return;
        }

        try {
            // UNLOADED is set before anything is released, so a destroy re-entered from a renderer
            // callback during release returns early.
            state = State.UNLOADED;

            if (activity != null) {
                factory.unregisterLifecycle(activity, lifecycleCallbacks);
                factory.removeLayoutListener(activity, layoutListener);
                logWriter.debug(CLASS_NAME, "Unwatch activity lifecycle.");
                activity = null;
            }

            fragmentWrapper = null;

            if (renderer != null) {
                renderer.release();
                renderer = null;
            }
        } finally {
            // In finally so the listener gets onUnloaded even if unregistering or releasing
            // throws.
            notifyUnloaded();
        }
    }

    @NonNull
    public static FrameLayout.LayoutParams createLayoutParams(int widthInPt, int heightInPt) {
        // FrameLayout.LayoutParams treats the values as pixels or its MATCH_PARENT and
        // WRAP_CONTENT constants; the child is centered in the frame.
        return new FrameLayout.LayoutParams(widthInPt, heightInPt, Gravity.CENTER);
    }

    /**
     * Resolves the size by id with LorlevikAdSize.fromId. A null string and an unknown id each go
     * to invalidArgument with a message naming the layout attribute, then return null if that call
     * returns.
     */
    @NonNull
    public static LorlevikAdSize parseAdSize(@Nullable String adSizeString) {
        if (adSizeString == null) {
            ErrorChecking.invalidArgument("AdSize is invalid. Please set `app:adSize=\"YOUR_AD_SIZE\"` in layout file.");
            return null;
        }

        LorlevikAdSize adSize = LorlevikAdSize.fromId(adSizeString);
        if (adSize == null) {
            ErrorChecking.invalidArgument(String.format(Locale.ROOT,
                    "AdSize \"%s\" is invalid. Please set valid `app:adSize` value in layout file.",
                    adSizeString
            ));
            return null;
        }

        return adSize;
    }

    /**
     * Follows getBaseContext down the ContextWrapper chain. Example: an Activity is a
     * ContextWrapper, so its base context is checked next; that context is neither a Service nor a
     * wrapper, which gives false. A wrapper around a Service gives true.
     */
    private static boolean isInService(Context context) {
        if (context instanceof Service) {
            return true;
        }
        if (context instanceof ContextWrapper) {
            return isInService(((ContextWrapper) context).getBaseContext());
        }
        return false;
    }

    /**
     * Resolves the host again from the layout on each event. If an activity was attached but the
     * layout now resolves to none, the delegate is destroyed. Otherwise it is destroyed only when
     * the destroyed activity is that same host instance.
     */
    public void handleActivityDestroyed(@NonNull Activity activity) {
        Activity rootActivity = factory.findActivity(layout);

        if (this.activity != null && rootActivity == null) {
            logWriter.debug(CLASS_NAME, "Destroy LorlevikAdView. " +
                    "Cannot resolve the root activity.");
            destroy();
            return;
        }

        if (rootActivity == activity) {
            logWriter.debug(CLASS_NAME, "Destroy LorlevikAdView. " +
                    "Activity destroy event detected.");
            destroy();
        }
    }

    /**
     * Registers at most once, since an attached activity returns early; required only decides
     * whether a failed lookup is reported.
     */
    private void attachActivity(boolean required) {
        if (activity != null) {
            return;
        }

        activity = factory.findActivity(layout);

        if (activity != null) {
            factory.registerLifecycle(activity, lifecycleCallbacks);
            factory.addLayoutListener(activity, layoutListener);
        } else if (required) {
            ErrorChecking.invalidState("Activity not found.");
        }
    }

    /**
     * A static instance shared by every delegate built without a custom factory; it holds no state
     * of its own.
     */
    private static final ComponentFactory defaultFactory = new ComponentFactory() {
        @NonNull
        @Override
        public AdRenderer createRenderer(
                @NonNull FrameLayout layout, @NonNull AdRequestParams requestParams,
                @NonNull String groupId, @NonNull String unitId,
                @NonNull Integer width, @NonNull Integer height, @Nullable String headerBidding,
                @NonNull AdRenderer.Listener listener, @NonNull LogWriter logWriter,
                @NonNull AdEventSink eventTracker, @Nullable LorlevikAdView.Settings settings,
                @NonNull WebViewBridge omsdkSession
        ) {
            // new Handler() binds to the looper of the thread that calls createRenderer.
            return new AdRenderer(
                    layout, requestParams, groupId, unitId, width, height, headerBidding,
                    listener, logWriter, eventTracker, new Handler(), settings,
                    omsdkSession
            );
        }

        @Override
        public void startVideoActivity(@NonNull Context context, @NonNull String uri) {
            context.startActivity(LorlevikAdVideoActivity.newIntent(context, uri));
        }

        @Override
        public void addLayoutListener(@NonNull Activity activity, @NonNull ViewTreeObserver.OnGlobalLayoutListener listener) {
            // Watches the activity's content root, so a layout pass anywhere in its content calls
            // onLayoutChanged.
            ViewTreeObserver vto = activity.findViewById(android.R.id.content).getViewTreeObserver();
            vto.addOnGlobalLayoutListener(listener);
        }

        @Override
        public void removeLayoutListener(@NonNull Activity activity, @NonNull ViewTreeObserver.OnGlobalLayoutListener listener) {
            ViewTreeObserver vto = activity.findViewById(android.R.id.content).getViewTreeObserver();
            vto.removeOnGlobalLayoutListener(listener);
        }

        @Override
        public void registerLifecycle(@NonNull Activity activity, @NonNull Application.ActivityLifecycleCallbacks callbacks) {
            // Registered on the Application, so callbacks outlive the single activity until
            // unregisterLifecycle runs.
            activity.getApplication().registerActivityLifecycleCallbacks(callbacks);
        }

        @Override
        public void unregisterLifecycle(@NonNull Activity activity, @NonNull Application.ActivityLifecycleCallbacks callbacks) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(callbacks);
        }

        @Override
        @Nullable
        public Activity findActivity(@NonNull View view) {
            return ActivityFinder.findActivity(view);
        }

        @NonNull
        @Override
        public ActivityStarter createActivityStarter(@NonNull Context context, @NonNull Uri uri) {
            return new ActivityStarter(context, uri);
        }

        @NonNull
        @Override
        public OpenMeasurementController createOmsdkManager(@NonNull Context context, @NonNull AdEventTracker eventTracker, @NonNull OpenMeasurementController.SessionListener listener) {
            return new OpenMeasurementController(context, eventTracker, listener);
        }
    };

    /**
     * Wraps renderer, video, measurement and browser-start creation plus the activity and listener
     * plumbing; the full constructor accepts a replacement for defaultFactory.
     */
    public interface ComponentFactory {
        @NonNull
        AdRenderer createRenderer(
                @NonNull FrameLayout layout, @NonNull AdRequestParams requestParams,
                @NonNull String groupId, @NonNull String unitId,
                @NonNull Integer width, @NonNull Integer height, @Nullable String headerBidding,
                @NonNull AdRenderer.Listener listener, @NonNull LogWriter logWriter,
                @NonNull AdEventSink eventTracker, @Nullable LorlevikAdView.Settings settings,
                @NonNull WebViewBridge omsdkSession
        );

        void startVideoActivity(@NonNull Context context, @NonNull String uri);

        void addLayoutListener(@NonNull Activity activity, @NonNull ViewTreeObserver.OnGlobalLayoutListener listener);

        void removeLayoutListener(@NonNull Activity activity, @NonNull ViewTreeObserver.OnGlobalLayoutListener listener);

        void registerLifecycle(@NonNull Activity activity, @NonNull Application.ActivityLifecycleCallbacks callbacks);

        void unregisterLifecycle(@NonNull Activity activity, @NonNull Application.ActivityLifecycleCallbacks callbacks);

        @Nullable
        Activity findActivity(@NonNull View view);

        @NonNull
        ActivityStarter createActivityStarter(@NonNull Context context, @NonNull Uri uri);

        @NonNull
        OpenMeasurementController createOmsdkManager(@NonNull Context context, @NonNull AdEventTracker eventTracker, @NonNull OpenMeasurementController.SessionListener listener);
    }
}
