/*
 * Listener notifier that parses its stored bytes as a zzrm using zzafg.b and hands the parsed
 * message to the zzrn listener.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.measurement.zzafg;
import com.google.android.gms.internal.measurement.zzagl;
import com.google.android.gms.internal.measurement.zzrm;
import com.google.android.gms.internal.measurement.zzrn;

public final class MessageParseNotifier implements ListenerHolder.Notifier {
    public final byte[] payload;

    public MessageParseNotifier(afa owner, byte[] payload) {
        this.payload = payload;
    }

    @Override
    public final void notifyListener(Object o) {
        zzrn listener = (zzrn) o;
        zzrm message;
        try {
            byte[] payload = this.payload;
            zzafg emptyRegistry = zzafg.a;
            int registryMarker = tx9.a;
            message = zzrm.B(payload, zzafg.b);
        } catch (zzagl e) {
            return;
        }

        listener.a(message);
    }
}
