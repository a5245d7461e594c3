/*
 * Client builder for a Google Play services API that creates a zaz client from the context,
 * looper, client settings and both connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.moduleinstall.internal.zaz;

public final class ModuleInstallClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client b(Context context, Looper looper, ClientSettings
            clientSettings, Object apiOptions, ConnectionCallbacks connectionCallbacks,
                         OnConnectionFailedListener onConnectionFailedListener) {
        // The options must be NoOptions; any other type fails the cast
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) apiOptions;
        // The constant 308 is passed to zaz as it stands, and apiOptions goes no further than the
        // cast above.
        return new zaz(context, looper, 308, clientSettings, connectionCallbacks,
                onConnectionFailedListener);
    }
}
