/*
 * Playerless state reached from PlayingState.seek that holds a position and a play-when-ready
 * flag. start builds a new player through the builder, so the builder's listener must already be
 * set, and then moves to ActiveState. detach reports the stored position without touching any
 * player. pause, resume, seekStart and seekEnd return this instance, and setPlayWhenReady only
 * updates the stored flag.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.elvovia.ad.internal.AdSink;
import com.elvovia.ad.internal.view.RenderTask;
import com.elvovia.ad.internal.view.ViewHost;

import unnamed.js2;

public final class ReadyState extends PlayerStateBase {
    @NonNull
    public final PlayerResourceBuilder builder;
    @NonNull
    public final PlayerListener listener;
    /**
     * Position taken when the previous player was torn down; getPosition and detach report it.
     */
    public final int position;

    public boolean playWhenReady;


    public ReadyState(
            @NonNull PlayerResourceBuilder builder,
            @NonNull PlayerListener listener,
            int position,
            boolean playWhenReady) {
        this.builder = builder;
        this.listener = listener;
        this.position = position;
        this.playWhenReady = playWhenReady;
    }

    @NonNull
    @Override
    public final PlayerStateBase start() {
        // The new player is given 0 through z, not the stored position, which only getPosition and
        // detach use.
        PlayerWrapper playerWrapper = this.builder.buildPlayer();
        ((js2) playerWrapper.player).z(0L);
        ViewHost viewHost = playerWrapper.viewHost;
        viewHost.handler.post(new RenderTask(viewHost));
        playerWrapper.cancelTimeout();
        // The flag is applied with F after the timeout is set, and u follows. setPlayWhenReady
        // calls made in this state take effect here.
        if (playerWrapper.startTimeoutMillis != null) {
            long deadline = playerWrapper.startTimeoutMillis + SystemClock.uptimeMillis();
            playerWrapper.scheduleTimeout(playerWrapper.timeout = new PlaybackTimeout(deadline));
        }
        ((js2) playerWrapper.player).F(this.playWhenReady ? 1.0F : 0.0F);
        ((js2) playerWrapper.player).u();
        return new ActiveState(this.builder, playerWrapper, this.listener);
    }

    @NonNull
    @Override
    public final PlayerStateBase seekEnd() {
        return this;
    }

    @NonNull
    @Override
    public final PlayerStateBase pause() {
        return this;
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @NonNull
    @Override
    public final PlayerStateBase seekStart() {
        return this;
    }

    @Override
    public final void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @NonNull
    @Override
    public final PlaybackEvents detach(@NonNull AdSink movieEventSink) {
        movieEventSink.begin();
        this.listener.onDetach(this.position, movieEventSink);
        this.listener.onPlayerStopped();
        return new PlaybackEvents(this.position);
    }

    @NonNull
    @Override
    public final PlayerStateBase resume() {
        return this;
    }
}
