/*
 * Playerless state entered from PlayerState2.seekStart that holds the position and flag read from
 * the torn-down player. seekEnd builds a new player, passes the saved position to z, arms the
 * start timeout, applies the flag and calls u before moving to ActiveState. Repeated seekStart
 * calls return this instance, and detach reports the saved position.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.elvovia.ad.internal.AdSink;
import com.elvovia.ad.internal.view.RenderTask;
import com.elvovia.ad.internal.view.ViewHost;

import unnamed.js2;

public final class SeekingState extends PlayerStateBase {
    @NonNull
    public final PlayerResourceBuilder builder;
    @NonNull
    public final PlayerListener listener;

    public final int position;

    /**
     * Mutable, so changes made during the seek reach the player that seekEnd builds.
     */
    public boolean playWhenReady;


    public SeekingState(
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
    public final PlayerStateBase seekStart() {
        return this;
    }

    @NonNull
    @Override
    public final PlayerStateBase seekEnd() {
        // Each seekEnd builds a new player; the int position is widened to long for z.
        PlayerWrapper playerWrapper = this.builder.buildPlayer();
        ((js2) playerWrapper.player).z((long) this.position);
        ViewHost viewHost = playerWrapper.viewHost;
        viewHost.handler.post(new RenderTask(viewHost));
        playerWrapper.cancelTimeout();
        if (playerWrapper.startTimeoutMillis != null) {
            long deadline = playerWrapper.startTimeoutMillis + SystemClock.uptimeMillis();
            playerWrapper.scheduleTimeout(playerWrapper.timeout = new PlaybackTimeout(deadline));
        }
        ((js2) playerWrapper.player).F(this.playWhenReady ? 1.0F : 0.0F);
        ((js2) playerWrapper.player).u();
        return new ActiveState(this.builder, playerWrapper, this.listener);
    }

    @Override
    public final void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @NonNull
    @Override
    public final PlaybackEvents detach(@NonNull AdSink movieEventSink) {
        // begin on the sink comes before onDetach, the same order used by the live-player detach.
        movieEventSink.begin();
        this.listener.onDetach(this.position, movieEventSink);
        this.listener.onPlayerStopped();
        return new PlaybackEvents(this.position);
    }
}
