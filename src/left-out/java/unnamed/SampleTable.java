/*
 * Holds one track's samples as parallel arrays of offsets, sizes, timestamps and flags, with the
 * largest sample size and the duration. The constructor requires all four arrays to have the same
 * length and sets sampleCount from it. It also sets bit 0x20000000 on the last sample's flags in
 * the caller's array. indexOfSyncSampleAtOrAfter searches these arrays for a sample by time.
 */
package unnamed;

public final class SampleTable {
    public final long[] offsets;
    public final long[] timestamps;
    public final int[] flags;
    public final int[] sizes;
    public final long durationUs;
    public final int sampleCount;
    public final int maximumSize;

    public final TrackInfo track;

    public SampleTable(TrackInfo track, long[] offsets, int[] sizes, int maximumSize, long[] timestamps, int[] flags, long durationUs) {
        Assertions2.checkArgument(sizes.length == timestamps.length);
        Assertions2.checkArgument(offsets.length == timestamps.length);
        Assertions2.checkArgument(flags.length == timestamps.length);
        this.track = track;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maximumSize = maximumSize;
        this.timestamps = timestamps;
        this.flags = flags;
        this.durationUs = durationUs;
        this.sampleCount = offsets.length;
        int length = flags.length;
        // An empty table skips this, so a zero-length array never causes an out-of-bounds write.
        if (length > 0) {
            flags[length - 1] = flags[length - 1] | 0x20000000;
        }
    }

    public final int indexOfSyncSampleAtOrAfter(long timeUs) {
        long[] times = this.timestamps;
        // Scans forward from the index ArraySearch.ceilingIndex finds for timeUs and returns the
        // first sample whose flags have bit 1 set; it returns -1 if none remain.
        for (int index = ArraySearch.ceilingIndex(times, timeUs, true); index < times.length; index++) {
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
        }
        return -1;
    }
}
