/*
 * Groups an atomic reference, initially null, with a newly created StateLock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolder {

    public final AtomicReference<Object> pendingRef = new AtomicReference<>(null);
    public final StateLock lock = new StateLock();
}
