/*
 * Holds a data store's current state in one state cell. Readers collect the cell or read its value
 * directly. Writers offer a replacement through updateValue's compare-and-set loop, which retries
 * whenever another writer changed the cell between the read and the swap.
 */
package unnamed

class DataStoreHolder {
    @JvmField
    val state: StateCell

    constructor() {
        state = StateFlows.MutableStateFlow(DataStoreDefaults.empty)
    }

    constructor(size: Int) {
        state = StateFlows.MutableStateFlow(IntArray(size))
    }

    suspend fun collectState(collector: StateCollector) {
        state.collect(collector)
    }

    fun getState(): CountedBase {
        return state.value as CountedBase
    }

    // Swaps in newState unless the current state is pending or at least as large.
    fun updateValue(newState: CountedBase): CountedBase? {
        var flow: StateCell
        var current: Any?
        var next: CountedBase
        do {
            flow = state
            current = flow.value
            next = current as CountedBase
            // A FailureState or the empty default is always replaced.
            if (next !is FailureState && !StringUtils.areEqual(next, DataStoreDefaults.empty)) {
                if (next !is SizedState) {
                    if (next is PendingState) {
                        continue
                    }
                    if (next is CorruptState) {
                        FatalLog.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        return null
                    }
                    ErrorReporter.unexpectedBranch()
                    return null
                }
                // A continue in a do-while jumps to the condition while next still equals current.
                // compareAndSet(current, current) then ends the loop and returns the kept state. A
                // SizedState of size 5 survives an offer of size 3 but is replaced by one of size
                // 7.
                if (newState.size <= (next as SizedState).size) {
                    continue
                }
            }
            next = newState
        } while (!flow.compareAndSet(current, next))
        return next
    }
}
