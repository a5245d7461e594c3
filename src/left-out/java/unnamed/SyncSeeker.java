/*
 * Seeks within a stream by scanning for frames that start with syncWord and pass
 * MapUtils.checkFrameHeader. findSyncPosition steps the peek position one byte at a time. It
 * leaves the peek position at the first valid frame and returns the tracker's sample number, or
 * moves to the end and returns config.totalSamples. getSeekPoints scans twice so the target can be
 * placed against a frame and the one after it.
 */
package unnamed;

public final class SyncSeeker implements SeekPointSearcher
{
    
    public final StreamMetadata config;
    public final int syncWord;
    public final SampleTracker tracker;
    
    public SyncSeeker(final StreamMetadata config, final int syncWord) {
        this.config = config;
        this.syncWord = syncWord;
        this.tracker = new SampleTracker(0);
    }
    
    public final long findSyncPosition(final ExtractorInput extractorInput) {
        // The scan stops 6 bytes before the end, so every candidate has at least that many bytes
        // after it.
        while (extractorInput.getPeekPosition() < extractorInput.getLength() - 6L) {
            final long peekPosition = extractorInput.getPeekPosition();
            final byte[] array = new byte[2];
            boolean found = false;
            extractorInput.peekFully(array, 0, 2);
            // Candidate frame starts with the two-byte sync word
            if (((array[0] & 0xFF) << 8 | (array[1] & 0xFF)) == this.syncWord) {
                // The sync bytes go at the front of a 16-byte buffer, and up to 14 more bytes are
                // peeked in after them, stopping early at -1.
                final ParsableByteArray parsableByteArray = new ParsableByteArray(16);
                System.arraycopy(array, 0, parsableByteArray.a, 0, 2);
                final byte[] buffer = parsableByteArray.a;
                int bytesRead = 0;
                while (bytesRead < 14) {
                    final int read = extractorInput.a(bytesRead + 2, 14 - bytesRead, buffer);
                    if (read == -1) {
                        break;
                    }
                    bytesRead += read;
                }
                parsableByteArray.E(bytesRead);
                extractorInput.resetPeekPosition();
                // Moves the peek position back to the candidate's start, so a passing check leaves
                // it on the frame and a failing one advances by just one byte.
                extractorInput.advancePeekPosition((int)(peekPosition - extractorInput.getPosition()));
                found = MapUtils.checkFrameHeader(parsableByteArray, this.config, this.syncWord, this.tracker);
            }
            else {
                extractorInput.resetPeekPosition();
                extractorInput.advancePeekPosition((int)(peekPosition - extractorInput.getPosition()));
            }
            if (found) {
                break;
            }
            extractorInput.advancePeekPosition(1);
        }
        // True only when the scan ran out without a match, because a found frame always lies
        // before this bound.
        if (extractorInput.getPeekPosition() >= extractorInput.getLength() - 6L) {
            extractorInput.advancePeekPosition((int)(extractorInput.getLength() - extractorInput.getPeekPosition()));
            return this.config.totalSamples;
        }
        return this.tracker.sampleNumber;
    }
    
    @Override
    public final SeekResult getSeekPoints(final ExtractorInput extractorInput, final long target) {
        final long position = extractorInput.getPosition();
        final long findSyncPosition = this.findSyncPosition(extractorInput);
        final long peekPosition = extractorInput.getPeekPosition();
        // Skipping the 6-byte minimum frame header stops the second search from finding the first
        // frame again, while never jumping over the frame that follows it.
        extractorInput.advancePeekPosition(6);
        final long findSyncPosition2 = this.findSyncPosition(extractorInput);
        final long peekPosition2 = extractorInput.getPeekPosition();
        // Example: with frames at samples 4096 and 8192, target 5000 returns here, target 9000
        // takes the next branch, and target 1000 takes the last.
        if (findSyncPosition <= target && findSyncPosition2 > target) {
            return new SeekResult(0, -9223372036854775807L, peekPosition, (byte) 1);
        }
        if (findSyncPosition2 <= target) {
            return new SeekResult(-2, findSyncPosition2, peekPosition2, (byte) 1);
        }
        return new SeekResult(-1, findSyncPosition, position, (byte) 1);
    }
}
