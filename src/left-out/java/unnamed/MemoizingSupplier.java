/*
 * Returns the result of a wrapped ValueProvider3, calling it only until one call succeeds and then
 * returning the stored result, using double-checked locking on the volatile delegate field.
 */
package unnamed;

public final class MemoizingSupplier implements ValueProvider3 {
    // Marks that the delegate has already been evaluated and its result is cached.
    public static final PresetSupplier UNSET = new PresetSupplier((byte) 5);
    public volatile ValueProvider3 delegate;
    public Object value;

    @Override // unnamed.ValueProvider3
    public final Object get() {
        ValueProvider3 current = this.delegate;
        PresetSupplier unset = UNSET;
        // The fast path skips the lock once the delegate has been replaced by UNSET.
        if (current != unset) {
            synchronized (this) {
                if (this.delegate != unset) {
                    Object obj = this.delegate.get();
                    // value is written before the volatile write of delegate, so a thread that
                    // reads UNSET also sees the value; if the delegate throws, it is not replaced
                    // and the next call retries.
                    this.value = obj;
                    this.delegate = unset;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Shows the stored result once evaluated, otherwise the pending delegate.
        Object obj = this.delegate;
        return HashUtils.concat(new StringBuilder("Suppliers.memoize("),
                obj == UNSET ? HashUtils.concat(new StringBuilder("<supplier that returned "), this.value, ">") : obj, ")");
    }
}
