/*
 * Maps action strings to the three commands OPEN, PLAY_VIDEO and ADD_EVENT_LISTENER. Unknown or
 * null strings map to null, and isSupported accepts any non-null command.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum JsCommand {
    OPEN("open"),
    PLAY_VIDEO("playVideo"),
    ADD_EVENT_LISTENER("addEventListener");

    @NonNull
    public final String value;

    JsCommand(@NonNull String value) {
        this.value = value;
    }

    /**
     * Matching ignores case, so "PLAYVIDEO" gives PLAY_VIDEO; an unknown or null action gives
     * null.
     */
    @Nullable
    public static JsCommand fromValue(@Nullable String action) {
        if (action == null) {
            return null;
        }
        for (final JsCommand jsCommand : values()) {
            if (jsCommand.value.equalsIgnoreCase(action)) {
                return jsCommand;
            }
        }
        return null;
    }

    /**
     * All three constants are listed, so only null yields false.
     */
    public static boolean isSupported(@Nullable final JsCommand jsCommand) {
        if (jsCommand == null) {
            return false;
        }
        switch (jsCommand) {
            case OPEN:
            case ADD_EVENT_LISTENER:
            case PLAY_VIDEO:
                return true;
        }
        return false;
    }
}
