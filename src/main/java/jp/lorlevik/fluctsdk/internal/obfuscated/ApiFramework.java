/*
 * Numeric API framework codes, turned into a sorted, de-duplicated, comma-joined string of those
 * codes.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;

import java.util.SortedSet;
import java.util.TreeSet;

import android.text.TextUtils;

public enum ApiFramework {
    MRAID2(5),
    MRAID3(6),
    OMID1(7),
    ;

    private final int value;

    ApiFramework(int value) {
        this.value = value;
    }

    @NonNull
    public static SortedSet<String> toSortedSet(
            @NonNull final ApiFramework... apis
    ) {
        // A TreeSet sorts strings lexically and removes duplicates, so (OMID1, MRAID2, OMID1)
        // joins to "5,7".
        final TreeSet<String> s = new TreeSet<>();
        for (final ApiFramework api : apis) {
            s.add(api.getValue());
        }
        return s;
    }

    @NonNull
    public static String joinNames(
            @NonNull final ApiFramework... apis
    ) {
        return TextUtils.join(",", toSortedSet(apis));
    }

    @NonNull
    public String getValue() {
        return String.valueOf(this.value);
    }
}
