/*
 * Builds the client for a Play services Api: buildClient casts the options to NoOptions and
 * returns a new zzmw made from the context, looper, client settings, both connection callbacks and
 * the fixed value 51.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.measurement.zzmw;

public final class MeasurementClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(final Context context, final Looper looper,
                                        final ClientSettings clientSettings, final Object o,
                                        final GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                        final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // A non-null options object of another type fails here with ClassCastException, so no
        // client is built.
        final Api.ApiOptions.NoOptions options = (Api.ApiOptions.NoOptions) o;
        return new zzmw(context, looper, 51, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
