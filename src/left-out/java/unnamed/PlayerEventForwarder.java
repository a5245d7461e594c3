/*
 * Receives every MediaPlayer callback and relays it to the matching listener field on a
 * VideoPlayer, passing that player instead of the MediaPlayer. The player is held only weakly, so
 * the forwarder does not keep it reachable, and each callback does nothing once it has been
 * collected or when its listener field is null. Each callback has two catch layers: an inner one
 * around the listener call and an outer one around the whole method. Each reports the Throwable to
 * rz.kgy with its own string arguments and number, so no exception reaches MediaPlayer.
 */
package unnamed;

import android.media.MediaPlayer;

import com.bytedance.sdk.openadsdk.fpz.rz;

import java.lang.ref.WeakReference;

public final class PlayerEventForwarder implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Weak reference to the VideoPlayer; get() returns null once the player has been collected,
     * and every callback checks for that.
     */
    public final WeakReference playerRef;

    public PlayerEventForwarder(VideoPlayer videoPlayer) {
        playerRef = new WeakReference(videoPlayer);
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        // The inner try covers the listener read and call, and the outer try covers the reference
        // lookup; they report through different string arguments.
        try {
            VideoPlayer videoPlayer = (VideoPlayer) this.playerRef.get();
            if (videoPlayer != null) {
                try {
                    BufferingListener bufferingListener = videoPlayer.bufferingListener;
                    if (bufferingListener != null) {
                        bufferingListener.onBufferingUpdate(videoPlayer, i);
                        return;
                    }

                } catch (Throwable e) {
                    rz.kgy(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==", "euw+gRG9atOtT9NUjSGsKULrPw==", "VeE5nAWlRsmiX9FbiQOpJlzbPZECqGw=", 97);
                    return;
                }
            }
        } catch (Throwable e) {
            rz.kgy(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==", "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/", "VOAPgAW6bNWJRNBonBWhPF4=", 433);

        }
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        try {
            VideoPlayer videoPlayer = (VideoPlayer) this.playerRef.get();
            if (videoPlayer != null) {
                try {
                    CompletionListener completionListener = videoPlayer.completionListener;
                    if (completionListener != null) {
                        completionListener.onCompletion(videoPlayer);
                        return;
                    }

                } catch (Throwable e) {
                    rz.kgy(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==", "euw+gRG9atOtT9NUjSGsKULrPw==", "VeE5nAWlRsmjRdpNgBS0IVTg", 88);

                }
            }
            return;
        } catch (Throwable e) {
            rz.kgy(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==", "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/", "VOAOmg6sZcKUQ9hT", 445);

        }
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        // Returns true only when an error listener exists and itself returns true. A missing
        // listener, a listener returning false or a thrown exception all lead to false, and by
        // MediaPlayer's contract a false return is followed by onCompletion.
        try {
            VideoPlayer videoPlayer = (VideoPlayer) this.playerRef.get();
            if (videoPlayer != null) {
                try {
                    ErrorListener errorListener = videoPlayer.errorListener;
                    // A listener that throws is reported, and control falls through to the false
                    // return below.
                    if (errorListener != null && errorListener.onError(videoPlayer, i, i2)) {
                        return true;
                    }
                } catch (Throwable e) {
                    rz.kgy(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==", "euw+gRG9atOtT9NUjSGsKULrPw==", "VeE5nAWlRsmlWMVSng==", 126);

                }
            }
            return false;
        } catch (Throwable e) {
            rz.kgy(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==", "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/", "VOAIhxGzew==", 395);

            return false;
        }
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        // Follows onError: true only if the info listener exists and reports the event as handled;
        // any other case returns false.
        try {
            VideoPlayer videoPlayer = (VideoPlayer) this.playerRef.get();
            if (videoPlayer != null) {
                try {
                    InfoListener infoListener = videoPlayer.infoListener;
                    if (infoListener != null && infoListener.onInfo(videoPlayer, i, i2)) {
                        return true;
                    }
                } catch (Throwable e) {
                    rz.kgy(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==", "euw+gRG9atOtT9NUjSGsKULrPw==", "VeE5nAWlRsmpRNFS", 135);

                }
            }
            return false;
        } catch (Throwable e) {
            rz.kgy(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==", "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/", "VOAEmwWz", 382);

            return false;
        }
    }

    /**
     * Nothing is stored here, so a prepared event that arrives after the player is collected is
     * simply dropped.
     */
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        try {
            VideoPlayer videoPlayer = (VideoPlayer) this.playerRef.get();
            if (videoPlayer != null) {
                try {
                    PreparedListener preparedListener = videoPlayer.preparedListener;
                    if (preparedListener != null) {
                        preparedListener.onPrepared(videoPlayer);
                        return;
                    }

                } catch (Throwable e) {
                    rz.kgy(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==", "euw+gRG9atOtT9NUjSGsKULrPw==", "VeE5nAWlRsmwWNJNjQOlLA==", 79);

                }
            }
            return;
        } catch (Throwable e) {
            rz.kgy(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==", "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/", "VOAdhwasaNWFTg==", 457);

        }
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        try {
            VideoPlayer videoPlayer = (VideoPlayer) this.playerRef.get();
            if (videoPlayer != null) {
                try {
                    SeekListener seekListener = videoPlayer.seekListener;
                    if (seekListener != null) {
                        seekListener.onSeekComplete(videoPlayer);
                        return;
                    }

                } catch (Throwable e) {
                    rz.kgy(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==", "euw+gRG9atOtT9NUjSGsKULrPw==", "VeE5nAWlRsmzT9JWrx6tOFfrOZA=", 106);

                }
            }
            return;
        } catch (Throwable e) {
            rz.kgy(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==", "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/", "VOAekAa3SsiNWttYmBQ=", 421);

        }
    }

    /**
     * Forwards width and height unchanged and always appends the constants 1 and 1 as the final
     * two arguments of the listener call.
     */
    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        try {
            VideoPlayer videoPlayer = (VideoPlayer) this.playerRef.get();
            if (videoPlayer != null) {
                try {
                    SizeChangedListener sizeChangedListener = videoPlayer.sizeChangedListener;
                    if (sizeChangedListener != null) {
                        sizeChangedListener.onVideoSizeChanged(videoPlayer, i, i2, 1, 1);
                        return;
                    }

                } catch (Throwable e) {
                    rz.kgy(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==", "euw+gRG9atOtT9NUjSGsKULrPw==", "VeE5nAWlRsm2Q9NYgyKpMl7NJZQNu2zD", 118);

                }
            }
            return;
        } catch (Throwable e) {
            rz.kgy(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==", "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/", "VOAbnAe5ZvSJUNJ+hBCuL17q", 409);

        }
    }
}
