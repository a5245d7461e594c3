/*
 * Forwards one player-state change to a PlayerListener, choosing the callback by kind and reading
 * its argument from the snapshot captured at construction. Kinds 0 to 7 each have their own case,
 * and kind 2 fires two callbacks.
 */
package unnamed;

public final class PlayerEventListener implements PlayerEvent
{
    public final byte kind;
    public final PlayerStateSnapshot state;
    
    public PlayerEventListener(final PlayerStateSnapshot state, byte kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final void invoke(final Object o) {
        final PlayerListener listener = (PlayerListener)o;
        switch (this.kind) {
            default: {
                // Covers every kind outside 0 to 7. Kind 0 sends the same playbackError through
                // onPlayerError instead of onPlayerErrorChanged.
                listener.onPlayerErrorChanged(this.state.playbackError);
                return;
            }
            case 7: {
                listener.onPlaybackParametersChanged(this.state.playbackParameters);
                return;
            }
            case 6: {
                // Playing status is computed from the snapshot by ExoPlayerImpl.isPlaying rather
                // than read from a stored field.
                listener.onIsPlayingChanged(ExoPlayerImpl.isPlaying(this.state));
                return;
            }
            case 5: {
                listener.onPlaybackSuppressionReasonChanged(this.state.suppressionReason);
                return;
            }
            case 4: {
                listener.onPlaybackStateChanged(this.state.playbackState);
                return;
            }
            case 3: {
                listener.onPlayerStateChanged(this.state.playWhenReady, this.state.playbackState);
                return;
            }
            case 2: {
                listener.onLoadingChanged(this.state.isLoading);
                // Both loading callbacks receive the same isLoading flag, onLoadingChanged first.
                listener.onIsLoadingChanged(this.state.isLoading);
                return;
            }
            case 1: {
                listener.onTracksChanged((TrackSummary)this.state.trackSelection.tracks);
                return;
            }
            case 0: {
                listener.onPlayerError(this.state.playbackError);
                return;
            }
        }
    }
}
