/*
 * Maps URL values to and from JSON strings. A JSON null, the literal text "null" and an
 * unparseable string all read as null, with parse failures logged together with the JSON path.
 * Writing emits the URL's external form, or null for a null URL.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlTypeAdapter extends ValueAdapter {
    @Override
    public final Object read(JsonIn jsonIn) {
        if (jsonIn.peek() == 9) {
            jsonIn.nextNull();
            return null;
        }
        String text = jsonIn.nextString();
        if (text.equals("null")) {
            return null;
        }
        try {
            return new URL(text);
        } catch (MalformedURLException e) {
            ErrorLog.report(StringConcat.concatThree("Failed parsing '", text, "' as URL; at path "), jsonIn.getPath(), e);
            return null;
        }
    }

    @Override
    public final void write(JsonOut jsonOut, Object obj) throws IOException {
        URL url = (URL) obj;
        jsonOut.value(url == null ? null : url.toExternalForm());
    }
}
