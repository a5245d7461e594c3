/*
 * Writes a FlaggedParcelable's wrapped value and then its flag, as 1 or 0, to a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    public static final Parcelable.Creator<BaseParcelable> CREATOR = new ParcelCreator((byte) 13);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every subclass must also be a FlaggedParcelable, or this cast throws ClassCastException.
        FlaggedParcelable self = (FlaggedParcelable) this;
        parcel.writeParcelable(self.value, 0);
        parcel.writeInt(self.flag ? 1 : 0);
    }
}
