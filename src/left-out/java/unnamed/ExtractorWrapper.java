/*
 * Wraps another Extractor so that its output goes through a TaggedHolder built from the reader
 * factory. sniff, read and release are forwarded unchanged. init must run before seek can reset
 * anything, because init creates the holder whose per-track parsers seek resets.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;

public final class ExtractorWrapper implements Extractor {
    public final Extractor extractor;
    public final TextFormat readerFactory;
    public TaggedHolder payloadReaders;

    public ExtractorWrapper(Extractor extractor, TextFormat readerFactory) {
        this.extractor = extractor;
        this.readerFactory = readerFactory;
    }

    @Override
    public final boolean sniff(ExtractorInput2 input) {
        return extractor.sniff(input);
    }

    @Override
    public final int read(ExtractorInput2 input, PositionHolder seekPosition) throws IOException {
        return this.extractor.read(input, seekPosition);
    }

    @Override
    public final Extractor getUnderlyingImplementation() {
        return extractor;
    }

    @Override
    public final void init(ExtractorOutput output) {
        // The wrapped extractor is given the holder instead of the raw output, and the holder is
        // kept so seek can reach its parsers.
        TaggedHolder holder = new TaggedHolder(output, readerFactory);
        this.payloadReaders = holder;
        this.extractor.init(holder);
    }

    @Override
    public final void release() {
        extractor.release();
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Before init the holder is null, so the seek is only forwarded. After init, each non-null
        // parser in the holder's track array is reset before the wrapped extractor seeks.
        if (payloadReaders != null) {
            SparseArray<TrackParserHolder> trackOutputs = (SparseArray<TrackParserHolder>) payloadReaders.tertiary;
            for (int i = 0; i < trackOutputs.size(); i++) {
                SampleParser elementaryStreamReader = trackOutputs.valueAt(i).parser;
                if (elementaryStreamReader == null) {
                    continue;
                }
                elementaryStreamReader.reset();
            }
        }
        extractor.seek(position, timeUs);
    }
}
