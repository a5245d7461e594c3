/*
 * Reads the full pixel size of the display that a given view is shown on. It returns null while
 * the view has no display.
 */
package jp.lorlevik.fluctsdk.shared.viewability;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 画面サイズ調査器
 */
public class DisplayResolver {

    @NonNull
    private final View anyView;

    /**
     * 代表 View を指定して画面サイズ調査器を生成する。
     *
     * 指定の View は {@link #getDisplayDimension()} 実行時点で装着されていない場合、
     * null サイズが返却される。
     *
     * @param anyView 代表 View
     */
    public DisplayResolver(@NonNull final View anyView) {
        this.anyView = anyView;
    }

    /**
     * パネルサイズを取得する。
     *
     * @return パネルサイズ
     */
    @Nullable
    public DisplayDimension getDisplayDimension() {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        final Display display = anyView.getDisplay();

        // View#getDisplay gives null when the view is not attached to a window, so callers must
        // handle a null dimension.
        if (display == null) {
            return null;
        }

        // getRealMetrics reports the whole display, including areas used by system bars, rather
        // than only the app's usable area.
        display.getRealMetrics(displayMetrics);
        return new DisplayDimension(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }
}
