package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.lorlevik.fluctsdk.shared.viewability.ViewUtils;

/**
 * View から Activity を取得するためのヘルパクラス
 */
public class ActivityFinder {
    /**
     * 与えられた View から Activity を探す
     */
    @Nullable
    public static Activity findActivity(@NonNull View view) {
        // The result may be null, as annotated, so callers must check it.
        return ViewUtils.getActivity(view);
    }
}
