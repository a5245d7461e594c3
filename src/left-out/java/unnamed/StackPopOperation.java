/*
 * Pops one saved entry. It looks up the parse tree cached under the key argument and, if one
 * exists, restores the most recent context entry from the stack as the document's current context.
 * It then drops the key from the cache. Without a cached tree for the key, nothing changes.
 */
package unnamed;

import java.util.ArrayList;

public final class StackPopOperation extends Operation {

    /**
     * Shared instance built with skip count 0, encoded length 1 and token length 1.
     */
    public static final StackPopOperation DEFAULT = new StackPopOperation(0, 1, 1);

    public StackPopOperation(int skipAdjacentCount, int encodedLength, int tokenLength) {
        super(skipAdjacentCount, encodedLength, tokenLength);
    }

    @Override
    public void execute(OperationArguments it, NodeApplier currentPosition, SlotEditor previousPosition,
                        DocumentState document, ExecutionState state) {
        StateKey topOfStack = (StateKey) it.getArgument(0);

        StateCache stateCache = (StateCache) document.stateCache;
        ParseTree parseTree = stateCache == null ? null : (ParseTree)stateCache.get(topOfStack);
        if (parseTree == null) {
            return;
        }

        ArrayList contextStack = (ArrayList) document.contextStack;
        if (contextStack != null) {
            // An empty stack gives index -1, which makes remove throw IndexOutOfBoundsException.
            int lastIndex = contextStack.size() - 1;
            ContextEntry previous = (ContextEntry) contextStack.remove(lastIndex);

            // A null entry popped from the stack is discarded without replacing the current
            // context.
            if (previous != null) {
                document.currentContext = previous;
            }
        }
        if (stateCache != null) {
            stateCache.remove(topOfStack);
        }
    }
}
