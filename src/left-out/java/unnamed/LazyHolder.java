/*
 * Holds a Lazy that builds its value from a DefaultProviderSupplier of kind 19 on first read, in
 * NONE mode, which does no locking.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {
    public static final Lazy lazyValue;

    static {
        lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DefaultProviderSupplier((byte) 19));
    }
}
