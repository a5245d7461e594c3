/*
 * Playback component whose position can be set through setPositionUs.
 */
package unnamed;

public interface PositionControl extends PlaybackComponent {
    void setPositionUs(long positionUs);
}
