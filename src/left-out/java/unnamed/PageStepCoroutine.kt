/*
 * Moves a Pager as a two-argument suspend lambda whose label picks the action: 0 animates to the
 * previous page, 1 to the next page, and any other value runs PagerScrolling.scroll with a
 * PageStepBlock. create copies the pager and label into a new instance for each run, and invoke
 * starts that instance with Unit. Each branch uses continuationStarted the same way. The first
 * call starts the move, and a resume after suspension only rethrows a failure and returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class PageStepCoroutine(val pager: Pager, continuation: Continuation<*>?, val label: Byte) :
    SuspendLambda2(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * False until a branch starts its move; a later invokeSuspend with it true is a resume.
     */
    var continuationStarted = false

    override fun create(obj: Any?, continuation: Continuation<*>?): Continuation<*> {
        // Labels other than 0 and 1 are stored as 2, which still reaches the same else branch in
        // invokeSuspend.
        return when (label.toInt()) {
            0 -> PageStepCoroutine(pager, continuation, 0)
            1 -> PageStepCoroutine(pager, continuation, 1)
            else -> PageStepCoroutine(pager, continuation, 2)
        }
    }

    override fun invoke(coroutineScope: Any?, continuation: Any?): Any? {
        return (create(coroutineScope as CoroutineScope?, continuation as Continuation<*>?) as PageStepCoroutine)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val suspendedMarker = COROUTINE_SUSPENDED
        var typeCastStatus: Any? = null
        when (label.toInt()) {

            // Step back one page.
            0 -> {
                if (continuationStarted) {
                    if (!continuationStarted) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(obj)
                } else {
                    CoroutineUtils.throwOnFailure(obj)
                    continuationStarted = true
                    val defaults = PageStepDefaults.DEFAULT

                    // The bound check short-circuits. On page 0 the target would be -1, so no
                    // animation starts and the result is Unit. From page 3 the pager animates to
                    // page 2, and any result other than the suspension marker is normalized to
                    // Unit.
                    if ((pager.currentPage() - 1 < 0) || (PagerScrolling.animateToPage(
                            pager,
                            pager.currentPage() - 1,
                            null,
                            this,
                            6
                        ).also {
                            typeCastStatus = it
                        }
                                != suspendedMarker)
                    ) {
                        typeCastStatus = Unit
                    }

                    // Only a suspended animation leaves the marker here, and returning it hands
                    // control back until the pager resumes this continuation.
                    if (typeCastStatus == suspendedMarker) {
                        return suspendedMarker
                    }
                }
                return Unit
            }

            // Step forward one page.
            1 -> {
                if (continuationStarted) {
                    if (!continuationStarted) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(obj)
                } else {
                    CoroutineUtils.throwOnFailure(obj)
                    continuationStarted = true
                    val defaults = PageStepDefaults.DEFAULT
                    // With 5 pages, page 4 would target page 5, which is out of range, so nothing
                    // runs; from page 2 it animates to page 3.
                    if ((pager.currentPage() + 1 >= pager.pageCount()) || (PagerScrolling.animateToPage(
                            pager,
                            pager.currentPage() + 1,
                            null,
                            this,
                            6
                        ).also { typeCastStatus = it }
                                != suspendedMarker)
                    ) {
                        typeCastStatus = Unit
                    }
                    if (typeCastStatus == suspendedMarker) {
                        return suspendedMarker
                    }
                }
                return Unit
            }

            // Run a scroll with default priority.
            else -> {
                if (continuationStarted) {
                    if (!continuationStarted) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(obj)
                } else {
                    CoroutineUtils.throwOnFailure(obj)
                    continuationStarted = true
                    val tn = PageStepBlock(
                        2,
                        null,
                        3
                    )
                    // Runs the block at ScrollPriority.Default with this continuation as the one
                    // to resume; a result that is not suspended becomes Unit.
                    typeCastStatus = PagerScrolling.scroll(pager, ScrollPriority.Default, tn, this)
                    if (typeCastStatus != suspendedMarker) {
                        typeCastStatus = Unit
                    }
                    if (typeCastStatus == suspendedMarker) {
                        return suspendedMarker
                    }
                }
                return Unit
            }
        }
    }
}
