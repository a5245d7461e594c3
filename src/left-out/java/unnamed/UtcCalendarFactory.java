/*
 * Builds a UtcDate from epoch milliseconds, or from the current time when millis is null, using a
 * GMT calendar with the root locale.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public abstract class UtcCalendarFactory {
    public static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");

    public static final UtcDate fromEpochMillis(Long millis) {
        Calendar calendar = Calendar.getInstance(GMT_ZONE, Locale.ROOT);
        calendar.getClass();
        if (millis != null) {
            calendar.setTimeInMillis(millis.longValue());
        }
        // The weekday index is (DAY_OF_WEEK + 5) % 7, so Monday (2) maps to 0 and Sunday (1) to 6.
        // MONTH is already zero-based. In GMT the zone and DST offsets are both zero, so the last
        // argument equals the epoch millis.
        return new UtcDate(calendar.get(13), calendar.get(12), calendar.get(11), (WeekDay) WeekDay.entries.get((calendar.get(7) + 5) % 7), calendar.get(5), calendar.get(6), (MonthOfYear) MonthOfYear.entries.get(calendar.get(2)), calendar.get(1), calendar.getTimeInMillis() + ((long) calendar.get(16)) + ((long) calendar.get(15)));
    }
}
