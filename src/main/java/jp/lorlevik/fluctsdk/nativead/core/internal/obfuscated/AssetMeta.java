/*
 * A mutable record for one asset entry: an integer type id, a count, an optional string value and
 * a string-to-string extras map. typeId and count default to 0 and extras to an empty map.
 * setExtras stores the given map reference instead of copying it, so later changes made by the
 * caller show through.
 */
package jp.lorlevik.fluctsdk.nativead.core.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class AssetMeta {
    private int typeId = 0;
    private int count = 0;
    @Nullable
    private String value;
    @NonNull
    private Map<String, String> extras = new HashMap<>();

    public int getTypeId() {
        return this.typeId;
    }

    public int getCount() {
        return this.count;
    }

    @Nullable
    public String getValue() {
        return this.value;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setValue(@Nullable String value) {
        this.value = value;
    }

    public void setExtras(@NonNull Map<String, String> extras) {
        this.extras = extras;
    }
}
