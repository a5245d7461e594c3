package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;

/**
 * Extractor contract: read input, supply a seek map and accept seek positions.
 */
public interface SeekableExtractor {
    SeekMap2 createSeekMap();

    long read(ExtractorInput extractorInput) throws ParserException, EOFException;

    void startSeek(long position);
}
