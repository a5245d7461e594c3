/*
 * Wraps a remote IBinder and its descriptor in the zza base so the result can be used as a
 * RemoteServiceInterface.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.playcore_hsdp.zza;

public final class BinderProxy extends zza implements RemoteServiceInterface {
    public BinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
