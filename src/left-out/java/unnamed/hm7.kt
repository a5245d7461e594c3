/*
 * ObjectWrapper is one class that stands for many small adapters: each constructor sets a kind
 * byte and a target object, and each method casts target to the type it needs and delegates to it
 * or computes from it. Only the methods that fit the constructor used can run, because a cast to
 * any other type throws ClassCastException. The adapters cover spring and spline-decay animation
 * math, a SQLite driver and query binder, MediaCodec input queuing, keyboard hiding, buffer
 * recycling, Task-to-continuation bridging, ad video callbacks and subscription tracking. Most
 * methods keep no state of their own; runWithSubscriptions is the one method that replaces target.
 */
package unnamed

import android.content.Context
import android.media.MediaCodec
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.vungle.ads.nativead.NativeVideoListener
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.coroutineScope

class ObjectWrapper : CodecInputQueue, VectorSpec, SplitStrategy, DisplaySource, DatabaseDriver, BindableQuery,
    DecayCurve, CancelListener, OnCompleteListener<Any?>, ValuesBuilder, SpringAnimations, FlingAnimator,
    EnabledCheck, NativeVideoListener {
    /**
     * Set once by each constructor; among the methods only get reads it, to choose how target is
     * read.
     */
    val kind: Byte
    /**
     * The delegate for this instance; runWithSubscriptions swaps a single-channel manager for a
     * multi-channel one here.
     */
    var target: Any? = null

    /**
     * Uses a marker file in the no-backup directory to spot a restore: that directory is not
     * backed up, so if the marker is missing and newly created while the prefs still hold entries,
     * the prefs came from a backup and are wiped.
     */
    constructor(context: Context) {
        this.kind = 7
        val sharedPrefs = context.getSharedPreferences("com.google.android.gms.appid", 0)
        this.target = sharedPrefs
        val noBackupDir = context.getNoBackupFilesDir()
        val file = File(noBackupDir, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    // Reads and the clear below both lock this wrapper, so they don't interleave
                    // with other locked prefs access on it.
                    val empty = synchronized(this) {
                        sharedPrefs.all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            // commit writes synchronously, so the state is already cleared when
                            // the constructor returns.
                            sharedPrefs.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is
                // enabled for the tag; the error is otherwise swallowed and construction goes on.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    /**
     * With a WindowInsetsController it asks the input method manager to hide the keyboard unless
     * the listener has set the flag, then removes the listener and hides the IME insets; without a
     * controller it only uses the fallback view's window token.
     */
    fun hideKeyboard() {
        val info = this.target as ImeController
        val edittext = info.view as View?
        var controller: WindowInsetsController? = edittext?.windowInsetsController
        if (controller != null) {
            val keyboardVisible = AtomicBoolean(false)
            val listener = InsetsVisibilityListener(keyboardVisible)
            controller.addOnControllableInsetsChangedListener(listener)
            // The flag is read right after the listener is added, so only a value the listener
            // sets during registration can skip the manager call.
            if (!keyboardVisible.get() && edittext != null) {
                val inputManager = edittext.context.getSystemService("input_method") as InputMethodManager
                inputManager.hideSoftInputFromWindow(edittext.windowToken, 0)
            }
            controller.removeOnControllableInsetsChangedListener(listener)
            controller.hide(WindowInsets.Type.ime())
        } else {
            val fallbackView = info.fallbackView as View?
            if (fallbackView != null) {
                val imm = fallbackView.context.getSystemService("input_method") as InputMethodManager
                imm.hideSoftInputFromWindow(fallbackView.windowToken, 0)
            }
        }
    }

    /**
     * Returns the reader's backing array to the shared pool under the pool's lock; the array is
     * only kept when its size plus the pool's current total stays below PoolLimits.maxTotal,
     * otherwise it is simply dropped.
     */
    fun recycleBuffer() {
        val ptr = this.target as StreamReader
        val pool = BufferPool.instance
        val bufferArray = ptr.buffer.array()
        synchronized(pool) {
            val currentCount = pool.totalSize
            if (bufferArray.size + currentCount < PoolLimits.maxTotal) {
                pool.totalSize = currentCount + (bufferArray.size) / 2
                pool.arrays.addLast(bufferArray)
            }
        }
    }

    /**
     * Fails if the manager was disposed, promotes a single-channel manager to a multi-channel one
     * when a second scope shows up, then runs block inside a nested snapshot whose read observer
     * is the scope's. If block throws, the snapshot is still restored and disposed, but commit is
     * skipped.
     */
    fun runWithSubscriptions(scope: WatchScope, block: Function0<Any?>): Any? {
        if ((this.target as SubscriptionManager?) == null) {
            StateChecks.fail("Called runAndWatch on a manager that has been disposed of")
        }
        val manager = this.target as SubscriptionManager?
        if (manager is SingleChannelManager) {
            val rr = manager.channel
            // Promotion happens only when the manager already has a channel and it differs from
            // scope; the same scope, or no channel yet, keeps the single manager.
            if (rr != null && !rr.equals(scope)) {
                val ra = MultiChannelManager()
                val channel = manager.channel
                if (channel == null) {
                    StateChecks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                val subscriptions = manager.subscriptions
                val entries = ra.entries
                if (subscriptions == null) {
                    // With no subscription set, the single subscription is carried over, and !!
                    // throws if it is also null.
                    entries.add(ChannelSubscription(manager.subscription!!, channel))
                } else {
                    val elements = subscriptions.elements
                    val metadata = subscriptions.metadata
                    // lastIndex is the index of the last metadata word to scan, two below the
                    // array size.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // each metadata word holds eight one-byte slots; skip words whose slots are all empty or deleted
                            if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 for every word before lastIndex and 7 for the word at
                                // lastIndex: for group 3 and lastIndex 5 the inverted difference
                                // is positive so the shift gives 0, while for group 5 it is -1 and
                                // the shift gives 1.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A slot byte with its high bit clear marks a filled slot,
                                    // whose element sits at group*8+slot; slot 3 of group 1 reads
                                    // elements[11].
                                    if ((slots and 0xffL) < 128L) {
                                        entries.add(ChannelSubscription(elements[(group shl 3) + slot], channel))
                                    }
                                    slots = slots shr 8
                                }
                                // A word with fewer than 8 slots processed is the last one, so the
                                // scan ends there.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                }
                // The new manager is committed and the old one cleared before target is swapped,
                // so later calls and the code below use only the multi-channel manager.
                ra.commit()
                manager.clear()
                this.target = ra
            }
        }
        val manager2 = this.target as SubscriptionManager
        val af = manager2.readObserver(scope)
        val observer = SnapshotAccess.current().takeNested(af)
        manager2.enter(scope)
        val result = try {
            // makeCurrent returns the snapshot that was current before, which the inner finally
            // puts back even when block throws, before the observer is disposed.
            val previous = observer.makeCurrent()
            try {
                block.invoke()
            } finally {
                StateSnapshot.restoreCurrent(previous)
            }
        } finally {
            observer.dispose()
        }
        manager2.commit()
        return result
    }

    /**
     * Collects source into this wrapper inside its own coroutine scope; an AbortSignal whose owner
     * is this exact instance ends collection quietly, and any other AbortSignal is rethrown.
     */
    suspend fun runGuarded(source: EventStream): Unit {
        try {
            coroutineScope {
                source.collectInto(this@ObjectWrapper)
            }
        } catch (ex: AbortSignal) {
            if (ex.owner !== this) {
                throw ex
            }
        }
    }

    override fun setParameters(bundle: Bundle) {
        (this.target as MediaCodec).setParameters(bundle)
    }

    override fun isInfinite(): Boolean {
        return false
    }

    /**
     * Reorders the arguments into MediaCodec's order and always uses offset 0, so data must start
     * at the buffer's beginning; the secure variant below does the same.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (this.target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun names(): Set<String> {
        return (ValueBuilders.build(this.target as HeaderValuesBuilder) as ValuesView).names()
    }

    override fun queueSecureInputBuffer(index: Int, cryptoInfo: BufferCryptoInfo, presentationTimeUs: Long, flags: Int) {
        (this.target as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo.platformInfo, presentationTimeUs, flags)
    }

    override fun checkError() {}

    override fun flush() {}

    /**
     * This and the other AnimVector methods delegate to the FloatVectorAnimation built by the
     * damping/stiffness constructor.
     */
    override fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return (this.target as FloatVectorAnimation).durationNanos(initialValue, targetValue, initialVelocity)
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): FloatAnimSpec {
        // Kind 21 holds one spring per dimension and is indexed; kind 22 returns the same spring
        // for every index; any other kind returns target itself and ignores index.
        return when (kind.toInt()) {
            21 -> (this.target as Array<FloatSpring>)[index]
            22 -> this.target as FloatSpring
            else -> this.target as FloatAnimSpec
        }
    }

    override fun argCount(): Int {
        return (this.target as QueryArgs).bindingTypes.size
    }

    /**
     * Play time is cut to whole milliseconds and divided by the fling duration; 250 000 000 ns
     * over a 500 ms fling gives fraction 0.5. A zero duration counts as finished with fraction 1,
     * and the table's distance factor scales the fling distance, signed by the fling velocity and
     * offset by the start value.
     */
    override fun decayValue(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (this.target as SplineDecay).flingInfo(initialVelocity)
        val duration = info.durationMillis
        val fraction = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        val distance = info.distance
        return Math.signum(info.initialVelocity) * distance * SplineTable.at(fraction).distance + initialValue
    }

    override fun iterator(splitter: TextSplitter, sequence: CharSequence): Iterator<String> {
        return SplitIterator(this, splitter, sequence)
    }

    override fun sql(): String {
        return (this.target as QueryArgs).sql
    }

    override fun appendAll(name: String, values: Iterable<String>) {
        val builder = this.target as HeaderValuesBuilder
        val encodedName = ValueEncoding.encode(name, false)
        builder.appendAll(encodedName, values.map { ValueEncoding.encode(it, true) })
    }

    /**
     * Positions start at 1, so entry 0 of each array is never bound; codes 1 to 5 pick long,
     * double, string, blob or null, and any other code leaves that position unbound. A missing
     * string or blob for codes 3 or 4 throws at the !!.
     */
    override fun bindTo(statement: ArgBinder) {
        val query = this.target as QueryArgs
        val length = query.bindingTypes.size
        for (i in 1 until length) {
            when (query.bindingTypes[i]) {
                1 -> statement.bindLong(i, query.longs[i])
                2 -> statement.bindDouble(i, query.doubles[i])
                3 -> statement.bindString(i, query.strings[i]!!)
                4 -> statement.bindBlob(i, query.blobs[i]!!)
                5 -> statement.bindNull(i)
            }
        }
    }

    override fun onCancel() {
        (this.target as androidx.fragment.app.z).a()
    }

    /**
     * An exception takes priority and resumes with failure; only without one does a cancelled task
     * cancel the continuation, and otherwise the task result resumes it.
     */
    override fun onComplete(task: Task<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val continuation = this.target as CancellableContinuation<Any?>
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    /**
     * Each video event is forwarded to the bridge's ad callback; only the end event changes name,
     * becoming onVideoComplete.
     */
    override fun onVideoEnd() {
        (this.target as NativeAdBridge).adCallback.onVideoComplete()
    }

    override fun onVideoMute() {
        (this.target as NativeAdBridge).adCallback.onVideoMute()
    }

    override fun onVideoPause() {
        (this.target as NativeAdBridge).adCallback.onVideoPause()
    }

    override fun onVideoPlay() {
        (this.target as NativeAdBridge).adCallback.onVideoPlay()
    }

    override fun onVideoUnmute() {
        (this.target as NativeAdBridge).adCallback.onVideoUnmute()
    }

    /**
     * A null configured name means in-memory, so only ":memory:" is accepted. Otherwise the names
     * must match in full or in their last path segment: "/data/db/app.db" and "app.db" both end in
     * "app.db" and pass. A mismatch is reported and null returned; a match opens the helper's
     * writable database.
     */
    override fun open(fileName: String): DbConnection? {
        val helper = this.target as DatabaseOpenHelper
        val databaseName = helper.databaseName
        if (databaseName == null) {
            if (fileName != ":memory:") {
                Failures.illegalArgument(
                    MessageParts.concat(
                        "This driver is configured to open an in-memory database but a file-based named '",
                        fileName,
                        "' was requested."
                    )
                )
                return null
            }
        } else if (databaseName != fileName &&
            PathNames.afterLast('/', databaseName, databaseName) != PathNames.afterLast('/', fileName, fileName)
        ) {
            MismatchFailures.raise(
                "This driver is configured to open a database named '", helper.databaseName, "' but '", fileName,
                "' was requested."
            )
            return null
        }
        return DriverConnection(helper.writableDatabase)
    }

    override fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (this.target as FloatVectorAnimation).endVelocity(initialValue, targetValue, initialVelocity)
    }

    override suspend fun fling(scope: AnimScope, offset: Float, velocity: Float, onFrame: Function1<Any?, Unit>): AnimResult {
        // The first value gets the velocity's sign and the offset's size: offset -40 with velocity
        // 300 gives 40.
        val state = StateFactory.create(28, 0.0f, velocity)
        val abs = Math.abs(offset)
        return DecayRunner.run(scope, Math.signum(velocity) * abs, offset, state, this.target as DecaySpec, onFrame) as AnimResult
    }

    override fun velocityThreshold(): Float {
        return 0.0f
    }

    override fun valueAtNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (this.target as FloatVectorAnimation).valueAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Start, shutdown, awaitQueued, flush and checkError do nothing here, so their call order
     * imposes no rule.
     */
    override fun shutdown() {}

    override fun start() {}

    /**
     * The callback gets the window manager's default display at once, during registration.
     */
    override fun register(callback: DisplayCallback) {
        callback.onDisplay((this.target as WindowManager).defaultDisplay)
    }

    /**
     * The exponent gives a duration in seconds; times 1000 it is cut to whole milliseconds before
     * being turned into nanoseconds, so sub-millisecond parts are lost.
     */
    override fun decayDurationNanos(initialVelocity: Float): Long {
        return (Math.exp((this.target as SplineDecay).deceleration(initialVelocity) / (SplineConstants.rate - 1.0)) * 1000.0).toLong() * 1000000L
    }

    /**
     * The rest distance is exp(rate/(rate-1)·deceleration) scaled by friction times physicalCoeff,
     * signed by the velocity and added to the start value.
     */
    override fun decayTarget(initialValue: Float, initialVelocity: Float): Float {
        val decay = this.target as SplineDecay
        val deceleration = decay.deceleration(initialVelocity)
        val rate = SplineConstants.rate.toDouble()
        val coefficient = (decay.friction * decay.physicalCoeff).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * coefficient).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    override fun awaitQueued() {}

    override fun velocityAtNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (this.target as FloatVectorAnimation).velocityAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * The table's velocity factor times distance over the duration in milliseconds, times 1000,
     * gives units per second, signed like the fling.
     */
    override fun decayVelocity(playTimeNanos: Long, initialVelocity: Float): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (this.target as SplineDecay).flingInfo(initialVelocity)
        val duration = info.durationMillis
        val coefficient = SplineTable.at(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).velocity
        return Math.signum(info.initialVelocity) * coefficient * info.distance / duration * 1000.0f
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Generic form: stores any object under any kind with no checks.
     */
    constructor(obj: Any?, byteCode: Byte) {
        this.kind = byteCode
        this.target = obj
    }

    /**
     * Damping 1, stiffness 1500 and no threshold reuse the shared default animations; a threshold
     * builds one spring per dimension (kind 21), otherwise one shared spring (kind 22).
     */
    constructor(damping: Float, stiffness: Float, threshold: AnimVector?) {
        this.kind = 24
        val animations: SpringAnimations =
            if (threshold == null && damping == 1.0f && stiffness == 1500.0f) SpringDefaults.animations
            else if (threshold != null) ObjectWrapper(threshold, damping, stiffness)
            else ObjectWrapper(damping, stiffness)
        this.target = FloatVectorAnimation(animations)
    }

    /**
     * Holds the owner only weakly, so this wrapper doesn't keep it alive.
     */
    constructor(owner: TrackedOwner) {
        this.kind = 28
        this.target = WeakReference(owner)
    }

    /**
     * physicalCoeff grows linearly with screen density, so density 2 gives twice the coefficient
     * of density 1.
     */
    constructor(density: ScreenDensity) {
        this.kind = 5
        val friction = ScrollDefaults.friction
        val decay = SplineDecay()
        decay.friction = friction
        decay.physicalCoeff = density.density() * 386.0878f * 160.0f * 0.84f
        this.target = decay
    }

    constructor(openHelper: DatabaseOpenHelper) {
        this.kind = 9
        this.target = openHelper
    }

    /**
     * Kind 8 wraps a KindHolder; every other kind gets a SharedCoordinator that points back at
     * this new wrapper.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            8 -> this.target = KindHolder(12.toByte())
            else -> this.target = SharedCoordinator(this)
        }
    }

    constructor(edittext: View) {
        this.kind = 3
        this.target = ImeController(edittext)
    }

    /**
     * Leaves target null, so only methods that don't read target work on this instance.
     */
    constructor(kind: Byte, flag: Boolean) {
        this.kind = kind
    }

    constructor(environment: AppEnvironment, provider: ServiceProvider, host: HandlerHost) {
        this.kind = 16
        this.target = SharedCoordinator(13.toByte())
    }

    /**
     * Null input gives an empty list; otherwise a copy of the values is appended after the list's
     * current size and the size grows by their count, so later changes to the caller's array don't
     * reach the list.
     */
    constructor(values: LongArray?) {
        this.kind = 2
        val list: GrowableLongArray
        if (values != null) {
            val copy = Arrays.copyOf(values, values.size)
            list = GrowableLongArray(copy.size)
            val index = list.size
            if (index < 0) {
                RangeErrors.fail("")
                throw NullPointerException()
            }
            if (copy.size != 0) {
                list.ensureCapacity(copy.size + index)
                val content = list.content
                val currentSize = list.size
                if (index != currentSize) {
                    content.copyInto(content, copy.size + index, index, currentSize)
                }
                copy.copyInto(content, index, 0, copy.size)
                list.size += copy.size
            }
        } else {
            list = GrowableLongArray()
        }
        this.target = list
    }

    constructor(stream: InputStream) {
        this.kind = 20
        this.target = StreamReader(stream, ReaderCharsets.standard)
    }

    /**
     * Zero core threads, no thread limit and a SynchronousQueue: each task goes straight to an
     * idle thread or a new one, and idle threads exit after 60 seconds.
     */
    constructor(threadFactory: WorkerThreadFactory) {
        this.kind = 13
        val queue = SynchronousQueue<Runnable>()
        val unit = TimeUnit.SECONDS
        this.target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
    }

    /**
     * Spring i uses threshold component i, so the array length equals the vector's size.
     */
    constructor(threshold: AnimVector, damping: Float, stiffness: Float) {
        this.kind = 21
        val count = threshold.size()
        this.target = Array(count) { i -> FloatSpring(damping, stiffness, threshold.get(i)) }
    }

    constructor(damping: Float, stiffness: Float) {
        this.kind = 22
        this.target = FloatSpring(damping, stiffness)
    }
}
