/*
 * Wraps a given serializer in a NullableSerializer, so values of that type can also be encoded and
 * decoded as null.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.NullableSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerFactory {
    @NotNull
    public final <T> KSerializer serializer(@NotNull KSerializer kSerializer) {
        return new NullableSerializer(kSerializer);
    }
}
