/*
 * Wraps one of ten single-step suspend actions as a one-argument coroutine, with caseId choosing
 * the action and its matching payload type. invoke always produces a fresh instance, directly for
 * caseId 7 to 9 and through create for 0 to 6, and starts it with ko8.a. On first entry
 * invokeSuspend sets resumed and runs the action with itself as continuation. A later entry on
 * that instance takes the resume branch, which returns either ko8.a or the resumed value depending
 * on the case.
 */
package unnamed

import android.content.SharedPreferences
import ads_mobile_sdk.d4
import ads_mobile_sdk.j10

class PreferenceMigrationCoroutine(
    val payload: Any?,
    completion: cl1<*>?,
    val caseId: Byte,
) : g18(1, completion), d93<Any?, Any?> {

    /**
     * Set before each action's call so that the resume after a suspension does not run the action
     * a second time.
     */
    var resumed = false

    override fun create(completion: cl1<*>?): cl1<*> = when (caseId.toInt()) {
        0 -> PreferenceMigrationCoroutine(payload as PendingAction, completion, 0)
        1 -> PreferenceMigrationCoroutine(payload as bk7, completion, 1)
        2 -> PreferenceMigrationCoroutine(payload as SuspendBlock, completion, 2)
        3 -> PreferenceMigrationCoroutine(payload as ObservedState, completion, 3)
        4 -> PreferenceMigrationCoroutine(payload as FrameCallback, completion, 4)
        5 -> PreferenceMigrationCoroutine(payload as d93<*, *>, completion, 5)
        6 -> PreferenceMigrationCoroutine(payload as PendingRequest, completion, 6)
        7 -> PreferenceMigrationCoroutine(payload as d4, completion, 7)
        8 -> PreferenceMigrationCoroutine(payload as LoaderImpl, completion, 8)
        else -> PreferenceMigrationCoroutine(payload as j10, completion, 9)
    }

    override fun invoke(arg: Any?): Any? = when (caseId.toInt()) {
        7 -> PreferenceMigrationCoroutine(payload as d4, arg as cl1<*>?, 7).invokeSuspend(ko8.a)
        8 -> PreferenceMigrationCoroutine(payload as LoaderImpl, arg as cl1<*>?, 8).invokeSuspend(ko8.a)
        in 0..6 -> (create(arg as cl1<*>?) as PreferenceMigrationCoroutine).invokeSuspend(ko8.a)
        else -> PreferenceMigrationCoroutine(payload as j10, arg as cl1<*>?, 9).invokeSuspend(ko8.a)
    }

    /**
     * Cases 0, 3 and 6 return ko8.a once finished and COROUTINE_SUSPENDED while waiting. The
     * others return their call's result directly, and that result may itself be
     * COROUTINE_SUSPENDED.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var unit: Any? = ko8.a
        val suspended = qm1.COROUTINE_SUSPENDED
        when (caseId.toInt()) {
            0 -> {
                if (resumed) {
                    sia.a0(result)
                } else {
                    sia.a0(result)
                    val action = payload as PendingAction
                    resumed = true
                    if (action.await(this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            1 -> {
                if (resumed) {
                    sia.a0(result)
                    return unit
                }
                sia.a0(result)
                val migration = payload as bk7
                resumed = true

                // With migration.f null every entry is cleared; otherwise only the listed keys are
                // removed.
                val editor = (migration.e.value as SharedPreferences).edit()
                val keys = migration.f
                if (keys == null) {
                    editor.clear()
                } else {
                    for (key in keys) {
                        editor.remove(key)
                    }
                }
                // commit writes synchronously and reports success, and that result decides between
                // cleanup and the error path.
                if (editor.commit()) {
                    // Drop the preferences file once nothing is left in it
                    if ((migration.e.value as SharedPreferences).all.isEmpty()) {
                        migration.c.deleteSharedPreferences(migration.d)
                    }
                    // After this clear the list is empty but not null, so a repeat run removes
                    // nothing instead of clearing every entry.
                    keys?.clear()
                    return unit
                }
                // On a failed commit the keys stay listed, the message is passed to ad3.j, and
                // null is returned.
                ad3.j("Unable to delete migrated keys from SharedPreferences.")
                return null
            }

            2 -> {
                if (resumed) {
                    sia.a0(result)
                    return result
                }
                sia.a0(result)
                val block = payload as SuspendBlock
                resumed = true
                return block.invoke(this)
            }

            3 -> {
                if (resumed) {
                    sia.a0(result)
                } else {
                    sia.a0(result)
                    val state = payload as ObservedState
                    resumed = true
                    // This case completes only when collection ends. A suspended collect makes it
                    // report COROUTINE_SUSPENDED.
                    val collected = s07.o(StateReader(state, 3)).collect(StateCollector(state, 9), this)
                    if (collected === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            4 -> {
                if (resumed) {
                    sia.a0(result)
                    return result
                }
                sia.a0(result)
                val callback = payload as FrameCallback
                resumed = true
                // Cases 4 and 5 differ only in payload type. Both hand their callback and this
                // continuation to the object that pc9.C obtains from the coroutine's context.
                return pc9.C(context).a(callback, this)
            }

            5 -> {
                if (resumed) {
                    sia.a0(result)
                    return result
                }
                sia.a0(result)
                val callback = payload as d93<*, *>
                resumed = true
                return pc9.C(context).a(callback, this)
            }

            6 -> {
                if (resumed) {
                    sia.a0(result)
                } else {
                    sia.a0(result)
                    val request = payload as PendingRequest
                    resumed = true
                    // The flag and the continuation are both set on the request before p() is
                    // consulted. If p() reports COROUTINE_SUSPENDED this case returns it, and it
                    // returns ko8.a on resume.
                    val continuation = zo0(1, rka.G(this))
                    continuation.r()
                    request.holder.flag.value = true
                    // Resumed later by whoever completes the request
                    request.continuation = continuation
                    if (continuation.p() === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            7 -> {
                if (resumed) {
                    sia.a0(result)
                    return result
                }
                sia.a0(result)
                val loader = (payload as d4).l
                resumed = true
                return loader.C(this)
            }

            8 -> {
                if (resumed) {
                    sia.a0(result)
                    return result
                }
                sia.a0(result)
                val loader: SuspendLoader = payload as LoaderImpl
                resumed = true
                return loader.load(this)
            }

            else -> {
                if (resumed) {
                    sia.a0(result)
                    return result
                }
                sia.a0(result)
                val task = payload as j10
                resumed = true
                // Passes task.c and a new SdkWorkBlock for the task to sia.e0, and returns its
                // result unchanged, COROUTINE_SUSPENDED included.
                return sia.e0(task.c, SdkWorkBlock(task, true, null, null), this)
            }
        }
    }
}
