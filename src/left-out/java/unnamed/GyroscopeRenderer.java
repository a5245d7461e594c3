/*
 * Reads motion samples from the source ahead of the playback position and hands each one to a
 * listener as three floats. The listener is set through handleMessage, and each sample's time has
 * the stream offset taken away. Disabling and position resets both tell the listener to reset.
 * lastTimeUs records how far reading has got, which bounds how far ahead render reads.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads three-float samples and passes them to a listener.
 */
public final class GyroscopeRenderer extends BaseRenderer {

    public final DecoderInputBuffer buffer;
    public final ParsableByteArray parsableBytes;

    public MotionListener listener;
    public long lastTimeUs;
    public long lastOffsetUs;

    public GyroscopeRenderer() {
        super(6);
        buffer = new DecoderInputBuffer(1);
        parsableBytes = new ParsableByteArray((byte) 5);
    }

    @Override
    public void handleMessage(int what, Object object) {
        // Only message 8 is handled; its object replaces the listener, and a null object removes
        // it.
        if (what == 8) {
            listener = (MotionListener) object;
        }
    }

    @Override
    public void onDisabled() {
        stopListener();
    }

    @Override
    public void onPositionReset(long positionUs, boolean joining) {
        // Setting lastTimeUs to Long.MIN_VALUE lets the render loop start reading again from the
        // new position.
        lastTimeUs = Long.MIN_VALUE;
        stopListener();
    }

    @Override
    public void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) {
        lastOffsetUs = offsetUs;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        // Reads ahead until the last sample read lies 100000 microseconds past the position; at
        // position 2000000 it keeps reading while lastTimeUs is below 2100000.
        while (!hasReadStreamToEnd() && lastTimeUs < positionUs + 100000) {
            buffer.clear();
            FormatHolder formatHolder = this.formatHolder;
            formatHolder.clear();
            int result = readSource(formatHolder, buffer, 0);
            // Any read result other than -4, or a buffer carrying flag 4, ends reading for this
            // call.
            if (result != -4 || buffer.getFlag(4)) {
                break;
            }

            // lastTimeUs moves forward even for skipped samples, so the read-ahead bound still
            // advances without a listener.
            lastTimeUs = buffer.timeUs;
            if (listener == null || buffer.getFlag(Integer.MIN_VALUE)) {
                continue;
            }

            buffer.flip();
            ByteBuffer data = buffer.data;
            int sdkInt = Util.SDK_INT;
            float[] orientationRadians = parseMetadata(data);
            if (orientationRadians == null) {
                continue;
            }

            // Times are reported relative to the stream offset: a sample at 5000000 with offset
            // 1000000 is reported at 4000000.
            listener.onMotion(lastTimeUs - lastOffsetUs, orientationRadians);
        }
    }

    // Reads three floats after a 4-byte header from a 16-byte sample.
    private float[] parseMetadata(ByteBuffer data) {
        // Only samples of exactly 16 bytes are parsed; any other size returns null and the sample
        // is skipped.
        if (data.remaining() != 16) {
            return null;
        }
        parsableBytes.reset(data.array(), data.limit());
        // Skips 4 bytes past the array offset, then reads three ints and reinterprets their bits
        // as floats.
        parsableBytes.setPosition(data.arrayOffset() + 4);
        float[] result = new float[3];
        for (int i = 0; i < 3; i++) {
            result[i] = Float.intBitsToFloat(parsableBytes.readInt());
        }
        return result;
    }

    private void stopListener() {
        if (listener != null) {
            listener.onMotionReset();
        }
    }
}
