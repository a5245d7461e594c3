/*
 * Reads the app's service ids from string resources, looking each one up by name at runtime, so a
 * missing resource gives null rather than a build error. fromResource returns options only when
 * the application id is present and non-empty.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

/** The Firebase options of the app: its ids, read from the bundled string resources. */
public final class AppOptions {
    public final String applicationId;
    public final String apiKey;
    public final String projectId;

    public AppOptions(final String applicationId, final String apiKey, final String projectId) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.projectId = projectId;
    }

    /** The bundled options, or null when the app bundles no google_app_id. */
    public static AppOptions fromResource(final Context context) {
        final String applicationId = read(context, "google_app_id");
        // TextUtils.isEmpty is true for both null and "", so a missing resource and a blank one
        // both end here.
        if (TextUtils.isEmpty(applicationId)) {
            return null;
        }
        // Only the application id is checked; the api key and the project id may still be null.
        return new AppOptions(applicationId, read(context, "google_api_key"), read(context, "project_id"));
    }

    private static String read(final Context context, final String name) {
        final Resources resources = context.getResources();
        // getIdentifier returns 0 when the app's package has no string of that name.
        final int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }
}
