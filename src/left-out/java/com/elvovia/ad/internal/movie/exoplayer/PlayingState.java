/*
 * State for active playback. pause goes to PausedState, and buffer goes to BufferingPlayingState
 * with the start timeout armed again. seekStart reports a pause before the base teardown into
 * SeekingState. seek reports completion and tears the player down into ReadyState, while resume
 * returns this instance.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.elvovia.ad.internal.view.PauseTask;
import com.elvovia.ad.internal.view.PlayTask;
import com.elvovia.ad.internal.view.SeekStartTask;
import com.elvovia.ad.internal.view.ViewHost;

import unnamed.js2;

public final class PlayingState extends PlayerState2 {

    public PlayingState(@NonNull PlayerResourceBuilder builder, @NonNull PlayerWrapper player, @NonNull PlayerListener listener) {
        super(builder, player, listener);
    }

    @NonNull
    @Override
    public final PlayerStateBase pause() {
        // pause video
        this.player.cancelTimeout();
        ((js2) this.player.player).C(false);
        // Nothing arms a new timeout after this pause, and PausedState.resume does not arm one
        // either.
        ViewHost viewHost = this.player.viewHost;
        viewHost.handler.post(new PauseTask(viewHost));
        this.listener.onPause(this.getPosition());
        return new PausedState(this.builder, this.player, this.listener);
    }

    @NonNull
    @Override
    public final PlayerStateBase resume() {
        return this;
    }

    @NonNull
    @Override
    public final PlayerStateBase seekStart() {
        this.listener.onPause(this.getPosition());
        return super.seekStart();
    }

    @NonNull
    @Override
    public final PlayerStateBase seek() {
        // Position and the flag from R are taken before v is called, since ReadyState keeps only
        // these values and builds a new player on start.
        int position = (int) ((js2) this.player.player).h();
        js2 exoPlayer = (js2) this.player.player;
        exoPlayer.L();
        boolean wasPlaying = exoPlayer.R > 0.0F;
        ViewHost viewHost = this.player.viewHost;
        viewHost.handler.post(new SeekStartTask(viewHost));
        this.listener.onComplete(position);
        this.player.cancelTimeout();
        ((js2) this.player.player).v();
        this.listener.onPlayerStopped();
        return new ReadyState(this.builder, this.listener, position, wasPlaying);
    }

    @NonNull
    @Override
    public final PlayerStateBase buffer() {
        ViewHost viewHost = this.player.viewHost;
        viewHost.handler.post(new PlayTask(viewHost));
        this.player.cancelTimeout();
        // The timeout restarts from now on each buffering start: 3000 ms at uptime 50000 ends at
        // 53000. With no configured value, none is set.
        if (this.player.startTimeoutMillis != null) {
            long deadline = this.player.startTimeoutMillis + SystemClock.uptimeMillis();
            this.player.scheduleTimeout(this.player.timeout = new PlaybackTimeout(deadline));
        }
        this.listener.onBufferingStart(this.getPosition());
        return new BufferingPlayingState(this.builder, this.player, this.listener);
    }
}
