/*
 * State for a player that is buffering while it is meant to play. It is reached from
 * PlayingState.buffer or BufferingState.resume. pause moves to BufferingState, and seekTo moves to
 * PlayingState after reporting that buffering ended. resume returns this instance, and seekStart
 * reports a pause before the shared teardown into SeekingState.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import androidx.annotation.NonNull;

import com.elvovia.ad.internal.view.PauseTask;
import com.elvovia.ad.internal.view.ResumeTask;
import com.elvovia.ad.internal.view.ViewHost;

import unnamed.js2;

public final class BufferingPlayingState extends PlayerState2 {

    public BufferingPlayingState(@NonNull PlayerResourceBuilder builder, @NonNull PlayerWrapper player, @NonNull PlayerListener listener) {
        super(builder, player, listener);
    }

    @NonNull
    @Override
    public final PlayerStateBase seekStart() {
        // The pause is reported before super.seekStart stops the player, so getPosition still
        // reads the live player.
        this.listener.onPause(this.getPosition());
        return super.seekStart();
    }

    @NonNull
    @Override
    public final PlayerStateBase resume() {
        return this;
    }

    @NonNull
    @Override
    public final PlayerStateBase pause() {
        // pause video
        this.player.cancelTimeout();
        ((js2) this.player.player).C(false);
        // Unlike buffer and BufferingState.resume, this path cancels the timeout without arming a
        // new one.
        ViewHost viewHost = this.player.viewHost;
        viewHost.handler.post(new PauseTask(viewHost));
        this.listener.onPause(this.getPosition());
        return new BufferingState(this.builder, this.player, this.listener);
    }

    @NonNull
    @Override
    public final PlayerStateBase seekTo(long positionMs) {
        // seekTo never reads positionMs; it only ends buffering and returns to PlayingState.
        this.player.cancelTimeout();
        ((js2) this.player.player).C(true);
        ViewHost viewHost = this.player.viewHost;
        viewHost.handler.post(new ResumeTask(viewHost));
        this.listener.onBufferingEnd(this.getPosition());
        return new PlayingState(this.builder, this.player, this.listener);
    }

}
