/*
 * Dialog click listener that forwards a geolocation permission callback and its origin, together
 * with the dialog and the button index, to one of two static handlers in com.inmobi.media.ij.
 * Handler a is used when mode is 0 and b for every other mode. The listener keeps no state beyond
 * its three final fields.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

public final class GeolocationClickListener implements DialogInterface.OnClickListener {
    public final byte mode;
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationClickListener(GeolocationPermissions.Callback callback, String origin, byte mode) {
        this.mode = mode;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        byte mode = this.mode;
        String origin = this.origin;
        GeolocationPermissions.Callback callback = this.callback;
        switch (mode) {
            case 0:
                com.inmobi.media.ij.a(callback, origin, dialog, which);
                return;
            default:
                com.inmobi.media.ij.b(callback, origin, dialog, which);
                return;
        }
    }
}
