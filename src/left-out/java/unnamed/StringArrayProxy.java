/*
 * Sends a string array to a remote binder as transaction code 1. It writes the interface token
 * before the array and returns the parcel to the pool afterwards.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class StringArrayProxy implements IStringArrayCallback {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void sendStringArray(String[] values) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(IStringArrayCallback.DESCRIPTOR);
            parcel.writeStringArray(values);
            // Flag 1 makes this a one-way call, so no reply parcel is passed.
            remote.transact(1, parcel, (Parcel)null, 1);
        } finally {
            // Recycling in finally releases the parcel even when writing or transact throws.
            parcel.recycle();
        }

    }
}
