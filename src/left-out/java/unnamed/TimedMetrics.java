package unnamed;

/**
 * Exposes a track, its duration in milliseconds and a progress value.
 */
public interface TimedMetrics {
    Track getTrack();
    long getDurationMillis();
    float getProgress();
}
