/*
 * Mutable holder pairing a MediaCodec.CryptoInfo with a mode, a time in microseconds, a subsample
 * count and flags.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    public int mode;
    public long timeUs;
    public int numSubSamples;
    public byte flags;
}
