/*
 * Holds a value supplier that may not exist yet, with a chain of handlers waiting for it. The
 * volatile value is compared by identity with EMPTY_FACTORY, and while they match, addWaiter links
 * each new handler onto factory through PairDispatcher.
 */
package unnamed;

public final class LazyWaiterSlot implements ValueSupplier
{
    public static final MultiTypeDispatcher UNSET;
    public static final SwitchingSupplier EMPTY_FACTORY;
    public SupplierHandler factory;
    public volatile ValueSupplier value;
    
    static {
        UNSET = new MultiTypeDispatcher((byte)21);
        EMPTY_FACTORY = new SwitchingSupplier((byte)6);
    }
    
    public LazyWaiterSlot(final MultiTypeDispatcher factory, final ValueSupplier value) {
        this.factory = factory;
        this.value = value;
    }
    
    public final void addWaiter(final SupplierHandler handler) {
        final ValueSupplier current = this.value;
        if (current != LazyWaiterSlot.EMPTY_FACTORY) {
            handler.handle(current);
            return;
        }
        ValueSupplier latest;
        ValueSupplier resolved;
        // Checked again under the lock, since value may change after the unlocked read. The
        // handler runs only after the lock is released.
        synchronized (this) {
            latest = this.value;
            if (latest != LazyWaiterSlot.EMPTY_FACTORY) {
                resolved = latest;
            } else {
                final SupplierHandler previous = this.factory;
                this.factory = new PairDispatcher(previous, handler, (byte)22);
                resolved = null;
            }
        }
        if (resolved != null) {
            handler.handle(latest);
        }
    }
    
    @Override
    public final Object get() {
        return this.value.get();
    }
}
