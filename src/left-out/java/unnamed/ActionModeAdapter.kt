/*
 * A holder of four untyped state slots whose meaning depends on the constructor used and the
 * methods called afterwards. As an action-mode callback it forwards to a platform
 * ActionMode.Callback in the first slot, with the Context in the second, and caches mode wrappers
 * in the third slot and menu wrappers in the fourth. As an animation spec it hands each vector
 * component to the per-index animations in the first slot and reuses result vectors it creates
 * lazily in the other slots. Other methods store an incoming notification in repositories, look up
 * or create a model under a lock, or apply a consent response to stored preferences; each casts
 * the slots to the types it needs, so an instance only works for the methods that match how it was
 * built.
 */
package unnamed

import android.content.Context
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import com.elsavik.peepreader.line.R
import com.google.android.gms.internal.consent_sdk.zzao
import com.google.android.gms.internal.consent_sdk.zzaq
import com.google.android.gms.internal.consent_sdk.zzbs
import com.google.android.gms.internal.consent_sdk.zzc
import com.google.android.gms.internal.consent_sdk.zzcm
import com.google.android.gms.internal.consent_sdk.zzcn
import com.google.android.gms.internal.consent_sdk.zzcr
import com.google.android.gms.internal.consent_sdk.zzd
import com.google.android.gms.internal.consent_sdk.zze
import com.google.android.gms.internal.consent_sdk.zzg

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import kotlin.reflect.KClass

public class ActionModeAdapter : ActionModeCallback, VectorAnimationSpec {

    /**
     * Holds the delegate callback, the notification Context, the model store, the consent executor
     * holder or the per-component animations, depending on use.
     */
    @JvmField
    var primaryState: Any? = null

    /**
     * Holds the Context for wrappers, the conversation repository, the model factory, the consent
     * target, or the value vector that getValueFromNanos creates on first call.
     */
    @JvmField
    var secondaryState: Any? = null

    /**
     * Holds the list of mode wrappers, the avatar store, the creation extras, the consent
     * preference store, or the cached velocity vector.
     */
    @JvmField
    var tertiaryState: Any? = null

    /**
     * Holds the menu wrapper map, the message repository, the lock for obtainViewModel, the
     * consent info holder, or the cached end-velocity vector.
     */
    @JvmField
    var quaternaryState: Any? = null

    /**
     * Variant 6 fills all four slots with empty compat collections; every other value gives four
     * empty HashMaps.
     */
    public constructor(variant: Byte) {

        when (variant.toInt()) {
            6 -> {
                primaryState = ArrayMapCompat(0)
                secondaryState = SparseArray<Any?>()
                tertiaryState = LongSparseArrayCompat(null)
                quaternaryState = ArrayMapCompat(0)
            }
            else -> {
                primaryState = HashMap<Any?, Any?>()
                secondaryState = HashMap<Any?, Any?>()
                tertiaryState = HashMap<Any?, Any?>()
                quaternaryState = HashMap<Any?, Any?>()
            }
        }
    }

    public constructor(store: ModelStore, factory: ModelFactory, extras: Extras) {

        primaryState = store
        secondaryState = factory
        tertiaryState = extras
        // The lock is created per instance, so obtainViewModel only serializes callers that share
        // this adapter.
        quaternaryState = SyncLock(21.toByte(), false)
    }

