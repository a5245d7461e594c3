/*
 * Lists image asset kinds by numeric id: ICON is 1 and MAIN is 3, so fromId(2), like any other
 * unlisted id, returns null. Each constant also carries a key and a flag, and the flag is false
 * for both. fromId scans the constants linearly.
 */
package jp.lorlevik.fluctsdk.nativead.core.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

enum ImageType {
    // Type 1 for icons.
    ICON        (1, "icon", false),

    // Type 3 for main image.
    MAIN        (3, "main", false);

    private final int id;

    @NonNull
    private final String key;

    private final boolean flag;

    ImageType(final int id, @NonNull final String key, final boolean flag) {
        this.id = id;
        this.key = key;
        this.flag = flag;
    }

    @Nullable
    public static ImageType fromId(final int id) {
        for (ImageType imageType : ImageType.values()) {
            if (imageType.getId() == id) {
                return imageType;
            }
        }
        return null;
    }

    /**
     * @return the id
     */
    public int getId() {
        return this.id;
    }
}
