/*
 * Converts between a collection of elements and its list encoding, handing every element to
 * ElementSerializer.INSTANCE. Decoding reads a whole list through ListCodec and wraps the result;
 * encoding builds a list descriptor from the element serializer's descriptor, writes the elements
 * by index, then finishes the structure. Both directions call JsonFormatChecks on the decoder or
 * encoder before anything else.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ElementArraySerializer implements KSerializer {
    public static final ElementArraySerializer INSTANCE = new ElementArraySerializer();
    public static final ArrayDescriptor descriptor = ArrayDescriptor.INSTANCE;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonFormatChecks.checkDecoder(decoder);
        return new kotlinx.serialization.json.a((List) new ListCodec(ElementSerializer.INSTANCE, (byte) 0).decode(decoder));
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        KSerializer context;
        Collection jsonArray = (kotlinx.serialization.json.a) value;
        JsonFormatChecks.checkEncoder(encoder);
        context = ElementSerializer.INSTANCE;
        SerialDescriptor elementDescriptor = Objects.requireNonNull(context.getDescriptor());
        ListDescriptorHolder listDescriptorHolder = new ListDescriptorHolder(elementDescriptor, (byte) 1);
        // The size is read once and the loop then calls next exactly that many times, so the
        // collection must not change while it is being written.
        int size = jsonArray.size();
        StructureWriter compositeEncoder = encoder.C(listDescriptorHolder);
        Iterator it = jsonArray.iterator();
        for (int i = 0; i < size; i++) {
            compositeEncoder.writeElement(listDescriptorHolder, i, context, it.next());
        }
        compositeEncoder.finish(listDescriptorHolder);
    }
}
