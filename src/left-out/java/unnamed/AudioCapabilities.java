/*
 * Describes what an audio output accepts, as a sorted set of integer encodings plus a ceiling on
 * channel count, and turns a track format into an encoding and a platform channel configuration.
 * The static block builds two preset instances and a frozen table of the most channels each
 * encoding allows. getEncodingAndChannelConfig works out the format's encoding and swaps in a
 * fallback for two encodings this instance lacks. It then takes a channel count from the format,
 * the platform query or the table, and adjusts it for older SDKs. It returns null at any step that
 * rejects the format.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;

public final class AudioCapabilities {
    public static final AudioCapabilities DEFAULT_CAPABILITIES;
    public static final AudioCapabilities SURROUND_CAPABILITIES;
    // Maps each supported encoding to its maximum channel count.
    public static final FrozenMap ENCODING_MAX_CHANNELS;
    public final int[] supportedEncodings;
    public final int maxChannelCount;

    static {
        AudioCapabilities audioCapabilities = new AudioCapabilities(new int[]{2}, 8);
        DEFAULT_CAPABILITIES = audioCapabilities;
        SURROUND_CAPABILITIES = new AudioCapabilities(new int[]{2, 5, 6}, 8);
        FrozenMapBuilder builder = new FrozenMapBuilder(4);
        builder.put(5, 6);
        builder.put(17, 6);
        builder.put(7, 6);
        builder.put(18, 6);
        builder.put(6, 8);
        builder.put(8, 8);
        builder.put(14, 8);
        ENCODING_MAX_CHANNELS = builder.build(true);
    }

    public AudioCapabilities(int[] encodings, int maxChannelCount) {
        int[] copyOf;
        if (encodings != null) {
            copyOf = Arrays.copyOf(encodings, encodings.length);
        } else {
            copyOf = new int[0];
        }
        this.supportedEncodings = copyOf;
        // Sorting the stored copy in place keeps supportedEncodings ordered, which every
        // Arrays.binarySearch lookup below relies on; the caller's array is left untouched.
        Arrays.sort(copyOf);
        this.maxChannelCount = maxChannelCount;
    }

    public final Pair getEncodingAndChannelConfig(TrackFormat format) {
        int channelCount;
        String mimeType = format.sampleMimeType;
        // Throws NullPointerException when the format has no sample MIME type.
        mimeType.getClass();
        int encoding = MimeTypeEncodings.getEncoding(mimeType, format.codecs);
        // Only encodings that are keys of the static table are handled at all; any other encoding
        // returns null before support is checked.
        if (!ENCODING_MAX_CHANNELS.containsKey(Integer.valueOf(encoding))) {
            return null;
        }
        int maxChannelCount = this.maxChannelCount;
        // Encoding 18 falls back to 6, and 8 to 7, only when this instance does not list the
        // original; the substitute must still pass the support check that follows.
        if (encoding == 18 && Arrays.binarySearch(this.supportedEncodings, 18) < 0) {
            encoding = 6;
        } else if (encoding == 8 && Arrays.binarySearch(this.supportedEncodings, 8) < 0) {
            encoding = 7;
        }
        if (Arrays.binarySearch(this.supportedEncodings, encoding) < 0) {
            return null;
        }
        int formatChannelCount = format.channelCount;
        // With an unknown count (-1) or encoding 18 the format's own count is ignored and
        // maxChannelCount is not applied; e.g. encoding 5 on SDK 28 takes 6 from the table.
        if (formatChannelCount == -1 || encoding == 18) {
            int sampleRate = format.sampleRate;
            if (sampleRate == -1) {
                sampleRate = 48000;
            }
            int sdkInt = PlatformInfo.SDK_INT;
            if (sdkInt >= 29) {
                channelCount = AudioCapabilityQuery.getMaxSupportedChannelCount(encoding, sampleRate);
            } else {
                channelCount = ((Integer) ENCODING_MAX_CHANNELS.getOrDefault(Integer.valueOf(encoding), 0)).intValue();
            }
        } else if (formatChannelCount <= maxChannelCount) {
            channelCount = formatChannelCount;
        } else {
            // A known count above the ceiling rejects the format: 10 channels against a maximum of
            // 8 returns null.
            return null;
        }
        // Before SDK 29 odd counts are rounded up: 7 becomes 8, and 3, 4 or 5 become 6.
        if (PlatformInfo.SDK_INT <= 28) {
            if (channelCount == 7) {
                channelCount = 8;
            } else if (channelCount == 3 || channelCount == 4 || channelCount == 5) {
                channelCount = 6;
            }
        }
        // Mono output is reported as stereo on older "fugu" devices.
        int channelConfig = PlatformInfo.getAudioChannelConfig(
                PlatformInfo.SDK_INT <= 26 && "fugu".equals(PlatformInfo.DEVICE) && channelCount == 1 ? 2 : channelCount);
        // A zero configuration from getAudioChannelConfig rejects the format.
        if (channelConfig == 0) {
            return null;
        }
        // The pair holds the possibly substituted encoding first and the channel configuration
        // second.
        return Pair.create(Integer.valueOf(encoding), Integer.valueOf(channelConfig));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioCapabilities)) {
            return false;
        }
        AudioCapabilities audioCapabilities = (AudioCapabilities) obj;
        if (Arrays.equals(this.supportedEncodings, audioCapabilities.supportedEncodings) && this.maxChannelCount == audioCapabilities.maxChannelCount) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return (Arrays.hashCode(this.supportedEncodings) * 31) + this.maxChannelCount;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AudioCapabilities[maxChannelCount=" + this.maxChannelCount + ", supportedEncodings=" + Arrays.toString(this.supportedEncodings) + "]";
    }
}
