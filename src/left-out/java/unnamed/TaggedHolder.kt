/*
 * Packs unrelated objects into three untyped slots (primary, secondary, tertiary) plus a type
 * byte, and the constructor that ran decides what each slot holds. Methods cast the slots to the
 * shapes one particular constructor stored, so a method only works on an instance built by its
 * matching constructor. Some layouts live for a while: a ConnectivityManager with a registered
 * callback, a TypedArray with its Context, a Window or insets controller, a lock-guarded counter
 * map, or a job guarded by a mutex. zza_2 is the one method that branches on type itself. The
 * companion lazily creates one trust-store instance and builds the topic-queue and
 * styled-attribute instances.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import com.elsavik.peepreader.line.ui.main.MainActivity
import com.google.android.gms.cloudmessaging.Rpc
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.cert.CertificateFactory
import java.util.ArrayDeque
import java.util.Collections
import java.util.Date
import java.util.WeakHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantReadWriteLock
import org.chromium.net.UrlResponseInfo
import org.chromium.net.X509Util

/**
 * The interface method that makes sense depends on the layout. h, track and endTracks need the
 * type-12 layout, b and shutdown need the type-1 layout, and onComplete needs the generic
 * constructor with an Rpc, key and future.
 */
class TaggedHolder : jh5, o47, zt2, OnCompleteListener<Any?>, f8a {
    /**
     * Set once by every constructor and never changed. Only zza_2 reads it: 28 selects the
     * read-completed path and any other value selects the redirect path.
     */
    @JvmField
    val type: Byte

    /**
     * A cast in a method fails at run time when the instance came from a constructor that stored
     * different types, or null where a non-null type is cast.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    /**
     * Self-initialising layouts. 13 leaves primary null, 19 creates three weak maps, 23 loads the
     * system CA store, 25 builds the trio used by countEvent, and any other kind builds the
     * per-thread value layout.
     */
    constructor(kind: Byte) {
        type = kind
        when (kind.toInt()) {
            13 -> {
                primary = null
            }
            19 -> {
                primary = WeakHashMap<Any?, Any?>()
                secondary = WeakHashMap<Any?, Any?>()
                tertiary = WeakHashMap<Any?, Any?>()
            }
            23 -> {
                // The X.509 factory is created outside the try, so a failure there escapes the
                // constructor. A missing AndroidCAStore only leaves secondary and tertiary null.
                primary = CertificateFactory.getInstance("X.509")
                try {
                    val instance = KeyStore.getInstance("AndroidCAStore")
                    secondary = instance
                    try {
                        instance.load(null)
                    } catch (e: IOException) {
                        // the store stays usable without being loaded here
                    }
                    // tertiary gets the certificate directory only when the keystore lookup
                    // succeeded.
                    tertiary = File(System.getenv("ANDROID_ROOT") + "/etc/security/cacerts")
                } catch (e: KeyStoreException) {
                    // no system CA store available
                }
                // Runs whether or not the keystore lookup succeeded, so the three keychain and
                // trust-store change actions are still registered through xz6.a.
                val receiver = xi9(2.toByte())
                val filter = IntentFilter()
                filter.addAction("android.security.action.KEYCHAIN_CHANGED")
                filter.addAction("android.security.action.KEY_ACCESS_CHANGED")
                filter.addAction("android.security.action.TRUST_STORE_CHANGED")
                xz6.a.registerReceiver(receiver, filter, null, null, 0)
            }
            25 -> {
                // Read-write lock, key-to-counter map and dropped-event count, in the order
                // countEvent casts them.
                primary = ReentrantReadWriteLock(false)
                secondary = HashMap<Any?, Any?>()
                tertiary = AtomicInteger()
                ArrayList<Any?>()
            }
            else -> {
                // Layout for setThreadLocalValue and getThreadLocalValue: an AtomicReference to
                // the thread-id map, starting at ty4.h, and a plain object that writers lock on.
                primary = AtomicReference(ty4.h)
                secondary = Any()
            }
        }
    }

    /**
     * The layouts read by onComplete, zza_2, removeListener and the two RSA key builders can only
     * come from this constructor, which stores the values as given.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Byte) {
        type = kind
        primary = first
        secondary = second
        tertiary = third
    }

    /**
     * tertiary starts null, so hideLoading returns early until a panel view is assigned to it.
     */
    constructor(activity: Activity) {
        type = 27
        tertiary = null
        primary = activity
        secondary = activity.getSystemService("window") as WindowManager?
    }

