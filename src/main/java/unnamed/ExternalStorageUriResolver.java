/*
 * Builds Storage Access Framework URIs for an app data folder on the primary external volume, and
 * checks whether a matching tree grant has been persisted. buildUri chooses between a direct path
 * into one app-specific folder and the general data folder. From Android 13 on it always takes the
 * direct path; before that it follows a stored preference. hasPersistedTreePermission calls
 * buildUri only for the Tree kind, and buildUri calls it back only for Document, so the two never
 * loop.
 */
package unnamed;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class ExternalStorageUriResolver {
    public final Context context;
    public final PrefsRepository prefs;

    /**
     * Builds an external-storage document or tree URI for the app data folder. Any other kind
     * throws IllegalStateException.
     */
    public final Uri buildUri(StorageUriKind accessType) {
        boolean forceDirectAccess = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        if (!forceDirectAccess) {
            // Before Android 13, asking for a Document URI without a persisted tree read grant
            // turns the preference on. Nothing here turns it off again, so later calls of either
            // kind keep the direct path.
            if (accessType == StorageUriKind.Document && !hasPersistedTreePermission()) {
                this.prefs.getStore().putBoolean("use_direct_access_even_under_13", true);
            }
            forceDirectAccess = this.prefs.getStore().readBoolean("use_direct_access_even_under_13", false);
        }
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The general path keeps a leading slash; File joins it as a normal child, and the slash
        // that follows the root is stripped below.
        File appDataDir = new File(Environment.getExternalStorageDirectory(), forceDirectAccess ? "Android/data/jp.naver.line.android" : "/Android/data");
        String appDataPath = appDataDir.getAbsolutePath();
        // Example: with root /storage/emulated/0 and the general folder, the text after the root
        // is /Android/data, and substring(1) makes the id primary:Android/data. If the root does
        // not occur in the path, the whole path is used minus its first character.
        String documentId = "primary:" + StringsKt.substringAfter(appDataPath, rootPath, appDataPath).substring(1);
        // The branch follows ordinal: 0 yields a document URI and 1 a tree URI, so reordering
        // StorageUriKind changes the result.
        int ordinal = accessType.ordinal();
        if (ordinal == 0) {
            return DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", documentId);
        }
        if (ordinal == 1) {
            return DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", documentId);
        }
        throw new IllegalStateException("No URI for " + accessType);
    }

    public final boolean hasPersistedTreePermission() {
        List<UriPermission> permissions = this.context.getContentResolver().getPersistedUriPermissions();
        if (permissions.isEmpty()) {
            return false;
        }
        for (UriPermission permission : permissions) {
            // A grant counts only if it allows reading and its URI string equals a freshly built
            // tree URI. That URI follows the current preference, so a grant for the other folder
            // stops matching once the preference changes.
            if (permission.isReadPermission() && Objects.equals(buildUri(StorageUriKind.Tree).toString(), permission.getUri().toString())) {
                return true;
            }
        }
        return false;
    }

    public ExternalStorageUriResolver(Context context, PrefsRepository prefs) {
        super();
        this.context = context;
        this.prefs = prefs;
    }
}
