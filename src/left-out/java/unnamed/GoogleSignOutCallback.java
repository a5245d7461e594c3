/*
 * A sign-out callback for Google Play services that keeps the API client instance it was
 * constructed with.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class GoogleSignOutCallback implements BaseGmsClient.SignOutCallbacks {
    public final zabk apiClient;

    public GoogleSignOutCallback(zabk apiClient) {
        this.apiClient = apiClient;
    }
}
