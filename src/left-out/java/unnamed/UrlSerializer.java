/*
 * Serializes a parsed URL as a plain string under the serial name io.ktor.http.Url. serialize
 * writes urlString, and deserialize parses the decoded text into a new UrlBuilder and builds the
 * result. INSTANCE and descriptor are created once in the static initializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UrlSerializer implements KSerializer
{
    public static final UrlSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;
    
    static {
        INSTANCE = new UrlSerializer();
        descriptor = TransformationUtils.createDescriptor("io.ktor.http.Url", PrimitiveType.STRING);
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        final String text = decoder.decodeString();
        final UrlBuilder builder = new UrlBuilder();
        UrlParser.parseInto(builder, text);
        return builder.build();
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        // The value must be a ParsedUrl, or the cast throws ClassCastException.
        encoder.encodeString(((ParsedUrl)o).urlString);
    }
}
