/*
 * Seeks in audio stored as equal-size blocks by turning a time into a block index and then a byte
 * offset. The block count and duration are computed once from the data size. Each seek returns the
 * block at or before the requested time and, when it falls earlier, also the next block.
 */
package unnamed;

public final class ConstantBitrateSeeker implements SeekMap2 {
    public final long blockCount;
    public final long dataStartPosition;

    public final long durationUs;
    public final int framesPerBlock;
    public final AudioFormatInfo format;

    public ConstantBitrateSeeker(AudioFormatInfo format, int framesPerBlock, long dataStartPosition, long dataSize) {
        this.format = format;
        this.framesPerBlock = framesPerBlock;
        this.dataStartPosition = dataStartPosition;
        // Integer division drops a partial trailing block. For example, start 44, data size 40,104
        // and blockSize 4,096 give (40,104 − 44) / 4,096 = 9 full blocks.
        this.blockCount = (dataSize - dataStartPosition) / format.blockSize;
        this.durationUs = TimeMath.scaleLargeValue(blockCount * framesPerBlock, 1000000L, format.sampleRate);
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final SeekPositions getSeekPoints(long timeUs) {
        AudioFormatInfo format = this.format;
        int framesPerBlock = this.framesPerBlock;
        // Despite its name this is a block index. For example, 44,100 Hz, 1,024 frames per block
        // and 1,000,000 µs give 44,100,000,000 / 1,024,000,000 = 43.
        long frameIndex = timeUs * format.sampleRate / (framesPerBlock * 1000000L);
        long block = TimeMath.clamp(frameIndex, 0L, this.blockCount - 1);
        long dataPosition = dataStartPosition + block * format.blockSize;
        long timeUs2 = TimeMath.scaleLargeValue(block * framesPerBlock, 1000000L, format.sampleRate);
        SeekPosition seekPoint = new SeekPosition(timeUs2, dataPosition);

        // One point is enough when the block starts at or after the target, or when there is no
        // later block; otherwise the target lies between this block and the next.
        if (timeUs2 >= timeUs || block == (blockCount - 1)) {
            return new SeekPositions(seekPoint, seekPoint);
        } else {
            long nextBlock = block + 1;
            long nextFrameOffset = dataStartPosition + nextBlock * format.blockSize;
            long nextTimeUs = TimeMath.scaleLargeValue(nextBlock * framesPerBlock, 1000000L, format.sampleRate);
            return new SeekPositions(seekPoint, new SeekPosition(nextTimeUs, nextFrameOffset));
        }
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
