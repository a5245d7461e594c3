/*
 * Holds shared ExtrasKey constants, created once in the static initializer, and a lookup for the
 * bitmap config stored under one of them.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapConfigKeys
{
    public static final ExtrasKey checkedKey;
    public static final ExtrasKey configKey;
    public static final ExtrasKey defaultKey;
    public static final ExtrasKey disabledKey;
    public static final ExtrasKey enabledKey;
    public static final ExtrasKey hiddenKey;
    public static final ExtrasKey nullKey;
    public static final ExtrasKey visibleKey;
    
    static {
        defaultKey = new ExtrasKey(DefaultValues.EMPTY);
        configKey = new ExtrasKey(BitmapDefaults.CONFIG);
        nullKey = new ExtrasKey(null);
        final Boolean true1 = Boolean.TRUE;
        // The enabled, visible and checked keys are all built with Boolean.TRUE, and the null and
        // disabled keys are both built with null.
        enabledKey = new ExtrasKey(true1);
        disabledKey = new ExtrasKey(null);
        visibleKey = new ExtrasKey(true1);
        checkedKey = new ExtrasKey(true1);
        hiddenKey = new ExtrasKey(Boolean.FALSE);
    }
    
    /**
     * Looks the options up under configKey and casts the result, so a stored value that is not a
     * Bitmap.Config throws ClassCastException.
     */
    public static final Bitmap.Config getBitmapConfig(final ImageOptions options) {
        return (Bitmap.Config)ExtrasLookup.get(options, BitmapConfigKeys.configKey);
    }
}
