/*
 * Base for the states that hold a live PlayerWrapper. It supplies start, position reads, the
 * play-when-ready flag, detach and the teardown into SeekingState. Each teardown path cancels the
 * timeout, calls v on the player and then reports onPlayerStopped. Subclasses override pause,
 * resume and seekTo, and some report an event before calling super.seekStart.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.elvovia.ad.internal.AdSink;
import com.elvovia.ad.internal.view.RenderTask;
import com.elvovia.ad.internal.view.ViewHost;

import unnamed.js2;

public abstract class PlayerState2 extends PlayerStateBase {
    @NonNull
    public final PlayerResourceBuilder builder;
    @NonNull
    public final PlayerWrapper player;
    @NonNull
    public final PlayerListener listener;

    public PlayerState2(@NonNull PlayerResourceBuilder builder, @NonNull PlayerWrapper player, @NonNull PlayerListener listener) {
        this.builder = builder;
        this.player = player;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PlayerStateBase start() {
        ((js2) this.player.player).z(0L);
        // start passes 0 to z, posts a RenderTask and arms the start timeout again before handing
        // the same wrapper to ActiveState.
        ViewHost viewHost = this.player.viewHost;
        viewHost.handler.post(new RenderTask(viewHost));
        this.player.cancelTimeout();
        if (this.player.startTimeoutMillis != null) {
            long deadline = this.player.startTimeoutMillis + SystemClock.uptimeMillis();
            this.player.scheduleTimeout(this.player.timeout = new PlaybackTimeout(deadline));
        }
        return new ActiveState(this.builder, this.player, this.listener);
    }

    @NonNull
    @Override
    public final PlayerStateBase seekEnd() {
        return this;
    }

    @Override
    public final int getPosition() {
        // The long value from h is narrowed to int.
        return (int) ((js2) this.player.player).h();
    }

    @NonNull
    @Override
    public final PlaybackEvents detach(@NonNull AdSink movieEventSink) {
        // begin runs on the sink before the listener gets it. The position is read before v
        // because getPosition reads the live player.
        movieEventSink.begin();
        int pos = this.getPosition();
        this.player.cancelTimeout();
        ((js2) this.player.player).v();
        this.listener.onDetach(pos, movieEventSink);
        this.listener.onPlayerStopped();
        return new PlaybackEvents(pos);
    }

    /**
     * The flag maps to 1.0f or 0.0f, and seekStart recovers it by testing whether R is above zero.
     */
    @Override
    public final void setPlayWhenReady(boolean playWhenReady) {
        ((js2) this.player.player).F(playWhenReady ? 1.0f : 0.0f);
    }

    @Override
    public @NonNull PlayerStateBase seekStart() {
        int position = (int) ((js2) this.player.player).h();
        js2 exoPlayer = (js2) this.player.player;
        exoPlayer.L();
        // sound is on when the volume is above zero
        boolean playWhenReady = exoPlayer.R > 0.0F;
        // Position and flag are taken first because SeekingState keeps only these values and holds
        // no player.
        this.player.cancelTimeout();
        ((js2) this.player.player).v();
        this.listener.onPlayerStopped();
        return new SeekingState(this.builder, this.listener, position, playWhenReady);
    }
}
