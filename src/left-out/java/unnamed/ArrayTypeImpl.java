/*
 * Represents a generic array type such as List<String>[] for reflection. The component type must
 * be non-null and is canonicalized by Closeables when constructed.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class ArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public ArrayTypeImpl(Type componentType) {
        this.componentType = Closeables.canonicalize((Type) Objects.requireNonNull(componentType));
    }

    public final Type getGenericComponentType() {
        return this.componentType;
    }

    public final int hashCode() {
        return this.componentType.hashCode();
    }

    public final boolean equals(Object other) {
        // Equality goes through Closeables.typesEqual, so any GenericArrayType implementation can
        // compare equal to this one, while hashCode uses only the component's hash.
        return (other instanceof GenericArrayType) && Closeables.typesEqual(this, (GenericArrayType) other);
    }

    public final String toString() {
        return Closeables.typeToString(this.componentType) + "[]";
    }
}
