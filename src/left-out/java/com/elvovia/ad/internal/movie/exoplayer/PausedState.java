/*
 * Paused state after buffering is done, reached from PlayingState.pause or BufferingState.seekTo.
 * resume cancels any timeout, posts a ResumeTask and reports onPlay before moving to PlayingState;
 * pause returns this instance.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import androidx.annotation.NonNull;

import com.elvovia.ad.internal.view.ResumeTask;
import com.elvovia.ad.internal.view.ViewHost;

import unnamed.js2;

public final class PausedState extends PlayerState2 {

    public PausedState(@NonNull PlayerResourceBuilder builder, @NonNull PlayerWrapper player, @NonNull PlayerListener listener) {
        super(builder, player, listener);
    }

    @NonNull
    @Override
    public final PlayerStateBase resume() {
        // play video
        this.player.cancelTimeout();
        ((js2) this.player.player).C(true);
        // The view update is posted to the host's handler, so it runs on that handler's thread and
        // not on the caller's stack.
        ViewHost viewHost = this.player.viewHost;
        viewHost.handler.post(new ResumeTask(viewHost));
        this.listener.onPlay(this.getPosition());
        return new PlayingState(this.builder, this.player, this.listener);
    }

    @NonNull
    @Override
    public final PlayerStateBase pause() {
        return this;
    }
}
