/*
 * Describes an audio format either by an explicit set of channel masks or by a bare maximum
 * channel count, and builds a default whose form depends on the platform SDK level. With masks,
 * the maximum count comes from the mask with the most set bits; without them, channelMasks stays
 * null, and equals and hashCode treat null as its own case.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class AudioProfile {
    public static final AudioProfile DEFAULT;
    public final int format;
    public final int maxChannelCount;
    public final FrozenSet channelMasks;

    static {
        AudioProfile profile;
        // From SDK 33 the default lists one mask for each channel count from 1 to 10; older
        // releases keep only the count 10 with no masks.
        if (PlatformUtil.SDK_INT >= 33) {
            FrozenSetBuilder builder = new FrozenSetBuilder(4);
            for (int channelCount = 1; channelCount <= 10; channelCount++) {
                builder.add(PlatformUtil.channelMaskForCount(channelCount));
            }
            profile = new AudioProfile(2, builder.build());
        } else {
            profile = new AudioProfile(2, 10);
        }
        DEFAULT = profile;
    }

    public AudioProfile(int format, Set set) {
        this.format = format;
        this.channelMasks = FrozenSet.copyOf(set);
        Iterator it = this.channelMasks.valueIterator();
        int maxCount = 0;
        while (it.hasNext()) {
            // A mask's channel count is its number of set bits, so masks with 2 and 6 bits set
            // give a maximum of 6, and an empty set leaves 0.
            maxCount = Math.max(maxCount, Integer.bitCount(((Integer) it.next()).intValue()));
        }
        this.maxChannelCount = maxCount;
    }

    public AudioProfile(int format, int maxChannelCount) {
        this.format = format;
        this.maxChannelCount = maxChannelCount;
        this.channelMasks = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProfile)) {
            return false;
        }
        AudioProfile other = (AudioProfile) obj;
        if (this.format == other.format && this.maxChannelCount == other.maxChannelCount && PlatformUtil.areEqual(this.channelMasks, other.channelMasks)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int masksHash;
        // Combines format and maximum count with multiplier 31, then adds the mask set's hash or 0
        // when masks are null.
        int hash = ((this.format * 31) + this.maxChannelCount) * 31;
        FrozenSet masks = this.channelMasks;
        if (masks == null) {
            masksHash = 0;
        } else {
            masksHash = masks.hashCode();
        }
        return hash + masksHash;
    }

    @Override
    public final String toString() {
        return "AudioProfile[format=" + this.format + ", maxChannelCount=" + this.maxChannelCount + ", channelMasks=" + this.channelMasks + "]";
    }
}
