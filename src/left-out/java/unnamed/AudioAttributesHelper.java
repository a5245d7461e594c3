/*
 * Static helper that passes an AudioAttributes builder and a usage value straight to q5.d.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {

    public static void applyUsage(AudioAttributes.Builder builder, int usage) {
        q5.d(builder, usage);
    }
}
