/*
 * Runs one of two suspend bodies chosen by `kind`, and both bodies use the owner's flow operator.
 * Kind 0 keeps a value given at construction and passes it with `block` to the owner's transform.
 * Kind 1 receives its scope as the `value` argument of create and collects the owner's upstream
 * through a ForwardingCollector. In both kinds, `invoked` splits the first run, which starts the
 * work, from a resumed run, which only rethrows a failure. Either run returns Unit unless the work
 * suspends.
 */
package unnamed

class FlowCollectContinuation3 : SuspendLambda2, SuspendFunction2 {
    var invoked = false
    /**
     * Set only by the constructors: 0 for the value-carrying one, 1 for the other.
     */
    val kind: Byte
    val owner: TransformingFlowOperator
    val block: ValueCollector
    var obj: Any?

    constructor(
        owner: TransformingFlowOperator,
        block: ValueCollector,
        value: Any?,
        completion: CoroutineContinuation
    ) : super(2, completion) {
        kind = 0
        this.owner = owner
        this.block = block
        obj = value
    }

    constructor(
        owner: TransformingFlowOperator,
        block: ValueCollector,
        completion: CoroutineContinuation
    ) : super(2, completion) {
        kind = 1
        this.owner = owner
        this.block = block
        obj = null
    }

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        when (kind.toInt()) {
            // Kind 0 reuses its own stored value and ignores the `value` argument.
            0 -> return FlowCollectContinuation3(owner, block, obj, completion)
            else -> {
                val continuation = FlowCollectContinuation3(owner, block, completion)
                // Kind 1 keeps the `value` argument, which invokeSuspend later reads as a nullable
                // TaskScope.
                continuation.obj = value
                return continuation
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as CoroutineContinuation
        when (kind.toInt()) {
            0 -> return (create(p1, completion) as FlowCollectContinuation3).invokeSuspend(UnitValue.INSTANCE)
            else -> return (create(p1, completion) as FlowCollectContinuation3).invokeSuspend(UnitValue.INSTANCE)
        }
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        var result: Any? = UnitValue.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                if (invoked) {
                    CoroutineUtils.throwOnFailure(outcome)
                } else {
                    CoroutineUtils.throwOnFailure(outcome)
                    val transform = owner.transform
                    val value = obj
                    invoked = true
                    // The transform's own result is dropped; only the suspension marker changes
                    // what is returned.
                    if (transform.invoke(block, value, this) == suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                val scope = obj as TaskScope?
                if (invoked) {
                    CoroutineUtils.throwOnFailure(outcome)
                } else {
                    val ref = RefHelpers.checkedObjectHolder(outcome)
                    val upstream = owner.upstream
                    // The collector gets the scope, the holder built from `outcome`, the owner and
                    // `block`.
                    val collector = ForwardingCollector(ref, scope, owner, block, 0.toByte())
                    // The scope now lives in the collector, so the field is cleared before the
                    // collect may suspend.
                    obj = null
                    invoked = true
                    if (upstream.collect(collector, this) == suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
