/*
 * Single shared serializer that writes and reads a Char through the encoder's and decoder's char
 * methods. It describes itself as the primitive kind CHAR named kotlin.Char.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class PrimitiveCharSerializer implements KSerializer {
    public static final PrimitiveCharSerializer INSTANCE = new PrimitiveCharSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        return Character.valueOf(decoder.decodeChar());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The value must be a Character. Any other type throws ClassCastException, and null throws
        // NullPointerException when unboxed.
        char value = ((Character) obj).charValue();
        encoder.encodeChar(value);
    }
}
