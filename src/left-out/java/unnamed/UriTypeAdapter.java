/*
 * JSON adapter between strings and java.net.URI; null values, the literal text null and unparsable
 * strings all read back as null.
 */
package unnamed;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class UriTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonInput reader) {
        // When peek returns 9, the token is consumed with nextNull instead of nextString.
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        } else {
            String nextString = reader.nextString();
            if (nextString.equals("null")) {
                return null;
            }

            try {
                return new URI(nextString);
            } catch (URISyntaxException e) {
                // A parse failure is logged together with the JSON path instead of being thrown.
                Logger.warn(MessageUtils.concat("Failed parsing '", nextString, "' as URI; at path "), reader.getPath(), e);
                return null;
            }
        }
    }

    @Override
    public void write(JsonOutput writer, Object obj) throws IOException {
        URI uri = (URI) obj;
        writer.value(uri == null ? null : uri.toString());
        return;
    }
}
