/*
 * Reads a property through two receivers by passing both to the reflective getter's call and
 * returning what it returns.
 */
package unnamed;

public final class FieldGetter extends PropertyRef2Base {
    @Override
    public final Object get(Object obj, Object obj2) {
        return getGetter().call(obj, obj2);
    }

    public FieldGetter(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
