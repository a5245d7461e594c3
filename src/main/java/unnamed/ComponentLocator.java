/*
 * Static lookup from any Context to the dependency container that the application object keeps.
 */
package unnamed;

import android.content.Context;

import com.elsavik.peepreader.line.PeepReaderApplication;

/** Finds the container that the application holds, as the type the caller asks for. */
public final class ComponentLocator {
    private ComponentLocator() {
    }

    public static <T> T locate(Context context, Class<T> type) {
        // Throws ClassCastException unless the application is a PeepReaderApplication.
        PeepReaderApplication app = (PeepReaderApplication) context.getApplicationContext();
        return type.cast(app.getContainer());
    }
}
