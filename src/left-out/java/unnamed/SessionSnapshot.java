/*
 * Parcelable holder for an unmodifiable list of Session records, which it writes to and reads from
 * a Parcel. Writing puts the session count first, then each session's fields and samples in a
 * fixed order. The Parcel constructor reads the count and hands the parcel to Session's own
 * constructor once per entry. Because a Parcel is read by position, both orders must stay in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionSnapshot extends ParcelBase {
    public static final Parcelable.Creator<SessionSnapshot> CREATOR = new ParcelCreator((byte) 24);
    public final List entries;

    /**
     * Wraps the given list without copying it, so later changes to that ArrayList show through
     * entries.
     */
    public SessionSnapshot(ArrayList arrayList) {
        this.entries = Collections.unmodifiableList(arrayList);
    }

    public SessionSnapshot(Parcel parcel) {
        // The count comes first, and a count of 0 yields an empty list.
        int i = parcel.readInt();
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            arrayList.add(new Session(parcel));
        }
        this.entries = Collections.unmodifiableList(arrayList);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        List list = this.entries;
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            Session session = (Session) list.get(i2);
            parcel.writeLong(session.id);
            // Booleans take one byte each: 1 for true, 0 for false.
            parcel.writeByte(session.cancelled ? (byte) 1 : (byte) 0);
            parcel.writeByte(session.outOfNetwork ? (byte) 1 : (byte) 0);
            parcel.writeByte(session.programLevel ? (byte) 1 : (byte) 0);
            List list2 = session.components;
            int size2 = list2.size();
            // The sample count precedes the samples, each written as its tag and then its time.
            parcel.writeInt(size2);
            for (int i3 = 0; i3 < size2; i3++) {
                Sample sample = (Sample) list2.get(i3);
                parcel.writeInt(sample.tag);
                parcel.writeLong(sample.time);
            }
            parcel.writeLong(session.time);
            parcel.writeByte(session.autoReturn ? (byte) 1 : (byte) 0);
            parcel.writeLong(session.duration);
            parcel.writeInt(session.programId);
            parcel.writeInt(session.index);
            parcel.writeInt(session.expectedCount);
        }
    }
}