    /**
     * Inputs for shouldShowReviewPrompt, in the slot order that method casts.
     */
    constructor(eligibility: ReviewEligibility, remoteSettings: RemoteSettings, settings: AppSettings) {
        type = 9
        primary = eligibility
        secondary = remoteSettings
        tertiary = settings
    }

    constructor(b: ev6, c: AppSettings, d: hm1?) {
        type = 20
        primary = b
        secondary = c
        tertiary = d
    }

    constructor(b: g96, c: zu, d: hm1?) {
        type = 0
        primary = b
        secondary = c
        tertiary = d
    }

    /**
     * For showNotification: primary supplies the fallback channel name and tertiary the context
     * the tap intent is built from.
     */
    constructor(context: Context?, poster: NotificationPoster, target: PushContext) {
        type = 7
        primary = context
        secondary = poster
        tertiary = target
    }

    constructor(b: lw6, c: dv, d: hm1?) {
        type = 3
        primary = b
        secondary = c
        tertiary = d
    }

    constructor(kind: Byte, flag: Boolean) {
        type = kind
    }

    /**
     * Layout for track, endTracks and h: wraps another output and keeps per-id wrappers in the
     * SparseArray.
     */
    constructor(output: zt2?, parserFactory: mz7?) {
        type = 12
        primary = output
        secondary = parserFactory
        tertiary = SparseArray<Any?>()
    }

    /**
     * loadTopicQueue fills the deque from preferences after construction; until then it is empty.
     */
    constructor(preferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?) {
        type = 8
        secondary = ArrayDeque<String>()
        primary = preferences
        tertiary = executor
    }

    /**
     * Used by the attribute getters and recycleAttributes. tertiary stays null until loadFont
     * creates a TypedValue there.
     */
    constructor(context: Context?, attributes: TypedArray?) {
        type = 14
        primary = context
        secondary = attributes
    }

    constructor(manager: ConnectivityManager, callbacks: f28?) {
        type = 1
        primary = manager
        secondary = callbacks
        // The callback gets this holder and is kept in tertiary, so shutdown can unregister the
        // same object. Registration happens right here, so every instance from this constructor
        // needs a matching shutdown.
        val callback = sj6(this, 0.toByte())
        tertiary = callback
        manager.registerNetworkCallback(NetworkRequest.Builder().addCapability(12).build(), callback)
    }

    constructor(context: Context?, locationManager: LocationManager?) {
        type = 17
        tertiary = nz7()
        primary = context
        secondary = locationManager
    }

    constructor(app: vx2?, messaging: FirebaseMessaging?, installations: ey2?) {
        type = 15
        // The slot order differs from the parameter order: installations go to primary, the app to
        // secondary (read by sendTopicRequest) and messaging to tertiary.
        primary = installations
        secondary = app
        tertiary = messaging
    }

    constructor(owner: hm7?) {
        type = 10
        primary = owner
        // Layout for clearReference and replaceJob: primary feeds the dm7 passed to the old job,
        // secondary is the mutex, and tertiary, initially null, is the current job.
        secondary = md5()
    }

    constructor(code: Int, text: String?, items: ArrayList<*>?, payload: ByteArray?) {
        type = 16
        primary = text
        // A null list becomes the shared empty list and any other list is wrapped read-only, so
        // secondary can never be modified through this holder.
        secondary = if (items == null) Collections.EMPTY_LIST else Collections.unmodifiableList(items)
        tertiary = payload
    }

    constructor(source: nj4) {
        type = 2
        // Pool layout for drainQueue: a zv built from source, a zc7 built from source.d(), and an
        // md5 guarding the pool.
        primary = zv(source)
        val permits = source.d()
        secondary = zc7(permits)
        tertiary = md5()
    }

    constructor(state: im8, parent: TaggedHolder?) {
        type = 18
        primary = state
        secondary = parent
        // tertiary keeps state.a as read at construction; hasChanged compares the current value
        // against it by identity.
        tertiary = state.a
    }

    constructor(window: Window, keyboard: hm7?) {
        type = 21
        // The bar methods use the Window in tertiary whenever it is non-null. With this
        // constructor it always is, so their controller branch runs only if tertiary is set to
        // null later.
        primary = window.insetsController
        secondary = keyboard
        tertiary = window
    }