    public constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?) {

        primaryState = o
        secondaryState = o1
        tertiaryState = o2
        quaternaryState = o3
    }

    public constructor(maps: StateMaps) {

        // Each map is copied, so later changes to the given StateMaps don't show through this
        // instance.
        primaryState = HashMap(maps.first)
        secondaryState = HashMap(maps.second)
        tertiaryState = HashMap(maps.third)
        quaternaryState = HashMap(maps.fourth)
    }

    /**
     * Only the first slot is set; the animation methods allocate their result vectors in the other
     * slots on first use.
     */
    public constructor(animations: Animations) {

        primaryState = animations
    }

    public constructor(spec: FloatSpec) : this(SingleSpecAnimations(spec, 23.toByte()))

    /**
     * Leaves all four slots null; they must be set through the public fields before any method
     * that casts them is called.
     */
    public constructor()

    /**
     * Steps run in a fixed order: the notification is rejected before anything is stored, then the
     * avatar is saved, the conversation is upserted and the message is inserted last, each
     * repository task running in that repository's own context.
     */
    public suspend fun sendNotification(notification: NotificationPayload) {

        val conversations = secondaryState as ConversationRepository
        val context = primaryState as Context

        // Throwing here stops the method before the avatar, conversation or message is written.
        if (context.getString(R.string.has_new_message) == notification.message) {
            throw IgnoredNotificationException("Has new message")
        }

        val bitmap = notification.loadBitmap(context)
        val avatars = tertiaryState as AvatarStore
        avatars.save(notification.conversation, bitmap)

        val existing = conversations.find(notification.conversation) as ConversationRecord?
        val picture = notification.picture ?: existing?.picture
        // A new conversation starts enabled, while an existing one keeps its flag; its stored
        // picture is also kept when the notification brings none.
        val enabled = if (existing != null) existing.enabled else true
        val record = ConversationRecord(notification.conversation, notification.timestamp, notification.title, picture, null, enabled)

        CoroutineHelpers.withContext(conversations.context, RepositoryTask(1.toByte(), null, conversations, record))

        val messages = quaternaryState as MessageRepository
        val attachment = notification.attachment

        // Notifications with an attachment are stored as media messages, the rest as text messages.
        val entity: MessageEntity = if (attachment != null && attachment.length != 0) {
            // An empty attachment string counts as no attachment, so such a notification becomes a
            // text message.
            MediaMessage(null, notification.conversation, notification.timestamp, notification.title, notification.message, attachment)
        } else {
            TextMessage(null, notification.conversation, notification.timestamp, notification.title, notification.message)
        }

        CoroutineHelpers.withContext(messages.context, RepositoryTask(13.toByte(), null, messages, entity))
    }

    /**
     * Wrappers are matched by identity, so create, prepare, click and destroy for one compat mode
     * all hand the delegate the same wrapper object.
     */
    public fun wrapActionMode(mode: CompatActionMode): ActionModeWrapper {

        // Let's see if the action mode has already been wrapped. If so, we can reuse it.

        val wrappers = tertiaryState as ArrayList<ActionModeWrapper?>
        val size = wrappers.size

        for (i in 0 until size) {

            val wrapper = wrappers[i]

            if (wrapper != null && wrapper.wrappedMode === mode) return wrapper
        }

        // Not cached, so lets create it and add it to our list
        val wrapper = ActionModeWrapper(secondaryState as Context, mode)
        // This method only appends, so the list grows by one for each distinct mode it sees.
        wrappers.add(wrapper)

        return wrapper
    }

    override fun onActionItemClicked(mode: CompatActionMode, item: MenuItem): Boolean {

        // A new MenuItemWrapper is built on every click; only modes and menus are cached.
        return (primaryState as ActionMode.Callback).onActionItemClicked(
            wrapActionMode(mode), MenuItemWrapper(secondaryState as Context, item as CompatMenuItem)
        )
    }

    /**
     * The wrapper is still looked up here so the delegate receives the same object it got at
     * creation.
     */
    override fun onDestroyActionMode(mode: CompatActionMode) {

        (primaryState as ActionMode.Callback).onDestroyActionMode(wrapActionMode(mode))
    }

    override fun onCreateActionMode(mode: CompatActionMode, menu: CompatMenu): Boolean {

        val callback = primaryState as ActionMode.Callback
        val wrapper = wrapActionMode(mode)
        // The map is keyed by the compat menu, so create and prepare reuse one MenuWrapper for the
        // same menu.
        val menus = quaternaryState as SimpleMap
        var wrappedMenu = menus.get(menu) as Menu?

        if (wrappedMenu == null) {

            wrappedMenu = MenuWrapper(secondaryState as Context, menu)
            menus.put(menu, wrappedMenu)
        }

        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * The total is the longest component duration: components taking 100 and 250 ns give 250, and
     * a zero-size vector gives 0.
     */
    override fun getDurationNanos(initialValue: AnimVector, initialVelocity: AnimVector, targetValue: AnimVector): Long {

        val size = initialValue.size()
        var result = 0L

        for (i in 0 until size) {

            result = Math.max(result, (primaryState as Animations).get(i).getDurationNanos(initialValue.get(i), initialVelocity.get(i), targetValue.get(i)))
        }

        return result
    }

    override fun onPrepareActionMode(mode: CompatActionMode, menu: Menu): Boolean {

        val callback = primaryState as ActionMode.Callback
        val wrapper = wrapActionMode(mode)
        val menus = quaternaryState as SimpleMap
        var wrappedMenu = menus.get(menu) as Menu?

        if (wrappedMenu == null) {

            // The incoming menu must also be a compat menu for this cast; another menu type fails
            // here.
            wrappedMenu = MenuWrapper(secondaryState as Context, menu as CompatMenu)
            menus.put(menu, wrappedMenu)
        }

        return callback.onPrepareActionMode(wrapper, wrappedMenu)
    }

    /**
     * The whole lookup-or-create runs under the lock in the fourth slot, so two callers asking for
     * the same key get one model.
     */
    public fun obtainViewModel(modelClass: KClass<*>, key: String): StoredModel {

        var model: StoredModel?

        synchronized(quaternaryState as SyncLock) {

            // A missing model is null, fails the isInstance check and takes the create branch.
            model = (primaryState as ModelStore).models.get(key) as StoredModel?

            if (modelClass.isInstance(model)) {

                val factory = secondaryState as ModelFactory

                // A reused model is re-attached to the factory's state registry only when the
                // factory restores state and has a lifecycle.
                if (factory is StateRestoringFactory) {

                    val lifecycle = factory.lifecycle

                    if (lifecycle != null) {
                        ModelAttachments.attachHandle(model!!, factory.stateRegistry!!, lifecycle)
                    }
                }
            } else {

                // The key is added under MODEL_KEY to the extras passed to the factory.
                val extras = MutableExtras(tertiaryState as Extras)
                extras.map.put(ModelAttachments.MODEL_KEY, key)

                val factory = secondaryState as ModelFactory

                // Fall back to the older factory methods when the newer one is not implemented.
                model = try {
                    factory.create(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.java, extras)
                    } catch (e2: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }

                val store = primaryState as ModelStore
                // Any model already under the key, including one of another class, is replaced and
                // then cleared.
                val previous = store.models.put(key, model!!) as StoredModel?

                previous?.clear()
            }
        }

        return model!!
    }

    /**
     * The flag, stored info and commands are written as the response is read, so a status that
     * throws partway leaves the misconfigured flag already saved.
     */
    public fun applyConsentResponse(response: zzcn): ConsentUpdate {

        val store = tertiaryState as zzaq
        val infoHolder = quaternaryState as zzcr
        val responseStatus = response.g
        val misconfigured = responseStatus == 8

        // commit writes synchronously, so the flag is persisted even when the status check below
        // throws.
        store.b_3.edit().putBoolean("is_pub_misconfigured", misconfigured).commit()

        // Tracing the arms: a status of 2, 3 or 4 gives 3, 5 gives 2, 6 gives 1, and any other
        // status throws.
        val consentStatus = when (responseStatus - 1) {
            1, 2, 3 -> 3
            4 -> 2
            5 -> 1
            6 -> throw zzg(1, "Invalid response from server: " + response.c)
            7 -> throw zzg(3, "Publisher misconfiguration: " + response.c)
            else -> throw zzg(1, "Invalid response from server.")
        }

        val requirementStatus = response.h
        var requirement = 3

        // A requirement status of 2 keeps 3, a status of 3 gives 2, and any other value throws.
        if (requirementStatus - 1 != 1) {

            if (requirementStatus - 1 != 2) {
                throw zzg(1, "Invalid response from server.")
            }

            requirement = 2
        }

        val formId = response.a
        // No form is built when the response has no form id.
        val form = if (formId == null) null else zzbs(response.b, formId)

        infoHolder.a.set(response.f)

        // Copying into a HashSet drops duplicate entries before the set is stored.
        val storedInfo = HashSet<String>(response.d)
        store.b_3.edit().putStringSet("stored_info", storedInfo).commit()

        for (action in response.e as List<zzcm>) {

            // An action type of 1 is skipped, 2 and 3 become write and clear, and any other type
            // throws after earlier commands were already submitted.
            val command: String? = when (action.b - 1) {
                0 -> null
                1 -> "write"
                2 -> "clear"
                else -> throw RuntimeException(null, null)
            }

            if (command != null) {

                val executorHolder = primaryState as zze
                val targets = arrayOf<zzd>(secondaryState as zzao)
                val task = zzc(command, action.a, targets)

                // Each command is passed to the executor in the first slot with the second slot's
                // object as its only target.
                executorHolder.a.execute(task)
            }
        }

        return ConsentUpdate(8.toByte(), consentStatus, requirement, form)
    }

    /**
     * The vector is allocated from targetValue once and kept in the fourth slot, so repeated calls
     * return the same object overwritten in place; callers must copy it to keep an earlier result.
     */
    override fun getEndVelocity(initialValue: AnimVector, initialVelocity: AnimVector, targetValue: AnimVector): AnimVector {

        var vector = quaternaryState as AnimVector?

        if (vector == null) {

            vector = targetValue.newVector()
            quaternaryState = vector
        }

        // The component count is fixed by the cached vector, so it stays at the size from the
        // first call.
        val size = vector.size()
        var i = 0

        while (true) {

            vector = quaternaryState as AnimVector?

            if (i >= size) break

            vector!!.set((primaryState as Animations).get(i).getEndVelocity(initialValue.get(i), initialVelocity.get(i), targetValue.get(i)), i)
            i++
        }

        return vector!!
    }

    /**
     * The velocity vector is cached in the third slot and overwritten on every call, like the
     * end-velocity one.
     */
    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, initialVelocity: AnimVector, targetValue: AnimVector): AnimVector {

        var vector = tertiaryState as AnimVector?

        if (vector == null) {

            vector = targetValue.newVector()
            tertiaryState = vector
        }

        val size = vector.size()
        var i = 0

        while (true) {

            vector = tertiaryState as AnimVector?

            if (i >= size) break

            vector!!.set((primaryState as Animations).get(i).getVelocityFromNanos(playTimeNanos, initialValue.get(i), initialVelocity.get(i), targetValue.get(i)), i)
            i++
        }

        return vector!!
    }

    /**
     * The value vector is sized from initialValue on first use and reused from the second slot
     * afterwards.
     */
    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimVector, initialVelocity: AnimVector, targetValue: AnimVector): AnimVector {

        var vector = secondaryState as AnimVector?

        if (vector == null) {

            vector = initialValue.newVector()
            secondaryState = vector
        }

        val size = vector.size()
        var i = 0

        while (true) {

            vector = secondaryState as AnimVector?

            if (i >= size) break

            vector!!.set((primaryState as Animations).get(i).getValueFromNanos(playTimeNanos, initialValue.get(i), initialVelocity.get(i), targetValue.get(i)), i)
            i++
        }

        return vector!!
    }
}
