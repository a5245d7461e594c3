/*
 * A mutable holder for a label that defaults to empty and two nullable Integer values, where null
 * means "unset". Setters store values without validation. secondaryValue has a setter but no
 * getter in this class.
 */
package jp.lorlevik.fluctsdk.nativead.core.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewSettings {
    private Integer primaryValue;
    private Integer secondaryValue;
    private @NonNull
    String label = "";

    public void setLabel(@NonNull final String label) {
        this.label = label;
    }

    @Nullable
    public Integer getPrimaryValue() {
        return this.primaryValue;
    }

    @NonNull
    public String getLabel() {
        return this.label;
    }

    public void setPrimaryValue(@Nullable final Integer primaryValue) {
        this.primaryValue = primaryValue;
    }

    public void setSecondaryValue(@Nullable final Integer secondaryValue) {
        this.secondaryValue = secondaryValue;
    }
}
