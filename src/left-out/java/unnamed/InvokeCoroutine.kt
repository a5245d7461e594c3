/*
 * Runs one of three suspend actions on a PipelineStage, chosen by caseId, in the
 * create/invoke/invokeSuspend shape of a Kotlin suspend lambda. invoke builds a fresh instance
 * through create and starts it with ko8.a. invokeSuspend then either starts the action or, when
 * resumed is already set, handles the value that the action resumes with.
 */
package unnamed

class InvokeCoroutine(
    val source: PipelineStage,
    completion: cl1<*>?,
    val caseId: Byte,
) : g18(2, completion), r93<Any?, Any?, Any?> {

    var resumed = false

    /**
     * Always yields caseId 2.
     */
    constructor(source: PipelineStage, argument: StageArgument?, completion: cl1<*>?) :
        this(source, completion, 2)

    override fun create(value: Any?, completion: cl1<*>?): cl1<*> = when (caseId.toInt()) {
        0 -> InvokeCoroutine(source, completion, 0)
        1 -> InvokeCoroutine(source, completion, 1)
        2 -> InvokeCoroutine(source, null, completion)
        else -> InvokeCoroutine(source, completion, 3)
    }

    override fun invoke(first: Any?, second: Any?): Any? = when (caseId.toInt()) {
        0 -> (create(first as Boolean, second as cl1<*>?) as InvokeCoroutine).invokeSuspend(ko8.a)
        1 -> (create(first as StageEvent, second as cl1<*>?) as InvokeCoroutine).invokeSuspend(ko8.a)
        2 -> (create(first as pm1, second as cl1<*>?) as InvokeCoroutine).invokeSuspend(ko8.a)
        else -> (create(first as Boolean, second as cl1<*>?) as InvokeCoroutine).invokeSuspend(ko8.a)
    }

    /**
     * resumed is set before each call. If the call suspends and later resumes this same object,
     * the next entry then takes the resume branch instead of starting the action again. Case 1
     * returns ko8.a once refresh completes. Case 2 and all remaining caseIds, 0 and 3 included,
     * return whatever their call returns or resumes with.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = qm1.COROUTINE_SUSPENDED
        when (caseId.toInt()) {
            1 -> {
                if (resumed) {
                    sia.a0(result)
                } else {
                    sia.a0(result)
                    resumed = true
                    if (source.refresh(this) === suspended) {
                        return suspended
                    }
                }
                return ko8.a
            }

            2 -> {
                if (resumed) {
                    sia.a0(result)
                    return result
                }
                sia.a0(result)
                val block = StageBlock(source, null, 0)
                resumed = true
                return xw9.D(block, this)
            }

            else -> {
                if (resumed) {
                    sia.a0(result)
                    return result
                }
                sia.a0(result)
                val runner = source.runner()
                resumed = true
                return runner.run(this)
            }
        }
    }
}
