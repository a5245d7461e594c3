/*
 * Bound function reference that, when invoked with no arguments, calls ActionHost.perform on its
 * receiver and returns the Unit value. Both branches do the same thing, so the type byte does not
 * change the outcome.
 */
package unnamed;

public final class ZeroArgAction extends BoundFunctionRef implements Producer0 {
    public final byte type;

    public ZeroArgAction(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.type = b;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ActionHost.perform((ActionHost) this.receiver);
                return UnitValue.INSTANCE;
            default:
                ActionHost.perform((ActionHost) this.receiver);
                return UnitValue.INSTANCE;
        }
    }
}
