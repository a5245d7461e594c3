/*
 * Immutable value describing one ad group: a count, a state per ad, a media item per ad and ad
 * durations, plus a URI array derived from the media items at construction. findNextAvailableIndex
 * scans the states forward from a given position, and equals and hashCode compare the same four
 * inputs.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdGroup {
    public static final int FIELD_INDEX;
    public final int count;
    public final int[] states;
    public final MediaDescriptor[] mediaItems;
    public final long[] durationsUs;
    public final Uri[] uris;

    static {
        FIELD_INDEX = 0;
        IntArrays.asList(0, 1, 2, 3, 4);
        FieldKeys.keyOf(5);
        FieldKeys.keyOf(6);
        FieldKeys.keyOf(7);
        FieldKeys.keyOf(8);
    }

    public AdGroup(int i, int[] states, MediaDescriptor[] mediaItems, long[] durationsUs) {
        // Only states and mediaItems must match in length; durationsUs is stored without a length
        // check.
        Assertions2.checkArgument(states.length == mediaItems.length);
        this.count = i;
        this.states = states;
        this.mediaItems = mediaItems;
        this.durationsUs = durationsUs;
        // Each URI slot mirrors its media item: a null item gives a null URI, and an item whose
        // localInfo is null throws a NullPointerException.
        Uri[] uris = new Uri[mediaItems.length];

        for (int i2 = 0; i2 < uris.length; i2++) {
            Uri uri = null;
            MediaDescriptor mediaItem = mediaItems[i2];

            if (mediaItem != null) {
                LocalMediaInfo localInfo = mediaItem.localInfo;
                localInfo.getClass();
                uri = localInfo.uri;
            }

            uris[i2] = uri;
        }

        this.uris = uris;
    }

    /**
     * Returns the first index after i whose state is 0 or 1, or states.length if none. For
     * example, with states [2,0,3], i=0 returns 1, i=1 returns 3, and i=-1 starts the scan at
     * index 0.
     */
    public final int findNextAvailableIndex(int i) {
        int i2 = i + 1;

        while (i2 < this.states.length) {
            int i3 = this.states[i2];

            if (i3 == 0 || i3 == 1) {
                return i2;
            }

            i2++;
        }

        return i2;
    }

    /**
     * Requires the exact same class and compares count, mediaItems, states and durationsUs; uris
     * is left out because it is computed from mediaItems.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj != null) {
            Class<?> cls = obj.getClass();
            if (AdGroup.class != cls) {
                return false;
            } else {
                AdGroup adGroup = (AdGroup) obj;

                if (this.count != adGroup.count) {
                    return false;
                } else if (!Arrays.equals(this.mediaItems, adGroup.mediaItems)) {
                    return false;
                } else if (!Arrays.equals(this.states, adGroup.states)) {
                    return false;
                } else if (Arrays.equals(this.durationsUs, adGroup.durationsUs)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the same four inputs that equals compares, so equal groups always produce equal
        // hashes.
        return (((((((((this.count * 31) - 1) * 961) + Arrays.hashCode(this.mediaItems)) * 31) + Arrays.hashCode(this.states)) * 31) + Arrays.hashCode(this.durationsUs)) * 961);
    }
}