    /**
     * Clears only the given bits and leaves the rest. For example, flags 16 on visibility 0x2010
     * gives 0x2000.
     */
    fun clearSystemUiFlags(flags: Int) {
        val decorView = (tertiary as Window).decorView
        decorView.systemUiVisibility = flags.inv() and decorView.systemUiVisibility
    }

    /**
     * Passes straight through to the wrapped output, as endTracks does.
     */
    override fun h(w: w97) {
        (primary as zt2).h(w)
    }

    override fun onComplete(task: Task<Any?>) {
        val rpc = primary as Rpc
        val key = secondary as String?
        val timeout = tertiary as ScheduledFuture<*>
        // The pending entry is removed under the map's own monitor before the timeout is
        // cancelled. cancel(false) does not interrupt a timeout task that is already running.
        val pending = rpc.a
        synchronized(pending) { pending.remove(key) }
        timeout.cancel(false)
    }

    /**
     * Masks uiMode with 0x30 and compares with 32. For example, uiMode 0x21 masks to 0x20 and
     * returns true, while 0x11 masks to 0x10 and returns false.
     */
    fun isDarkMode(): Boolean {
        return ((primary as Activity).resources.configuration.uiMode and 0x30) == 32
    }

    /**
     * Checks every network, not just the default one. Returns on the first match with capability
     * 12, and returns false when there are no networks.
     */
    override fun b(): Boolean {
        val connectivityManager = primary as ConnectivityManager
        for (network in connectivityManager.allNetworks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                return true
            }
        }
        return false
    }

    /**
     * Clears tertiary only when it still holds this exact job, so a job that replaceJob already
     * replaced cannot wipe out its successor. It uses the same b/f bracket as replaceJob, with f
     * in finally.
     */
    suspend fun clearReference(job: h34) {
        val mutex = secondary as md5
        mutex.b()
        try {
            if (job === tertiary) {
                tertiary = null
            }
        } finally {
            mutex.f(null)
        }
    }

    /** Borrows an item from the pool for the duration of [block] and puts it back afterwards. */
    suspend fun drainQueue(block: suspend (Any?) -> Any?): Any? {
        // The mutex is held only around removeFirst and addLast, never while block runs, so other
        // callers can take and return items in the meantime.
        val pool = primary as zv
        val mutex = tertiary as md5
        val semaphore = secondary as zc7
        // semaphore.a() comes before any pool access, and its release is in the outermost finally,
        // so it is given back on every exit, including when block throws.
        semaphore.a()
        try {
            mutex.b()
            val item = try {
                pool.removeFirst()
            } finally {
                mutex.f(null)
            }
            // The borrowed item goes back to the end of the pool even when block throws.
            try {
                return block(item)
            } finally {
                mutex.b()
                try {
                    pool.addLast(item)
                } finally {
                    mutex.f(null)
                }
            }
        } finally {
            (semaphore as yc7).d()
        }
    }

    /**
     * Checks run in order: missing parameters or modulus log and return null, then a bit-length
     * mismatch throws. For example, a 2048-bit modulus against parameters.a of 3072 throws. Then
     * an ID must be present exactly when parameters.a() says it is required, otherwise it logs and
     * returns null.
     */
    @Throws(GeneralSecurityException::class)
    fun buildRsaPssKey(): f27? {
        if (primary as x17? == null) {
            r69.v("Cannot build without parameters")
            return null
        }
        val modulus = secondary as BigInteger?
        if (modulus == null) {
            r69.v("Cannot build without modulus")
            return null
        }
        val bitLength = modulus.bitLength()
        val parameters = primary as x17
        val requiredSize = parameters.a
        if (bitLength != requiredSize) {
            throw GeneralSecurityException(
                "Got modulus size $bitLength, but parameters requires modulus size $requiredSize"
            )
        }
        if (parameters.a() && tertiary as Int? == null) {
            r69.v("Cannot create key without ID requirement with parameters with ID requirement")
            return null
        }
        if (!(primary as x17).a() && tertiary as Int? != null) {
            r69.v("Cannot create key with ID requirement with parameters without ID requirement")
            return null
        }
        // The variant picks the output prefix: w17.e gives the fixed vr5.a, w17.d and w17.c use
        // vr5.a(id), w17.b uses vr5.b(id), and any other variant is reported through ai6.n and
        // returns null.
        val variant = (primary as x17).c
        val outputPrefix: bm0
        if (variant === w17.e) {
            outputPrefix = vr5.a
        } else if (variant !== w17.d && variant !== w17.c) {
            if (variant !== w17.b) {
                ai6.n((primary as x17).c, "Unknown RsaSsaPssParameters.Variant: ")
                return null
            }
            outputPrefix = vr5.b(tertiary as Int?)
        } else {
            outputPrefix = vr5.a(tertiary as Int?)
        }
        return f27(primary as x17, secondary as BigInteger, outputPrefix, tertiary as Int?)
    }

    /**
     * Same order of checks and the same prefix selection as buildRsaPssKey, applied to e17
     * parameters and d17 variants.
     */
    @Throws(GeneralSecurityException::class)
    fun buildRsaKey(): m17? {
        if (primary as e17? == null) {
            r69.v("Cannot build without parameters")
            return null
        }
        val modulus = secondary as BigInteger?
        if (modulus == null) {
            r69.v("Cannot build without modulus")
            return null
        }
        val bitLength = modulus.bitLength()
        val parameters = primary as e17
        val requiredSize = parameters.a
        if (bitLength != requiredSize) {
            throw GeneralSecurityException(
                "Got modulus size $bitLength, but parameters requires modulus size $requiredSize"
            )
        }
        if (parameters.a() && tertiary as Int? == null) {
            r69.v("Cannot create key without ID requirement with parameters with ID requirement")
            return null
        }
        if (!(primary as e17).a() && tertiary as Int? != null) {
            r69.v("Cannot create key with ID requirement with parameters without ID requirement")
            return null
        }
        val variant = (primary as e17).c
        val outputPrefix: bm0
        if (variant === d17.e) {
            outputPrefix = vr5.a
        } else if (variant !== d17.d && variant !== d17.c) {
            if (variant !== d17.b) {
                ai6.n((primary as e17).c, "Unknown RsaSsaPkcs1Parameters.Variant: ")
                return null
            }
            outputPrefix = vr5.b(tertiary as Int?)
        } else {
            outputPrefix = vr5.a(tertiary as Int?)
        }
        return m17(primary as e17, secondary as BigInteger, outputPrefix, tertiary as Int?)
    }

    /**
     * isEligible is always evaluated first. The result is true only when the remote flag is on,
     * should_ask_feeling is still true (absent counts as true), a feeling time is stored and at
     * least 604800000 ms (seven days) have passed since then, and no in-app-review shown time is
     * stored.
     */
    suspend fun shouldShowReviewPrompt(): Boolean {
        val settings = tertiary as AppSettings
        val eligible = (primary as ReviewEligibility).isEligible()
        var show = true
        if (eligible && (secondary as RemoteSettings).config.a("show_in_app_review")) {
            val store = settings.store
            if (store.getBoolean("should_ask_feeling", true)) {
                val askedTime = store.preferences().getLong("asked_feeling_time", -1L)
                // -1 is the marker for an absent long, so a stored value of -1 is treated the same
                // as no value.
                val askedFeelingTime: Long? = if (askedTime == -1L) null else askedTime
                if (askedFeelingTime != null && Date().time - askedFeelingTime >= 604800000L) {
                    val shownTime = store.preferences().getLong("in_app_review_shown_time", -1L)
                    if ((if (shownTime != -1L) shownTime else null) != null) {
                        show = false
                    }
                } else {
                    show = false
                }
            } else {
                show = false
            }
        } else {
            show = false
        }
        return show
    }

    /**
     * Unregisters the callback the type-1 constructor registered. Call it once per instance.
     */
    override fun shutdown() {
        (primary as ConnectivityManager).unregisterNetworkCallback(tertiary as sj6)
    }

    /**
     * A null token or installation ID, or a null project ID, is reported through ad3.j before any
     * network access. The topic is URI-encoded, and the operation is appended after a colon as a
     * custom method on the subscription resource.
     */
    @Throws(IOException::class)
    fun sendTopicRequest(topic: String?, authToken: String?, installationId: String?, operation: String?) {
        val app = secondary as vx2
        if (authToken != null && installationId != null) {
            app.a()
            val options = app.c
            val projectId = options.h
            app.a()
            val apiKey = options.a
            if (projectId != null) {
                val url = URL(
                    "https://fcmregistrations.googleapis.com/v1/projects/" + projectId + "/registrations/" +
                        installationId + "/topicSubscriptions/" + Uri.encode(topic) + ":" + operation
                )
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Topic " + operation + " for: " + topic + " with url: " + url)
                }
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.setRequestProperty("x-goog-api-key", apiKey)
                connection.setRequestProperty("x-goog-firebase-installations-auth", authToken)
                // With doOutput false the POST carries no body. Reading responseCode is what
                // actually sends the request.
                connection.doOutput = false
                val responseCode: Int
                val responseMessage: String?
                try {
                    responseCode = connection.responseCode
                    responseMessage = connection.responseMessage
                } catch (e: IOException) {
                    throw IOException("SERVICE_NOT_AVAILABLE", e)
                } finally {
                    try {
                        connection.inputStream?.close()
                    } catch (e: IOException) {
                        // closing is best effort
                    }
                    try {
                        connection.errorStream?.close()
                    } catch (e: IOException) {
                        // closing is best effort
                    }
                    connection.disconnect()
                }
                // Any status from 200 to 299 counts as success.
                if (responseCode >= 200 && responseCode < 300) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Topic " + operation + " for: " + topic + " succeeded.")
                    }
                    return
                }
                // 403 and 404 go to ad3.j with the server message, other statuses below 500 throw
                // with the code, and 500 or above go to ad3.j as INTERNAL_SERVER_ERROR. For
                // example, 429 throws and 503 calls ad3.j.
                if (responseCode != 404 && responseCode != 403) {
                    if (responseCode < 500) {
                        throw IOException("Topic " + operation + " failed with status: " + responseCode)
                    }
                    ad3.j("INTERNAL_SERVER_ERROR")
                    return
                }
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Topic " + operation + " failed: " + responseMessage)
                }
                ad3.j("Topic " + operation + " failed: " + responseMessage)
                return
            }
            ad3.j("Project ID or API Key is missing")
            return
        }
        ad3.j("FIS auth token or FIS ID is empty")
    }

    /**
     * After recycle the TypedArray must not be read, so call this only after the last getter.
     */
    fun recycleAttributes() {
        (secondary as TypedArray).recycle()
    }

    /**
     * Only trackType 3 is wrapped and cached. The first call for an id requests the underlying
     * track and wraps it in a qz7 with the parser factory, and later calls for that id return the
     * cached wrapper. Other types pass through uncached every time.
     */
    override fun track(id: Int, trackType: Int): ef8 {
        val tracks = tertiary as SparseArray<qz7>
        val output = primary as zt2
        if (trackType != 3) {
            return output.track(id, trackType)
        }
        val existing = tracks.get(id)
        if (existing != null) {
            return existing
        }
        val created = qz7(output.track(id, trackType), secondary as mz7)
        tracks.put(id, created)
        return created
    }

    /**
     * The thread whose id equals pb8.a writes tertiary directly without locking. Other threads
     * lock the secondary monitor: an existing index means the value is overwritten in place,
     * otherwise map.b's result becomes the new map in the reference.
     */
    fun setThreadLocalValue(value: Any?) {
        val threadId = o67.q()
        if (threadId == pb8.a) {
            tertiary = value
            return
        }
        synchronized(secondary!!) {
            val reference = primary as AtomicReference<Any?>
            val map = reference.get() as lb8
            val index = map.a(threadId)
            if (index >= 0) {
                map.c[index] = value
                return
            }
            reference.set(map.b(threadId, value))
        }
    }

    /**
     * Reads the reference once without the monitor, so it sees the map either before or after a
     * writer swaps it. Returns null when this thread has no entry.
     */
    fun getThreadLocalValue(): Any? {
        val threadId = o67.q()
        if (threadId == pb8.a) {
            return tertiary
        }
        val map = (primary as AtomicReference<*>).get() as lb8
        val index = map.a(threadId)
        if (index >= 0) {
            return map.c[index]
        }
        return null
    }

    /**
     * Removes the tertiary listener from the key's list and writes the list back through n only
     * when entries remain. A null list does nothing.
     */
    fun removeListener() {
        val registry = primary as oc5
        val key = secondary as String?
        val listeners = registry.l(key) as MutableList<Any?>?
        listeners?.remove(tertiary as b93?)
        if (listeners != null && !listeners.isEmpty()) {
            registry.n(key, listeners)
        }
    }

    /**
     * With a Window, sets or clears bit 0x10 in the decor view's legacy visibility;
     * clearSystemUiFlags(16) is the same bit. Without a Window, the controller sets or clears
     * appearance mask 16.
     */
    fun setLightNavigationBar(light: Boolean) {
        val window = tertiary as Window?
        if (window != null) {
            if (light) {
                val decorView = window.decorView
                decorView.systemUiVisibility = decorView.systemUiVisibility or 0x10
                return
            }
            clearSystemUiFlags(16)
            return
        }
        val windowInsetsController = primary as WindowInsetsController
        if (light) {
            windowInsetsController.setSystemBarsAppearance(16, 16)
            return
        }
        windowInsetsController.setSystemBarsAppearance(0, 16)
    }

    /**
     * The Window path uses bit 0x2000, which equals the 8192 passed to clearSystemUiFlags. The
     * controller path uses mask 8 instead.
     */
    fun setLightStatusBar(light: Boolean) {
        val window = tertiary as Window?
        if (window != null) {
            if (light) {
                val decorView = window.decorView
                decorView.systemUiVisibility = decorView.systemUiVisibility or 0x2000
                return
            }
            clearSystemUiFlags(8192)
            return
        }
        val windowInsetsController = primary as WindowInsetsController
        if (light) {
            windowInsetsController.setSystemBarsAppearance(8, 8)
            return
        }
        windowInsetsController.setSystemBarsAppearance(0, 8)
    }

    /**
     * message.f and message.e are built lazily and cached on the message. The notification is
     * built from data only when w55.s accepts it. When no notification results, the only thing
     * done is reporting through uc.p.
     */
    fun showNotification(message: rr6) {
        val data = message.d
        if (message.f == null && w55.s(data)) {
            message.f = se7(w55(data))
        }
        val notification = message.f
        if (notification != null) {
            val poster = secondary as NotificationPoster
            val title = notification.b as String?
            val body = notification.c as String?
            val target = tertiary as PushContext
            val extras = Bundle()
            if (message.e == null) {
                val map = gw<String, String>(0)
                // Keeps only String values, and skips keys starting with google. or gcm. as well
                // as from, message_type and collapse_key.
                for (key in data.keySet()) {
                    val value = data.get(key)
                    if (value is String) {
                        if (!key.startsWith("google.") && !key.startsWith("gcm.") && key != "from" &&
                            key != "message_type" && key != "collapse_key"
                        ) {
                            map.put(key, value)
                        }
                    }
                }
                message.e = map
            }
            // Iterates a copy of message.e, so the extras come from a snapshot of the map.
            for (entry in HashMap(message.e).entries) {
                extras.putString(entry.key as String?, entry.value as String?)
            }
            val context = target.context
            // The tap intent opens MainActivity with the filtered data as extras. The request code
            // is always 1 for every notification posted here.
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtras(extras)
            intent.flags = 335544320
            val pendingIntent = PendingIntent.getActivity(context, 1, intent, 201326592)
            // When the notification names no channel, the package name of the context in primary
            // is used. A missing priority becomes 2.
            var channel = notification.d as String?
            if (channel == null) {
                channel = (primary as Context).packageName
            }
            val priority = notification.e as Int?
            NotificationPoster.post(
                poster,
                1,
                title,
                null,
                null,
                pendingIntent,
                channel,
                body,
                null,
                priority ?: 2,
                null,
                1026610
            )
            return
        }
        uc.p("RemoteMessage notification is null.")
    }

    /**
     * Tries the resource id through g7.w first. It falls back to the TypedArray's own lookup when
     * there is no value, the id is 0, or g7.w returns null.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val typedArray = secondary as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = g7.w(resourceId, primary as Context)
                if (list != null) {
                    return list
                }
            }
        }
        return typedArray.getColorStateList(index)
    }

    /**
     * Unlike getColorStateList, a non-zero id returns pc9.A's result as is, with no TypedArray
     * fallback.
     */
    fun getDrawable(index: Int): Drawable? {
        val typedArray = secondary as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                return pc9.A(resourceId, primary as Context)
            }
        }
        return typedArray.getDrawable(index)
    }

    /**
     * Returns null instead of falling back when there is no resource id. The lookup runs while
     * holding the monitor of the ct.a() instance.
     */
    fun getCachedDrawable(index: Int): Drawable? {
        if ((secondary as TypedArray).hasValue(index)) {
            val resourceId = (secondary as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = ct.a()
                val context = primary as Context
                val drawable: Drawable?
                synchronized(manager) {
                    drawable = manager.a.e(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * The TypedValue in tertiary is created on the first call and reused afterwards. A zero
     * resource id or a restricted context returns null; otherwise st6.a's result is returned.
     */
    fun loadFont(index: Int, style: Int, callback: au?): Typeface? {
        val resourceId = (secondary as TypedArray).getResourceId(index, 0)
        if (resourceId != 0) {
            var value = tertiary as TypedValue?
            if (value == null) {
                value = TypedValue()
                tertiary = value
            }
            val context = primary as Context
            if (!context.isRestricted) {
                return st6.a(context, resourceId, value, style, callback, true)
            }
        }
        return null
    }

    override fun endTracks() {
        (primary as zt2).endTracks()
    }

    /**
     * Fast path: when the key already has a counter, counter.a runs under the shared read lock, so
     * several threads may call it on the same counter at once. A rejected value only increments
     * the dropped count.
     */
    fun countEvent(value: Int, key: String?) {
        val dropped = tertiary as AtomicInteger
        val lock = primary as ReentrantReadWriteLock
        val counters = secondary as HashMap<String?, jv9>
        lock.readLock().lock()
        try {
            val counter = counters[key]
            if (counter != null) {
                if (!counter.a(value)) {
                    dropped.incrementAndGet()
                }
                return
            }
        } finally {
            lock.readLock().unlock()
        }
        // Re-checks under the write lock, because another thread may have added the key between
        // the read unlock and this lock.
        lock.writeLock().lock()
        try {
            var counter = counters[key]
            if (counter == null) {
                // New keys are refused once 256 are tracked. For example, a 257th distinct key
                // only increments dropped and records nothing.
                if (counters.size >= 256) {
                    dropped.incrementAndGet()
                    return
                }
                counter = jv9()
                counters[key] = counter
            }
            if (!counter.a(value)) {
                dropped.incrementAndGet()
            }
        } finally {
            lock.writeLock().unlock()
        }
    }

    /**
     * Uses isOnline for the reported network in place of its queried capabilities, and the
     * capability-12 check for all others. For example, if the only online network reports false,
     * anyOnline stays false.
     */
    fun updateNetworkState(network: Network, isOnline: Boolean) {
        val manager = primary as ConnectivityManager
        var anyOnline = false
        for (candidate in manager.allNetworks) {
            val online: Boolean
            if (candidate == network) {
                online = isOnline
            } else {
                val networkCapabilities = manager.getNetworkCapabilities(candidate)
                online = networkCapabilities != null && networkCapabilities.hasCapability(12)
            }
            if (online) {
                anyOnline = true
                break
            }
        }
        // When callbacks.b holds a value, only callbacks.d is updated. Otherwise callbacks.a() is
        // called and anyOnline is not used.
        val callbacks = secondary as f28
        if (callbacks.b.get() != null) {
            callbacks.d = anyOnline
        } else {
            callbacks.a()
        }
    }

    /**
     * The Window path tags the decor view with key 356039078 and value 2, clears bit 2048 and sets
     * 0x1000. The controller path sets behavior 2 instead.
     */
    fun setTransientBarsBehavior() {
        val window = tertiary as Window?
        if (window != null) {
            window.decorView.setTag(356039078, 2)
            clearSystemUiFlags(2048)
            val decorView = window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility or 0x1000
            return
        }
        (primary as WindowInsetsController).setSystemBarsBehavior(2)
    }

    fun hideLoading() {
        Log.i("HsdpLoadingPanel", "try to hideLoading")
        // Logs and returns when no panel is held. runOnUiThread runs la3 at once when already on
        // the UI thread and posts it otherwise.
        val panel = tertiary as View? ?: return
        (primary as Activity).runOnUiThread(la3(this, panel, 14.toByte()))
    }

    /** Returns true if the observed value differs from the initial one here or in any parent. */
    fun hasChanged(): Boolean {
        // The comparison is by identity, so an equal but distinct object counts as changed.
        // Recursion walks the parents until one differs or the chain ends.
        if ((primary as ju7).value === tertiary) {
            val parent = secondary as TaggedHolder?
            if (parent == null || !parent.hasChanged()) {
                return false
            }
        }
        return true
    }

    /** Cancels and waits for the previously stored job, then stores [job] in its place. */
    suspend fun replaceJob(job: h34): Boolean {
        // Both calls on the previous job happen while the mutex is held, so clearReference and
        // competing replaceJob calls wait until the new job is stored. The result is always true.
        val mutex = secondary as md5
        mutex.b()
        try {
            val previous = tertiary as h34?
            previous?.isActive
            previous?.b(dm7(primary as hm7))
            if (previous != null) {
                previous.R()
            }
            tertiary = job
            return true
        } finally {
            mutex.f(null)
        }
    }

    /**
     * Type 28 delivers a read completion only if request.f moves atomically from 5 to 4, so a
     * second delivery or a request in another state is skipped. Any other type delivers a redirect
     * with no state check.
     */
    override fun zza_2() {
        when (type.toInt()) {
            28 -> {
                val callback = primary as n7a
                val request = callback.d
                if (request.f.compareAndSet(5, 4)) {
                    val buffer = tertiary as ByteBuffer?
                    val info = secondary as UrlResponseInfo?
                    callback.a.onReadCompleted(request, info, buffer)
                }
            }
            else -> {
                val callback = primary as n7a
                val request = callback.d
                val info = secondary as w8a?
                val location = tertiary as String?
                callback.a.onRedirectReceived(request, info, location)
            }
        }
    }

    companion object {
        @JvmField
        var defaultInstance: TaggedHolder? = null

        /**
         * Volatile so that double-checked locking publishes a fully constructed instance to
         * threads that skip the lock.
         */
        @Volatile
        @JvmField
        var trustStoreInstance: TaggedHolder? = null

        @JvmStatic
        fun getTrustStoreInstance(): TaggedHolder? {
            if (trustStoreInstance == null) {
                // The second null check inside the lock keeps two threads that both saw null from
                // each building an instance, which would register the trust-store receiver twice.
                synchronized(X509Util.sLock) {
                    if (trustStoreInstance == null) {
                        trustStoreInstance = TaggedHolder(23.toByte())
                    }
                }
            }
            return trustStoreInstance
        }

        /**
         * Waits up to 30 seconds. IOException and RuntimeException causes are rethrown unwrapped
         * and other causes are wrapped in IOException, while interruption and timeout both become
         * SERVICE_NOT_AVAILABLE.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun awaitTask(task: Task<Any?>): Any? {
            try {
                return Tasks.await(task, 30L, TimeUnit.SECONDS)
            } catch (e: ExecutionException) {
                val cause = e.cause
                if (cause is IOException) {
                    throw cause
                }
                if (cause is RuntimeException) {
                    throw cause
                }
                throw IOException(e)
            } catch (e: InterruptedException) {
                throw IOException("SERVICE_NOT_AVAILABLE", e)
            } catch (e: TimeoutException) {
                throw IOException("SERVICE_NOT_AVAILABLE", e)
            }
        }

        @JvmStatic
        fun loadTopicQueue(preferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?): TaggedHolder {
            val holder = TaggedHolder(preferences, executor)
            val queue = holder.secondary as ArrayDeque<String>
            // The clear and refill run under the deque's own monitor, so other code locking on the
            // queue never sees it half loaded.
            synchronized(queue) {
                queue.clear()
                val string = (holder.primary as SharedPreferences).getString("topic_operation_queue", "")
                // A stored value without any comma gives an empty queue, so even a single entry
                // must end with a comma. For example, "a,b," loads [a, b] but "a" loads nothing.
                if (TextUtils.isEmpty(string) || !string!!.contains(",")) {
                    return holder
                }
                val entries = string.split(",")
                if (entries.isEmpty()) {
                    Log.e(
                        "FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided"
                    )
                }
                // Empty pieces, such as the one after a trailing comma, are skipped.
                for (entry in entries) {
                    if (!TextUtils.isEmpty(entry)) {
                        queue.add(entry)
                    }
                }
            }
            return holder
        }

        /**
         * defStyleRes is passed as 0. The returned holder owns the TypedArray, so the caller must
         * finish with recycleAttributes.
         */
        @JvmStatic
        fun obtainStyledAttributes(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int
        ): TaggedHolder {
            return TaggedHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }
    }
}
