/*
 * Converts java.util.Date values to and from JSON strings. Reading tries each configured
 * DateFormat in list order, falls back to FallbackDateParser when every one fails, and passes the
 * resulting Date through the DateConverter. Writing uses only the first format. Every parse and
 * format call runs while holding the lock on the format list, because DateFormat instances are not
 * thread-safe.
 */
package unnamed;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class DateTypeAdapter extends TypeAdapter {
    public static final DateTypeAdapterFactory FACTORY = new DateTypeAdapterFactory();
    public final DateConverter converter;
    public final ArrayList<DateFormat> formats;

    public DateTypeAdapter(final DateConverter converter, final int dateStyle) {
        this.formats = new ArrayList<DateFormat>();
        this.converter = Objects.requireNonNull(converter);
        // The US MEDIUM style (code 2) is added first, so reading tries it first, and it is the
        // one format used by write and toString.
        this.formats.add(DateFormat.getDateTimeInstance(2, 2, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            this.formats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        // On major version 9 or later, an explicit US pattern is added and tried last.
        if (JavaVersion.major >= 9) {
            this.formats.add(new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.US));
        }
    }
    
    @Override
    public Object read(final JsonTokenReader reader) {
        // A token code of 9 is consumed with skipNull and read as a null Date, so the converter is
        // not called.
        if (reader.peekToken() == 9) {
            reader.skipNull();
            return null;
        }
        final String text = reader.readString();
        Date date = null;
        final ArrayList<DateFormat> formats = this.formats;
        synchronized (formats) {
            for (final DateFormat dateFormat : this.formats) {
                final TimeZone timeZone = dateFormat.getTimeZone();
                try {
                    date = dateFormat.parse(text);
                    break;
                }
                catch (ParseException ex) {
                    continue;
                }
                finally {
                    // Parsing can change a format's time zone, so the zone saved before each
                    // attempt is restored whether the parse succeeds or throws.
                    dateFormat.setTimeZone(timeZone);
                }
            }
        }
        // None of the configured formats matched
        if (date == null) {
            try {
                // Reached only when every configured format threw ParseException; the fallback
                // parses from the start of the text.
                date = FallbackDateParser.parse(text, new ParsePosition(0));
            }
            catch (ParseException ex2) {
                // A failed fallback is reported with the text and the reader's JSON path, and this
                // method then returns null.
                ParseErrors.fail(StringConcat.concat("Failed parsing '", text, "' as Date; at path "), reader.getPath(), ex2);
                return null;
            }
        }
        return this.converter.convert(date);
    }
    
    @Override
    public String toString() {
        final DateFormat dateFormat = this.formats.get(0);
        if (dateFormat instanceof SimpleDateFormat) {
            return "DefaultDateTypeAdapter(" + ((SimpleDateFormat)dateFormat).toPattern() + ')';
        }
        return "DefaultDateTypeAdapter(" + dateFormat.getClass().getSimpleName() + ')';
    }
    
    @Override
    public void write(final JsonTokenWriter writer, final Object value) throws IOException {
        final Date date = (Date) value;
        if (date == null) {
            writer.writeNull();
            return;
        }
        final DateFormat dateFormat = this.formats.get(0);
        final ArrayList<DateFormat> formats = this.formats;
        final String formatted;
        synchronized (formats) {
            formatted = dateFormat.format(date);
        }
        writer.writeString(formatted);
    }
}
