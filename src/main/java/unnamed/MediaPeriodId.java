/*
 * Identifies a media period by its uid, its ad group and ad index, a position in microseconds and
 * the next ad group index, with -1 marking an unset index. Equality compares all five fields. The
 * shorter constructors set both ad indices to -1, so such an id is not an ad.
 */
package unnamed;

public class MediaPeriodId {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long positionUs;
    public final int nextAdGroupIndex;

    /**
     * Copies each field; periodUid refers to the same object.
     */
    public MediaPeriodId(MediaPeriodId source) {
        this.periodUid = source.periodUid;
        this.adGroupIndex = source.adGroupIndex;
        this.adIndexInAdGroup = source.adIndexInAdGroup;
        this.positionUs = source.positionUs;
        this.nextAdGroupIndex = source.nextAdGroupIndex;
    }

    public final boolean isAd() {
        // Only adGroupIndex decides; adIndexInAdGroup is not consulted.
        return this.adGroupIndex != -1;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MediaPeriodId) {
                MediaPeriodId other = (MediaPeriodId) obj;
                // periodUid must be non-null, because equals and hashCode call methods on it
                // directly.
                if (this.periodUid.equals(other.periodUid) && this.adGroupIndex == other.adGroupIndex && this.adIndexInAdGroup == other.adIndexInAdGroup && this.positionUs == other.positionUs && this.nextAdGroupIndex == other.nextAdGroupIndex) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // positionUs is cast to int, keeping its low 32 bits, so positions that differ by a
        // multiple of 2^32 hash the same.
        return ((((((((this.periodUid.hashCode() + 527) * 31) + this.adGroupIndex) * 31) + this.adIndexInAdGroup) * 31) + ((int) this.positionUs)) * 31) + this.nextAdGroupIndex;
    }

    public MediaPeriodId(long positionUs, Object periodUid) {
        this(periodUid, -1, -1, positionUs, -1);
    }

    public MediaPeriodId(int nextAdGroupIndex, long positionUs, Object periodUid) {
        this(periodUid, -1, -1, positionUs, nextAdGroupIndex);
    }

    /**
     * Also uses -1 as positionUs.
     */
    public MediaPeriodId(Object periodUid) {
        this(-1L, periodUid);
    }

    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long positionUs, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.positionUs = positionUs;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }
}
