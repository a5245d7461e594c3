/*
 * Keeps an int in a record tagged with a long id. Copies carry the same value under a new id, and
 * copyFrom takes the value from another record of this type.
 */
package unnamed;

import java.util.Objects;

/**
 * A record holding an int value.
 */
public final class TimestampedInt extends VersionedRecord {

    public int value;

    public TimestampedInt(long timeMs, int value) {
        super(timeMs);
        this.value = value;
    }


    @Override
    public void copyFrom(VersionedRecord src) {
        Objects.requireNonNull(src);
        // src must be a TimestampedInt; any other record type throws ClassCastException.
        this.value = ((TimestampedInt) src).value;
    }

    @Override
    public VersionedRecord copyNow() {
        // The copy is tagged with the id of the current snapshot.
        return copyAt(Snapshots.current().getId());
    }

    @Override
    public VersionedRecord copyAt(long timeMs) {
        int p = value;
        return new TimestampedInt(timeMs, p);
    }
}
