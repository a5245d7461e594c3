/*
 * A mutable holder for a label that defaults to empty, a count and a flags value that both default
 * to 0, and a boxed primary code in which null means "unset" rather than 0. Setters overwrite
 * their field without any checks, so negative counts or arbitrary flag bits are stored as given.
 */
package jp.lorlevik.fluctsdk.nativead.core.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MediaInfo {
    private @NonNull
    String label = "";
    private int count = 0;
    private Integer primaryCode;
    private int flags = 0;

    public void setPrimaryCode(@Nullable final Integer primaryCode) {
        this.primaryCode = primaryCode;
    }

    @Nullable
    public Integer getPrimaryCode() {
        return this.primaryCode;
    }

    @NonNull
    public String getLabel() {
        return this.label;
    }

    public int getCount() {
        return this.count;
    }

    public void setLabel(@NonNull final String label) {
        this.label = label;
    }

    public void setCount(final int count) {
        this.count = count;
    }

    public int getFlags() {
        return this.flags;
    }

    public void setFlags(final int flags) {
        this.flags = flags;
    }
}
