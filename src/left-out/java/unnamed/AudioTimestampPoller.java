/*
 * Tracks the polling state for an AudioTrack timestamp helper and the timeout that goes with each
 * state. The constructor picks the helper from mode: mode 1 gets the V23 poller, any other mode
 * gets the V19 poller on SDK 19 or later, and otherwise there is no helper and the state is 3.
 * reset and setState share the fields below, and in the shown code setState is where they are
 * written.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTimestampPoller {
    public long headPositionBase;
    public long lastHeadPosition;
    public long lastUpdateUs;
    public byte state;
    public int timeoutUs;
    public final byte mode;
    public final Object helper;

    public AudioTimestampPoller(AudioTrack audioTrack, byte mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.helper = new AudioTimestampV23Poller(audioTrack);
                reset();
                return;
            default:
                if (VersionInfo.SDK_INT >= 19) {
                    AudioTimestampV19Poller poller = new AudioTimestampV19Poller(audioTrack);
                    this.helper = poller;
                    reset();
                    return;
                }
                this.helper = null;
                // Without a helper, reset does nothing, so this state 3 and its 10,000,000 timeout
                // stay in place.
                setState(3);
                return;
        }
    }

    public final void reset() {
        switch (this.mode) {
            case 0:
                // When there is no helper, state and timeout keep their previous values.
                if (((AudioTimestampV19Poller) this.helper) != null) {
                    setState(0);
                    return;
                }
                return;
            default:
                if (((AudioTimestampV23Poller) this.helper) != null) {
                    setState(0);
                    return;
                }
                return;
        }
    }

    public final void setState(int i) {
        switch (this.mode) {
            case 0:
                this.state = (byte) i;
                if (i == 0) {
                    this.headPositionBase = 0;
                    this.lastHeadPosition = -1;
                    // nanoTime divided by 1000 gives microseconds, matching the Us suffix on the
                    // timeout.
                    this.lastUpdateUs = System.nanoTime() / 1000;
                    this.timeoutUs = 10000;
                    return;
                } else if (i == 1) {
                    this.timeoutUs = 10000;
                    return;
                } else if (i == 2 || i == 3) {
                    this.timeoutUs = 10000000;
                    return;
                } else if (i == 4) {
                    this.timeoutUs = 500000;
                    return;
                } else {
                    // Any state outside 0 to 4 reaches ExtractorUtil.fail after state has already
                    // been overwritten.
                    ExtractorUtil.fail();
                    return;
                }
            // Same table as mode 0: both branches set identical fields and timeouts.
            default:
                this.state = (byte) i;
                if (i == 0) {
                    this.headPositionBase = 0;
                    this.lastHeadPosition = -1;
                    this.lastUpdateUs = System.nanoTime() / 1000;
                    this.timeoutUs = 10000;
                    return;
                } else if (i == 1) {
                    this.timeoutUs = 10000;
                    return;
                } else if (i == 2 || i == 3) {
                    this.timeoutUs = 10000000;
                    return;
                } else if (i == 4) {
                    this.timeoutUs = 500000;
                    return;
                } else {
                    ExtractorUtil.fail();
                    return;
                }
        }
    }
}
