/*
 * Java-side shape of a producer: produce receives the caller's Continuation and returns an Object
 * result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Producer {
    Object produce(Continuation continuation);
}
