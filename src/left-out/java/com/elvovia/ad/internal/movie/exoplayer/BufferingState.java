/*
 * Paused state for a player that is still buffering, reached from BufferingPlayingState.pause.
 * resume arms the start timeout again and moves to BufferingPlayingState. seekTo reports that
 * buffering ended and settles in PausedState, and pause returns this instance.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.elvovia.ad.internal.view.SeekTask;
import com.elvovia.ad.internal.view.ViewHost;

import unnamed.js2;

public final class BufferingState extends PlayerState2 {

    public BufferingState(@NonNull PlayerResourceBuilder builder, @NonNull PlayerWrapper player, @NonNull PlayerListener listener) {
        super(builder, player, listener);
    }

    @NonNull
    @Override
    public final PlayerStateBase resume() {
        // start playing
        ((js2) this.player.player).C(true);
        this.player.cancelTimeout();
        // With no start timeout configured, nothing is scheduled. Otherwise the deadline is an
        // uptime instant: 5000 ms configured at uptime 120000 gives 125000.
        if (this.player.startTimeoutMillis != null) {
            long deadline = this.player.startTimeoutMillis + SystemClock.uptimeMillis();
            this.player.scheduleTimeout(this.player.timeout = new PlaybackTimeout(deadline));
        }
        this.listener.onPlay(this.getPosition());
        return new BufferingPlayingState(this.builder, this.player, this.listener);
    }

    @NonNull
    @Override
    public final PlayerStateBase pause() {
        return this;
    }

    @NonNull
    @Override
    public final PlayerStateBase seekTo(long positionMs) {
        // positionMs is not used here; only the view host and the listener are told.
        ViewHost viewHost = this.player.viewHost;
        viewHost.handler.post(new SeekTask(viewHost));
        this.listener.onBufferingEnd(this.getPosition());
        return new PausedState(this.builder, this.player, this.listener);
    }
}
