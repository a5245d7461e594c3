/*
 * Watches one view and tells a listener when any of four values changes: the pixel share visible,
 * whether its activity is paused, View#isShown, and detachment. A check runs on every draw of the
 * activity window's decor view, and on pause or resume of the view's own activity. Each check
 * compares fresh values with the stored last values and notifies only on a difference. start must
 * run before any automatic checks happen. Destroying the activity calls stop.
 */
package jp.lorlevik.fluctsdk.shared.viewability;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.Objects;

/**
 * 表示度合い監視器。
 *
 * 対象の Android View において、以下を監視し通知する。
 * <ul>
 *     <li>ピクセル数ベースの表示度合い (0.0 ~ 1.0)</li>
 *     <li>アプリケーションの前面表示状態 (true なら背面状態)</li>
 *     <li>表示状態 (View#isShown と同値)</li>
 *     <li>View ツリーから離れていないか (ViewUtils.isDetached と同値)</li>
 * </ul>
 */
public class ViewabilityObserver {
    /**
     * {@link ViewabilityObserver} からの通知受け取り先となるリスナー。
     */
    public interface IListener {
        /**
         * 監視しているパラメータの値に変化があった場合に呼ばれる。
         *
         * 前回値が未設定の場合 (初回チェック時、{@link ViewabilityObserver#requestViewabilityCheck()} 実行時) も呼ばれる。
         *
         * @param viewability       見える割合 (0 ~ 1.0)
         * @param isPaused          バックグラウンドに回っているかどうか (true ならバックグラウンド)
         * @param isShown           View が表示されているか (View#isShown の値)
         * @param isDetached        View ツリーから離れていないか (true だったら切り離されている)
         */
        void onChangesDetected(final float viewability, final boolean isPaused, final boolean isShown, final boolean isDetached);
    }

    /**
     * Passes null, so the paused state is read from the activity lifecycle on each draw.
     */
    private final ViewTreeObserver.OnDrawListener drawListener = new ViewTreeObserver.OnDrawListener() {
        @Override
        public void onDraw() {
            onLayoutChanged(null);
        }
    };

    // View の所属 Activity の前面状態チェック対応のため
    // App レベルでの Lifecycle 通知を受け取る
    private final Application.ActivityLifecycleCallbacks appCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull final Activity activity, @Nullable final Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(@NonNull final Activity activity) {
            // The callbacks are application-wide, so each one compares against the view's activity
            // and ignores all others.
            if (getActivity() == activity) {
                stop();
            }
        }

        @Override
        public void onActivityPaused(@NonNull final Activity activity) {
            if (getActivity() == activity) {
                onLayoutChanged(true);
            }
        }

        @Override
        public void onActivityResumed(@NonNull final Activity activity) {
            if (getActivity() == activity) {
                onLayoutChanged(false);
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull final Activity activity, @NonNull final Bundle outState) {
        }

        @Override
        public void onActivityStarted(@NonNull final Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull final Activity activity) {
        }
    };

    @NonNull
    private final View target;
    @NonNull
    private final ViewPositionCalculator calc;

    /**
     * A null last value means "never reported". Objects.equals(null, x) is false, so the first
     * check always notifies.
     */
    @Nullable
    private Float lastViewability;

    @Nullable
    private Boolean lastIsPaused;

    @Nullable
    private Boolean lastIsShown;

    @Nullable
    private Boolean lastIsDetached;

    @Nullable
    private IListener listener;

    /**
     * Uses a DisplayResolver built on the same target view.
     */
    public ViewabilityObserver(@NonNull final View target) {
        this(target, new DisplayResolver(target));
    }

    public ViewabilityObserver(@NonNull final View target, @NonNull final DisplayResolver displayResolver) {
        this.target = target;
        this.calc = new ViewPositionCalculator(target, displayResolver);
    }

    @Nullable
    private Activity getActivity() {
        // Looked up on every call and never cached, so all getters below follow the view's current
        // activity.
        return ViewUtils.getActivity(target);
    }

    /**
     * View の所属する Activity から Application インスタンスを得る。
     *
     * @return 所属 Activity が存在すれば Activity が所属する Application、存在しないなら null。
     */
    @Nullable
    private Application getApplication() {
        final Activity activity = getActivity();

        if (activity != null) {
            return activity.getApplication();
        } else {
            return null;
        }
    }

    /**
     * 監視対象となる View をもつ Window オブジェクトの DecorView を取得する。
     *
     * @return 監視対象となる View をもつ Window オブジェクトの DecorView。
     */
    @Nullable
    private View getDecorView() {
        final Window window = getWindow();

        if (window != null) {
            return window.getDecorView();
        } else {
            return null;
        }
    }

