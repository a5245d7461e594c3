/*
 * Yields the child of each ChildNode in the host's current state: the state itself, or each entry
 * of its node list.
 */
package unnamed

class ChainWalkLambda(
    private val host: JobHost,
) {
    suspend fun invoke(scope: YieldScope) {
        val state = host.currentState()

        if (state is ChildNode) {
            scope.yieldValue(state.child)
        } else if (state is IncompleteState) {
            val list = state.nodeList() ?: return
            var entry = list.nextEntry() as ListNode

            // The list object is the head, so reaching it again ends the walk.
            while (entry != list) {
                if (entry is ChildNode) {
                    scope.yieldValue(entry.child)
                }

                entry = entry.nextNode()
            }
        }
    }
}
