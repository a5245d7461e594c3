/*
 * Storage serializer for ye7 records in JSON text form through u34.d and the ye7 serializer.
 * readFrom reads the whole stream, turns it into text and parses it. writeTo encodes a ye7 to text
 * and writes its bytes. getDefaultValue builds a ye7 from jf7.a(null) with two null fields.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import kotlinx.serialization.KSerializer;

public final class SessionDataSerializer implements FileReader {
    public final jf7 a;

    public SessionDataSerializer(jf7 provider) {
        if (provider == null) {
            throw null;
        } else {
            this.a = provider;
        }
    }

    @Override
    public final Object getDefaultValue() {
        return new ye7(this.a.a(null), null, null);
    }

    @Override
    public final Object readFrom(FileInputStream stream) {
        try {
            try {
                u34 json = u34.d;
                String text = LongParser.z(v04.H(stream));
                return (ye7) json.b(text, (KSerializer) ye7.Companion.serializer());
            } catch (Exception e) {
                // Any failure while reading or parsing becomes a CorruptionException, which the
                // outer catch then passes on unchanged.
                throw new CorruptionException("Cannot parse session data", e);
            }
        } catch (Throwable thrown) {
            // sneakyRethrow lets checked exceptions leave these overrides without a throws clause.
            throw sneakyRethrow(thrown);
        }
    }

    @Override
    public final void writeTo(Object t, uh0 output) {
        try {
            ye7 sessionData = (ye7) t;
            byte[] bytes = u34.d.c((KSerializer) ye7.Companion.serializer(), sessionData).getBytes(lt0.a);
            // output.b is cast to FileOutputStream, so any other object there fails with a
            // ClassCastException, rethrown as is.
            FileOutputStream stream = (FileOutputStream) output.b;
            stream.write(bytes);
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