    @Nullable
    private ViewTreeObserver getViewTreeObserver() {
        // The observer comes from the window's decor view, not from the target. A draw anywhere in
        // that window triggers a check.
        final View decorView = getDecorView();

        if (decorView != null) {
            return decorView.getViewTreeObserver();
        } else {
            return null;
        }
    }

    @Nullable
    private Window getWindow() {
        final Activity activity = getActivity();

        if (activity != null) {
            return activity.getWindow();
        } else {
            return null;
        }
    }

    private boolean isDetached() {
        return ViewUtils.isDetached(target);
    }

    private boolean isPaused() {
        final Activity activity = getActivity();

        // Only FragmentActivity exposes a Lifecycle here. A plain Activity, or no activity at all,
        // always counts as not paused.
        if (activity instanceof FragmentActivity) {
            final FragmentActivity fragmentActivity = (FragmentActivity) activity;
            // Activity の Lifecycle 状態が RESUMED 未満なら一時停止中とみなす
            return !fragmentActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        }

        return false;
    }

    private boolean isShown() {
        return target.isShown();
    }

    private void onLayoutChanged(@Nullable final Boolean isPaused) {
        // isPaused を呼び出し元が値を持たせている場合、強制値とみなし、それを利用する。
        // onActivityResumed / Paused では Activity のコールバック発生という事実を信号にする。
        // 単なる View 描画更新の時などは null を渡し、Activity の Lifecycle を使う。
        final Boolean paused = isPaused != null ? isPaused : isPaused();

        // All four values are computed first so they can be compared and stored as one snapshot.
        final float viewability = calc.calcViewability();
        final boolean isShown = this.isShown();
        final boolean isDetached = this.isDetached();

        // The finally block stores the snapshot on every path, including the no-change return and
        // a throwing listener. A failed notification is therefore not repeated for the same state.
        try {
            // Float.equals compares bit patterns, so 0.0f and -0.0f count as a change, while NaN
            // equals NaN. For example, viewability staying at 0.5 with the other three flags
            // unchanged returns early.
            if (Objects.equals(lastViewability, viewability)
                    && Objects.equals(lastIsPaused, paused)
                    && Objects.equals(lastIsShown, isShown)
                    && Objects.equals(lastIsDetached, isDetached)
            ) {
                // no changes
                return;
            }

            // The field is read once, so the null check and the call use the same reference even
            // if setListener runs in between.
            final IListener localListener = listener;
            if (localListener != null) {
                localListener.onChangesDetected(viewability, paused, isShown, isDetached);
            }
        } finally {
            lastViewability = viewability;
            lastIsPaused = paused;
            lastIsShown = isShown;
            lastIsDetached = isDetached;
        }
    }

    @Nullable
    public DisplayDimension getDisplayDimension() {
        return calc.getDisplayDimension();
    }

    @NonNull
    public Rectangle getTargetInDisplay() {
        return calc.getTargetInDisplay();
    }

    /**
     * Clearing all stored values makes the check below notify even when nothing has changed.
     * Paused is taken from the lifecycle.
     */
    public void requestViewabilityCheck() {
        lastViewability = null;
        lastIsPaused = null;
        lastIsShown = null;
        lastIsDetached = null;
        onLayoutChanged(null);
    }

    /**
     * 通知リスナーを設定する。
     *
     * @param listener 通知受け取り先
     */
    public void setListener(@Nullable final IListener listener) {
        // Passing null silences notifications, but checks and stored values keep updating.
        this.listener = listener;
    }

    public boolean start() {
        final ViewTreeObserver treeObserver = getViewTreeObserver();
        final Application app = getApplication();

        // Both the decor view's observer and the Application need a resolvable activity. Without
        // one, nothing is registered and false is returned.
        if (treeObserver != null && app != null) {
            treeObserver.addOnDrawListener(drawListener);
            app.registerActivityLifecycleCallbacks(appCallbacks);

            return true;
        } else {
            return false;
        }
    }

    public boolean stop() {
        final ViewTreeObserver treeObserver = getViewTreeObserver();
        final Application app = getApplication();

        // Unregistering depends on the same activity lookup as start. If the view's activity
        // cannot be resolved, nothing is removed and false is returned.
        if (treeObserver != null && app != null) {
            treeObserver.removeOnDrawListener(drawListener);
            app.unregisterActivityLifecycleCallbacks(appCallbacks);

            return true;
        } else {
            return false;
        }
    }
}
