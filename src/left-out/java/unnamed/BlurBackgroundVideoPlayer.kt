/*
 * Plays a background video on a TextureView and, in a separate role, reads a stream of
 * config-update messages; each constructor fills the shared fields for one of these roles. In the
 * video role, play, pause, seekTo, b and a(url) forward to a VideoPlayerEngine made by the
 * factory, a(completion) suspends until isPlaybackReady holds, and destroy detaches listener d,
 * releases the engine and clears player. In the stream role, connect() hands the HTTP input to
 * readRealtimeStream, which parses each braced JSON message and may report errors to listeners,
 * schedule a RetryTask or store a backoff end time. Each method casts fields to the types that its
 * role's constructor stored.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.util.Log
import android.view.TextureView
import android.view.View

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.moloco.sdk.internal.MolocoLogger

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.Date
import java.util.Random
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

// The fields hold different objects depending on which constructor created the instance.
class BlurBackgroundVideoPlayer : com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.l {
    companion object {
        /**
         * Counts the engine as ready when getPlaybackState() returns 3 or 4; a(completion) checks
         * this both before and after it registers its listener.
         */
        @JvmStatic
        fun isPlaybackReady(player: VideoPlayerEngine): Boolean =
            player.getPlaybackState() == 3 || player.getPlaybackState() == 4
    }

    /**
     * Every method casts these back to the type its constructor stored: for example, surface is
     * the TextureView in the video role but the listener set in the stream role.
     */
    @JvmField val surface: Any?
    @JvmField val connection: Any?
    @JvmField val listeners: Any?
    @JvmField val playingFlow: Any?
    @JvmField val loadingFlow: Any?
    @JvmField var player: Any?
    @JvmField val statusFlow: Any?
    @JvmField val backoff: Any?
    @JvmField var muted: Boolean = false

    /**
     * Stores the context, four ContextSupplier instances tagged 2, 3, 5 and 7,
     * ConfigDefaults.DEFAULT and a looper.
     */
    constructor(context: Context) : super() {
        val supplier2 = ContextSupplier(context, 2.toByte())
        val supplier3 = ContextSupplier(context, 3.toByte())
        val supplier5 = ContextSupplier(context, 5.toByte())
        val supplier7 = ContextSupplier(context, 7.toByte())

        this.surface = context
        this.connection = supplier2
        this.player = supplier3
        this.listeners = supplier5
        this.playingFlow = supplier7

        // myLooper() is null on a thread that never prepared a looper, so the main looper is used
        // in that case.
        val looper = Looper.myLooper()
        this.loadingFlow = looper ?: Looper.getMainLooper()

        this.statusFlow = ConfigDefaults.DEFAULT

        // These two values become the bounds of the DurationRange, tagged 1, that is stored in
        // backoff.
        val min = TimeUtil.toMicros(20L)
        val max = TimeUtil.toMicros(500L)
        this.backoff = DurationRange(1.toByte(), min, max)
    }

    /**
     * Stream role: connection is read by connect(), player supplies the stored template version,
     * surface is the set that notifyListeners walks, playingFlow receives the featureDisabled
     * error, loadingFlow runs retries and backoff receives the backoff end time.
     */
    constructor(
        httpConnection: HttpURLConnection?,
        connectionClient: ConfigFetchClient,
        realtimeClient: ConfigRealtimeClient,
        listeners: CopyOnWriteArraySet<*>,
        statusMonitor: ConfigUpdateListener,
        responseTimer: ScheduledExecutorService,
        metadata: ConfigMetadata
    ) : super() {
        this.connection = httpConnection
        this.player = connectionClient
        this.listeners = realtimeClient
        this.surface = listeners
        this.playingFlow = statusMonitor
        this.loadingFlow = responseTimer
        // This Random supplies the retry delay of 0 to 3 seconds in scheduleRetry.
        this.statusFlow = Random()
        this.muted = false
        this.backoff = metadata
    }

    /**
     * Video role: isMuted does not change the volume here; it only chooses the media-source path
     * in a(url).
     */
    constructor(
        view: TextureView,
        isMuted: Boolean,
        mediaConfig: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h,
        playerFactory: com.moloco.sdk.internal.error.crash.delivery.c
    ) : super() {
        this.surface = view
        this.muted = isMuted
        this.connection = mediaConfig
        this.listeners = StateFactory.newState(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.e(false, true, true)
        )
        // playingFlow is the same state object as listeners, so isPlaying() observes the state
        // created with e(false, true, true).
        this.playingFlow = listeners
        this.loadingFlow = StateFactory.newState(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.m.a)
        this.statusFlow = StateFactory.newState(null)
        // backoff must be assigned before player, because the apply block registers it as the
        // engine listener and destroy() later removes that same instance.
        this.backoff = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.d(this)
        // The engine always starts at volume 0; only b(false) raises it to 1.
        this.player = (playerFactory.invoke() as VideoPlayerEngine).apply {
            setVideoTextureView(view)
            setVolume(0f)
            addListener(backoff as PlayerListener)
        }
    }

    /**
     * These accessors cast fields that were set by the TextureView constructor.
     */
    override fun p(): ObservableState = loadingFlow as MutableObservableState

    override fun f(): ObservableState = statusFlow as MutableObservableState

    override fun isPlaying(): ObservableState = playingFlow as MutableObservableState

    override fun d(): View = surface as TextureView

    /**
     * Does nothing after destroy() has set player to null; pause and seekTo follow the same rule.
     */
    override fun play() {
        (player as VideoPlayerEngine?)?.let { player ->
            (player as BasePlayerImpl).setPlayWhenReady(true)
        }
    }

    override fun pause() {
        (player as VideoPlayerEngine?)?.let { player ->
            (player as BasePlayerImpl).setPlayWhenReady(false)
        }
    }

    override fun seekTo(timeMs: Long) {
        (player as VideoPlayerEngine?)?.let { player ->
            val basePlayer: PlayerControls = player as BasePlayerImpl
            // Keeps the current item index and changes only the position, to timeMs.
            basePlayer.seekTo(basePlayer.currentItemIndex(), timeMs)
        }
    }

    /**
     * There are just two levels: true gives volume 0 and false gives volume 1.
     */
    override fun b(z: Boolean) {
        (player as VideoPlayerEngine?)?.setVolume(if (z) 0f else 1f)
    }

    /**
     * Returns without effect when player is null or url is null. When muted is true, the url goes
     * through MediaSourceFactory with helper a(url, this, 0); otherwise it becomes the only item.
     * Any exception is logged and swallowed, so a bad url leaves the engine unprepared without
     * throwing.
     */
    override fun a(url: String?) {
        val player = player as VideoPlayerEngine?
        if (player == null || url == null) return
        try {
            if (muted) {
                player.setMediaSource(
                    MediaSourceFactory(
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.a(url, this, 0.toByte())
                    ).createMediaSource(MediaEntry.fromUri(url))
                )
            } else {
                val entry = MediaEntry.fromUri(url)
                (player as BasePlayerImpl).setItems(ListUtils.of(entry))
            }
            // prepare() runs after either branch has set the media.
            player.prepare()
        } catch (e: Exception) {
            MolocoLogger.warn("BlurBackgroundVideoPlayer", "Failed to set background media item", e)
        }
    }

    /**
     * Returns Unit at once when there is no player or playback is already ready; otherwise it
     * suspends on a cancellable continuation that listener c can resume.
     */
    override fun a(completion: Continuation<Unit>): Any? {
        val player = player as VideoPlayerEngine?
        val unit = UnitImpl.INSTANCE
        if (player != null && !isPlaybackReady(player)) {
            val cont = CancellableWaiter(1, ContinuationUtils.intercepted(completion))
            cont.initCancellability()
            val playerListener = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.c(this, player, cont)
            player.addListener(playerListener)
            // Checks again after addListener: if the state became ready in between, the listener
            // may never fire, so it is removed and the continuation is resumed here, only while it
            // is still pending to avoid a second resume.
            if (isPlaybackReady(player)) {
                player.removeListener(playerListener)
                if (cont.currentState() is PendingState) {
                    cont.resumeWith(unit)
                }
            }
            // On cancellation, helper b receives the player and this same listener, tagged 0.
            cont.invokeOnCancellation(
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.b(
                    player,
                    playerListener,
                    0.toByte()
                )
            )
            // COROUTINE_SUSPENDED is passed up to the caller; any other result falls through to
            // return Unit.
            val result = cont.getResult()
            if (result === CoroutineMarker.COROUTINE_SUSPENDED) {
                return result
            }
        }
        return unit
    }

    /**
     * The listener is removed before release(), and player is then set to null, so a second call
     * finds null and does nothing.
     */
    override fun destroy() {
        (player as VideoPlayerEngine?)?.let { player ->
            player.removeListener(backoff as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.d)
            player.release()
        }
        this.player = null
    }

    /**
     * Returns at once when connection is null. Reading lasts until the stream ends, a break occurs
     * or an IOException is thrown.
     */
    fun connect() {
        val connection = connection as HttpURLConnection? ?: return
        var stream: InputStream? = null
        try {
            stream = connection.inputStream
            readRealtimeStream(stream)
        } catch (exception: IOException) {
            // The realtime constructor sets muted to false, so in that role the closing exception
            // is always logged.
            if (!muted) {
                Log.d(
                    "FirebaseRemoteConfig",
                    "Real-time connection was closed due to an exception.",
                    exception
                )
            }
        } finally {
            // The stream is closed even after an exception; a failure to close is logged and not
            // thrown.
            try {
                stream?.close()
            } catch (exception: IOException) {
                Log.d(
                    "FirebaseRemoteConfig",
                    "Exception thrown when closing connection stream. Retrying connection...",
                    exception
                )
            }
        }
    }

    @Throws(IOException::class)
    fun readRealtimeStream(stream: InputStream) {
        // Lines are appended to message until one contains '}'; the text from the first '{' to the
        // last '}' is then parsed as one object. For example, the lines {"a": and 1} join into
        // {"a":1}.
        val reader = BufferedReader(InputStreamReader(stream, "utf-8"))
        var message = ""
        var line = reader.readLine()
        while (line != null) {
            message += line
            if (line.contains("}")) {
                var substring = ""
                val index = message.indexOf('{')
                val lastIndex = message.lastIndexOf('}')
                // Without a '{' that comes before a '}', substring stays empty and the message is
                // dropped unparsed when it is reset.
                if (index >= 0 && lastIndex >= 0 && index < lastIndex) {
                    substring = message.substring(index, lastIndex + 1)
                }
                if (substring.isNotEmpty()) {
                    val payload: JSONObject
                    try {
                        payload = JSONObject(substring)
                        // featureDisabled set to true reports a server exception and breaks out of
                        // the loop, which stops all further reading.
                        if (payload.has("featureDisabled") && payload.getBoolean("featureDisabled")) {
                            (playingFlow as ConfigUpdateListener).onError(
                                FirebaseRemoteConfigServerException(
                                    "The server is temporarily unavailable. Try again in a few minutes."
                                )
                            )
                            break
                        } else {
                            // Reading stops once the listener set is empty; this check
                            // synchronizes on this, the same monitor that notifyListeners uses.
                            val hasNoListeners = synchronized(this) {
                                (surface as CopyOnWriteArraySet<*>).isEmpty()
                            }
                            if (hasNoListeners) {
                                break
                            }
                            if (payload.has("latestTemplateVersionNumber")) {
                                val currentVersionNumber =
                                    ((player as ConfigFetchClient).metadata as ConfigMetadata).preferences
                                        .getLong("last_template_version", 0L)
                                val latestVersionNumber = payload.getLong("latestTemplateVersionNumber")
                                // Schedules a retry only for a version above the stored
                                // last_template_version, which defaults to 0. For example, stored
                                // 7 with payload 9 schedules with 3 retries, while payload 7 does
                                // nothing.
                                if (latestVersionNumber > currentVersionNumber) {
                                    scheduleRetry(3, latestVersionNumber)
                                }
                            }
                            // retryIntervalSeconds is applied even when the message announced no
                            // newer version.
                            if (payload.has("retryIntervalSeconds")) {
                                setBackoffSeconds(payload.getInt("retryIntervalSeconds"))
                            }
                        }
                    } catch (exception: JSONException) {
                        // A malformed message notifies every listener with a client exception, and
                        // reading continues with the next message.
                        notifyListeners(FirebaseRemoteConfigClientException("Unable to parse config update message.", exception.cause))
                        Log.e("FirebaseRemoteConfig", "Unable to parse latest config update message.", exception)
                    }
                }
                // Cleared after every line that contains '}', whether or not parsing succeeded.
                message = ""
            }
            line = reader.readLine()
        }
        // Reached only when readLine() returns null or a break occurs; after an IOException the
        // stream is closed by connect().
        reader.close()
    }

    @Synchronized fun setBackoffSeconds(backoffSeconds: Int) {
        // The multiplication is done in Long, so large second counts do not overflow Int; for
        // example, 60 seconds at time T stores T + 60000 ms.
        val backoffEndTime = Date(Date(System.currentTimeMillis()).time + backoffSeconds.toLong() * 1000)
        val metadata = backoff as ConfigMetadata
        // The write holds metadata.lock as well as the monitor of this object.
        synchronized(metadata.lock) {
            metadata.preferences.edit().putLong("realtime_backoff_end_time_in_millis", backoffEndTime.time).apply()
        }
    }

    /**
     * With 0 retries left, listeners get a server exception and nothing is scheduled; otherwise
     * RetryTask receives retriesLeft and newVersion.
     */
    fun scheduleRetry(retriesLeft: Int, newVersion: Long) {
        if (retriesLeft == 0) {
            notifyListeners(
                FirebaseRemoteConfigServerException("Unable to fetch the latest version of the template.")
            )
            return
        }
        // nextInt(4) gives a delay of 0, 1, 2 or 3 seconds.
        val delaySeconds = (statusFlow as Random).nextInt(4)
        (loadingFlow as ScheduledExecutorService).schedule(
            RetryTask(this, retriesLeft, newVersion),
            delaySeconds.toLong(),
            TimeUnit.SECONDS
        )
    }

    /**
     * Iterating a CopyOnWriteArraySet walks a snapshot, so a listener added during the loop is not
     * called in this pass.
     */
    @Synchronized fun notifyListeners(exception: FirebaseRemoteConfigException) {
        for (listener in (surface as CopyOnWriteArraySet<ConfigUpdateListener>)) {
            listener.onError(exception)
        }
    }
}
