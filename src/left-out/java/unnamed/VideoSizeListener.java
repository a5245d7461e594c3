/*
 * Forwards each video size change, with the player and its new width and height, to one handler
 * picked by the type byte set at construction. Types 0 and 1 each have their own handler, and any
 * other type uses the default one.
 */
package unnamed;

import android.media.MediaPlayer;

import com.inmobi.media.Ve;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final byte type;
    public final Object target;

    public VideoSizeListener(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        switch (this.type) {
            case 0:
                Ve.a((Ve) this.target, mediaPlayer, i, i2);
                return;
            case 1:
                com.vungle.ads.internal.ui.view.d.a((com.vungle.ads.internal.ui.view.d) this.target, mediaPlayer, i, i2);
                return;
            default:
                com.inmobi.media.hd.a((com.inmobi.media.hd) this.target, mediaPlayer, i, i2);
                return;
        }
    }
}
