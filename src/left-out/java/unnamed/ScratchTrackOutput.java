/*
 * Accepts one track's data and throws it all away. Format and sample metadata are ignored, input
 * bytes are read into a reused 4096-byte scratch buffer, and sample data is skipped in the source
 * buffer.
 */
package unnamed;

public final class ScratchTrackOutput implements TrackSink {

    public final byte[] scratch = new byte[4096];

    @Override
    public final void format(TrackFormat trackFormat) {
    }

    @Override
    public final int readFromInput(DataReader input, int length, boolean allowEndOfInput) {
        byte[] buffer = this.scratch;
        // Reads at most 4096 bytes per call; asking for 10000 reads no more than 4096, so the
        // caller must loop to use up the rest.
        int read = input.read(buffer, 0, Math.min(buffer.length, length));
        // At end of input, -1 is returned only if the caller allows it; otherwise failEof reports
        // an unexpected end.
        if (read == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            CoroutineErrors.failEof();
            return 0;
        }
        return read;
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, SampleCryptoData cryptoData) {
    }

    @Override
    public final void writeSampleData(int length, ParsableBytes data) {
        data.skip(length);
    }
}
