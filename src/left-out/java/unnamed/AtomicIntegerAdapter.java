/*
 * Converts between a JSON number and an AtomicInteger: read wraps the next int token, and write
 * emits the wrapped value's current int.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerAdapter extends TypeAdapter {
    /**
     * {@inheritDoc}
     */
    @Override
    public final Object read(JsonReader reader) {
        try {
            return new AtomicInteger(reader.nextInt());
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // The cast requires value to be an AtomicInteger.
        writer.value(((AtomicInteger) value).get());
    }
}
