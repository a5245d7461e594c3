/*
 * Sums signed deltas for one playback snapshot.
 */
package unnamed;

public final class ProgressTracker
{
    public boolean hasProgress;
    public PlaybackSnapshot player;
    public boolean started;
    public int total;
    public int value;
    
    public ProgressTracker(final PlaybackSnapshot player) {
        this.player = player;
    }
    
    public final void addDelta(final int value) {
        // Once set, hasProgress stays true: deltas of 5 then -5 leave value at 0 but hasProgress
        // true.
        this.hasProgress |= value > 0;
        this.value += value;
    }
}
