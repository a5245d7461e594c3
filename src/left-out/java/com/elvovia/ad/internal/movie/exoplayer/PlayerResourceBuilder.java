/*
 * Holds what is needed to create a player and builds a new PlayerWrapper on each buildPlayer call.
 * The listener field must be assigned first; otherwise buildPlayer returns null. Each build feeds
 * the shared playerFactory into a new wg1, makes a js2 from it, loads the source and binds the
 * TextureView surface. It then wraps the player with the view host, the start timeout and the
 * listener.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvovia.ad.internal.ad.AdTiming;
import com.elvovia.ad.internal.view.ViewHost;

import java.util.ArrayList;

import unnamed.ib1;
import unnamed.jr2;
import unnamed.js2;
import unnamed.n12;
import unnamed.oe6;
import unnamed.qq6;
import unnamed.uc;
import unnamed.wg1;
import unnamed.wl8;
import unnamed.ws3;
import unnamed.xx4;

public final class PlayerResourceBuilder {

    @NonNull
    public final Context context;
    @NonNull
    public final n12 playerFactory;
    @NonNull
    public final TextureView textureView;
    @NonNull
    public final ViewHost viewHost;

    @NonNull
    public final xx4 exoPlayerSource;

    @Nullable
    public final AdTiming adTiming;

    /**
     * The constructor leaves this null; callers assign it directly.
     */
    @Nullable
    public PlayerListener listener = null;

    public PlayerResourceBuilder(
            @NonNull Context context,
            @NonNull TextureView textureView,
            @NonNull ViewHost viewHost,
            @NonNull xx4 exoPlayerSource,
            @Nullable AdTiming adTiming) {
        this.context = context;
        // One factory is made per builder and reused by every player that builder creates.
        this.playerFactory = new n12(new oe6(context, (byte) 16));
        this.textureView = textureView;
        this.viewHost = viewHost;

        this.exoPlayerSource = exoPlayerSource;

        this.adTiming = adTiming;
    }

    @Nullable
    public final PlayerWrapper buildPlayer() {
        if (this.listener == null) {
            uc.p("PlayerResourceBuilderImpl.registerCallback must be called.");
            return null;
        }

        // player built with the shared media source factory
        wg1 playerBuilder = new wg1(this.context);
        n12 mediaSourceFactory = this.playerFactory;
        // The a flag is checked false before d is assigned and again before a is set true.
        ib1.u(!playerBuilder.a);
        playerBuilder.d = new jr2(mediaSourceFactory, (byte) 0);
        ib1.u(!playerBuilder.a);
        playerBuilder.a = true;
        js2 exoPlayer = new js2(playerBuilder);

        // source
        qq6 sources = ws3.z(this.exoPlayerSource);
        exoPlayer.L();
        ArrayList mediaSources = new ArrayList();
        for (int i = 0; i < sources.d; i++) {
            xx4 source = (xx4) sources.get(i);
            mediaSources.add(exoPlayer.q.b(source));
        }
        exoPlayer.B(mediaSources);
        exoPlayer.C(false);

        // View
        TextureView textureView = this.textureView;
        exoPlayer.L();
        // Without a TextureView, the player gets a null surface and a size of 0 by 0.
        if (textureView == null) {
            exoPlayer.L();
            exoPlayer.y();
            exoPlayer.D(null);
            exoPlayer.t(0, 0);
        } else {
            exoPlayer.y();
            exoPlayer.N = textureView;
            // Any listener already on the view is replaced by exoPlayer.v, after a warning message
            // is passed to wl8.e0.
            if (textureView.getSurfaceTextureListener() != null) {
                wl8.e0("ExoPlayerImpl", "Replacing existing SurfaceTextureListener.");
            }
            textureView.setSurfaceTextureListener(exoPlayer.v);
            SurfaceTexture surfaceTexture;
            if (textureView.isAvailable()) {
                surfaceTexture = textureView.getSurfaceTexture();
            } else {
                surfaceTexture = null;
            }
            // A texture that is not available is handled like no view. Otherwise a new Surface
            // wraps it, is kept in M, and the view's current width and height are passed to t.
            if (surfaceTexture == null) {
                exoPlayer.D(null);
                exoPlayer.t(0, 0);
            } else {
                Surface surface = new Surface(surfaceTexture);
                exoPlayer.D(surface);
                exoPlayer.M = surface;
                exoPlayer.t(textureView.getWidth(), textureView.getHeight());
            }
        }

        // With no timing the start timeout is null, and the states then schedule no timeout.
        AdTiming timing = this.adTiming;
        return new PlayerWrapper(
                exoPlayer,
                this.viewHost,
                timing != null ? timing.startTimeoutMillis : null,
                this.listener);
    }

}
