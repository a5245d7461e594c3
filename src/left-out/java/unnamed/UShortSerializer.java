/*
 * Kotlin serializer for UShort: serialize writes the wrapped short through the inline encoder for
 * the descriptor, and deserialize reads a short back through the same descriptor and wraps it.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UShortSerializer implements KSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    /**
     * An inline descriptor named "kotlin.UShort" around the short serializer, shared by both
     * directions.
     */
    public static final InlineDescriptor descriptor = InlineDescriptors.create("kotlin.UShort", ShortSerializer.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        // The raw short is written unchanged, with no range conversion.
        short value = ((UShort) o).value;
        encoder.encodeInline(descriptor).encodeShort(value);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        short value = decoder.decodeInline(descriptor).decodeShort();
        return new UShort(value);
    }
}
