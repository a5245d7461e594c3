/*
 * List of xe8 groups copied into a qq6 through ws3.w. Equality compares length and contents, and
 * the hash is computed lazily and cached in c.
 */
package unnamed;

public final class TrackGroupArray implements vi0 {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();
    public final int length;
    public final qq6 trackGroups;
    public int c;

    public TrackGroupArray(xe8... trackGroups) {
        this.trackGroups = ws3.w(trackGroups);
        // length comes from the varargs array, not from the qq6 size d.
        this.length = trackGroups.length;
        int i = 0;
        int size = this.trackGroups.d;
        while (i < size) {
            // Each pair is compared once, because j starts after i. A duplicate is only logged
            // through p27.L with an IllegalArgumentException, so construction still succeeds.
            for (int j = i + 1; j < this.trackGroups.d; ++j) {
                if (((xe8) this.trackGroups.get(i)).equals(this.trackGroups.get(j))) {
                    p27.L("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
            ++i;
            size = this.trackGroups.d;
        }
    }

    public final xe8 a(int index) {
        return (xe8) this.trackGroups.get(index);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else {
            Class otherClass = o.getClass();
            Class ownClass = TrackGroupArray.class;
            if (ownClass == otherClass) {
                TrackGroupArray other = (TrackGroupArray) o;
                if (this.length == other.length && this.trackGroups.equals(other.trackGroups)) return true;
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.c;
        // Zero marks an uncached hash. A list whose hash really is 0 is recomputed on every call,
        // with the same result each time.
        if (hash == 0) {
            hash = this.trackGroups.hashCode();
            this.c = hash;
        }

        return hash;
    }
}
