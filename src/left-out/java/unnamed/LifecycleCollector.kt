/*
 * Runs as a two-argument suspend lambda that collects stateFlowSource, gated on lifecycleOwner's
 * lifecycle, into an ActionHolder built from the captured ad, user and UI values. invoke makes a
 * fresh copy through create and starts it with Unit, and invokeSuspend does the work in one pass.
 * The collecting flag is its only mutable state. The first entry sets up and starts collection,
 * while a later resume only rethrows a failed result or finishes with Unit.
 */
package unnamed

import android.app.Activity
import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class LifecycleCollector(
    val stateFlowSource: FlowCollector2,
    val lifecycleOwner: LifecycleOwner2,
    completion: Continuation<*>?,
    val repo: ActionList,
    val context: Context,
    val adUnitId: String,
    val actionState: ActionState,
    val requestParamsKey: String,
    val adLoader: AdLoader2,
    val consentState: String,
    val userId: String,
    val activityLauncher: ActivityLauncher,
    val scope: CoroutineScope,
    val placementId: String,
    val listener: TextEditor,
    val activity: Activity,
    val appId: String,
    val title: String,
    val subtitle: String,
    val body: String,
    val ctaText: String,
    val imageUrl: String,
    val iconUrl: String,
    val clickUrl: String,
    val impressionUrl: String,
    val locale: String,
    val country: String,

    ) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Stays false until collection starts; once it is true, invokeSuspend treats each call as a
     * resume.
     */
    var collecting: Boolean = false

    override fun create(
        value: Any?,
        completion: Continuation<*>?
    ): Continuation<*> {
        // A new instance per run keeps collecting false for that run; every captured value passes
        // through unchanged and only the completion differs.
        return LifecycleCollector(
            stateFlowSource,
            lifecycleOwner,
            completion,
            repo,
            context,
            adUnitId,
            actionState,
            requestParamsKey,
            adLoader,
            consentState,
            userId,
            activityLauncher,
            scope,
            placementId,
            listener,
            activity,
            appId,
            title,
            subtitle,
            body,
            ctaText,
            imageUrl,
            iconUrl,
            clickUrl,
            impressionUrl,
            locale,
            country
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope?, p2 as Continuation<*>?) as LifecycleCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (collecting) {
            if (!collecting) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, result holds the outcome of the suspended collect, so a failure there is
            // rethrown rather than ending with Unit.
            CoroutineUtils.throwOnFailure(result)
        } else {
            CoroutineUtils.throwOnFailure(result)

            // Collect only while the owner is at least STARTED.
            val lifecycle = lifecycleOwner.lifecycle
            val stateFlow2 = LifecycleFlows.collectWhen(
                stateFlowSource,
                lifecycle,
                LifecycleState.STARTED
            )
            // The holder gets every captured value except the flow source and the lifecycle owner,
            // and it serves as the collector.
            val holder = ActionHolder(repo
                                    , context
                                    , adUnitId
                                    , actionState
                                    , requestParamsKey
                                    , adLoader
                                    , consentState
                                    , userId
                                    , activityLauncher
                                    , scope
                                    , placementId
                                    , listener
                                    , activity
                                    , appId
                                    , title
                                    , subtitle
                                    , body
                                    , ctaText
                                    , imageUrl
                                    , iconUrl
                                    , clickUrl
                                    , impressionUrl
                                    , locale
                                    , country
                                    )
            // Set before collect so that if collect suspends, the later resume takes the first
            // branch instead of starting a second collection.
            collecting = true
            val actionKV = stateFlow2.collect(holder, this)
            // Any other value means collect already finished without suspending, so the run falls
            // through to Unit.
            if (actionKV == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
