/*
 * Runs one zero-argument action chosen by actionId against the bound receiver passed to ea3, so
 * that one class can stand for many function references. invoke casts receiver to the type that id
 * expects and calls its close, click, skip, mute, play or release code; ids that share a case run
 * the same code. Only ids 0 and 3 return a value, which is the result of fetch; every other case
 * returns Unit. The receiver must match the id, because a receiver of the wrong type makes the
 * cast throw ClassCastException.
 */
package com.moloco.sdk.internal.error.crash.delivery

import android.opengl.GLSurfaceView
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.nativead.NativeAdController
import com.moloco.sdk.internal.services.DeviceInfoProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.JsBridge
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.MraidController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VastModelHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VastPlayerHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidCloseState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidController as MraidScope
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastPlaybackEnded
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastPlayerLoaded
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastPlayerState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdPresenter
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.MuteControl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastViewport
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.VastDecoder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.VastLinearRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.SimplifiedExoPlayer
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.VideoState
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.VideoStateChange
import kotlinx.coroutines.launch
import unnamed.dj
import unnamed.ea3
import unnamed.is2
import unnamed.kr2

class ActionDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound function reference this instance stands for.
    val actionId: Byte
) : ea3(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    /**
     * The casts of clickState members to function types are unchecked: at runtime only Function0
     * is checked, so a lambda of the wrong shape fails only when it is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // This value is read before the branch but is used only by ids 8 and 9.
        val closeState = MraidCloseState.SkipOrClose
        when (actionId.toInt()) {
            // This is the only early return, so the result of fetch becomes the value of invoke.
            0, 3 -> return (receiver as DeviceInfoProvider).fetch()
            1 -> (receiver as NativeAdController).handleGeneralAdClick()
            2, 26 -> {
                val presenter = receiver as VastAdPresenter
                // Click-through handling runs before the ClickThrough event is tracked.
                presenter.onClickThrough()
                presenter.trackEvent(VastAdEvent.ClickThrough)
            }
            4 -> (receiver as AdViewController).destroy()
            5 -> (receiver as AdViewController).closeRequested.value = true
            6 -> (receiver as JsBridge).isVisible.value = false
            7 -> {
                val controller = receiver as MraidController
                controller.isClosed.value = true
                controller.isVisible.value = false
            }
            8, 9 -> {
                val controller = receiver as MraidScope
                // close suspends, so it is launched in the controller's scope. The dismiss below
                // runs at once without waiting for close, and only when inlineInstallController is
                // non-null.
                controller.scope.launch { controller.close(closeState) }
                controller.inlineInstallController?.dismiss("")
            }
            10, 11 -> (receiver as StaticAdRenderer).handleClose()
            12, 13, 15 -> (receiver as VastAdPresenter).close()
            14 -> (receiver as VastPlayerHolder).release()
            // Because of the safe call, a null onClick makes this id do nothing.
            16, 18 -> ((receiver as VastDecoder).clickState.onClick as (() -> Unit)?)?.invoke()
            17, 19 -> {
                val clickState = (receiver as VastDecoder).clickState
                // Without a click URL neither callback runs. With a URL, onClickThrough fires
                // first and then the handler opens the URL; that handler must be a
                // VastModelHolder.
                val clickUrl = clickState.clickUrl as String?
                if (clickUrl != null) {
                    (clickState.onClickThrough as (() -> Unit)?)?.invoke()
                    (clickState.urlHandler as VastModelHolder).openUrl(clickUrl)
                }
            }
            // This uses the same click pattern as ids 16 to 19, but reads the clickState of
            // VastLinearRenderer.
            20, 22 -> ((receiver as VastLinearRenderer).clickState.onClick as (() -> Unit)?)?.invoke()
            21, 23 -> {
                val clickState = (receiver as VastLinearRenderer).clickState
                val clickUrl = clickState.clickUrl as String?
                if (clickUrl != null) {
                    (clickState.onClickThrough as (() -> Unit)?)?.invoke()
                    (clickState.urlHandler as VastModelHolder).openUrl(clickUrl)
                }
            }
            24 -> {
                val control = receiver as MuteControl
                // wasMuted is read before the callback, so previousState reflects the state at the
                // moment of the click.
                val wasMuted = control.isMuted
                control.onMuteChange?.invoke(!wasMuted)
                val previousState = if (!wasMuted) VideoState.UNMUTE else VideoState.MUTE
                // isMuted is read again after the callback. If it still reads false, previousState
                // is UNMUTE and newState is MUTE, which matches the true that was passed to
                // onMuteChange.
                val newState = if (control.isMuted) VideoState.UNMUTE else VideoState.MUTE
                control.onVideoStateChange?.invoke(
                    VideoStateChange(previousState, control.position, control.duration),
                    newState
                )
                // The generic onClick runs last, after both mute callbacks.
                control.onClick?.invoke()
            }
            25 -> {
                val viewport = receiver as VastViewport
                // After playback has ended the control replays the video. Otherwise it toggles
                // play and pause: isPlaying true passes false, which pauses.
                if (viewport.playbackState is VastPlaybackEnded) {
                    viewport.onReplay?.invoke()
                } else {
                    viewport.onPlayPauseToggle?.invoke(!viewport.isPlaying)
                }
            }
            27, 28 -> (receiver as VastAdPresenter).skip()
            else -> {
                // Any id not matched above, including any id outside 0 to 28, ends up here, so the
                // receiver must be a SimplifiedExoPlayer.
                val player = receiver as SimplifiedExoPlayer
                MolocoLogger.info("SimplifiedExoPlayer", "Init exo player")
                val playerView = player.playerView
                // With no player view nothing happens, and isReleased is not cleared either.
                if (playerView != null) {
                    player.isReleased = false
                    // The player is built only once. A later call with an existing exoPlayer goes
                    // straight to resuming the surface.
                    if (player.exoPlayer == null) {
                        val builder = kr2(player.context)
                        dj.i(!builder.j)
                        builder.f = player.looper
                        dj.i(!builder.j)
                        builder.i = true
                        dj.i(!builder.j)
                        builder.j = true
                        val exoPlayer = is2(builder, null)
                        playerView.setPlayer(exoPlayer)
                        player.exoPlayer = exoPlayer
                        // Playback stays off while the listener, volume, media and seek are set
                        // up. It is turned on only at the end, and only if shouldPlay is true.
                        exoPlayer.setPlayWhenReady(false)
                        exoPlayer.g(player.playerListener)
                        // The volume is always either 0 or 1, never a value in between.
                        exoPlayer.setVolume(if (player.isMuted) 0.0f else 1.0f)
                        player.prepareMedia(exoPlayer, player.mediaUrl)
                        val position = player.lastPosition
                        // Seeking to lastPosition lets a rebuilt player resume where the previous
                        // one stopped.
                        exoPlayer.seekTo(exoPlayer.s(), position)
                        if (player.shouldPlay) {
                            exoPlayer.setPlayWhenReady(true)
                        } else {
                            exoPlayer.setPlayWhenReady(false)
                        }
                        // Only the initial VastPlayerState object moves to VastPlayerLoaded with
                        // the player's duration; any other state is left as it is.
                        if (player.playbackState.value == VastPlayerState) {
                            player.mutablePlaybackState.value = VastPlayerLoaded(exoPlayer.duration)
                        }
                    }
                    // This runs whether or not a player was just built. A GLSurfaceView is
                    // resumed; any other surface type is left alone.
                    val surfaceView = playerView.videoSurfaceView
                    if (surfaceView is GLSurfaceView) {
                        surfaceView.onResume()
                    }
                }
            }
        }
        return Unit
    }
}
