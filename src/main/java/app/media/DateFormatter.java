/*
 * Every call builds a new SimpleDateFormat with the default locale, so no formatter is shared
 * between calls or threads. The now, getCurrentTime and three-argument format variants only
 * forward to getCurrentDateTime and convert.
 */
package app.media;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text in the device's time zone. Times are epoch seconds.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /**
     * The default time zone is taken when the formatter is made, so a later zone change applies
     * from the next call on.
     */
    public static SimpleDateFormat getFormatter(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * The current time in epoch seconds.
     */
    public static long getCurrentDateTime() {
        return System.currentTimeMillis() / 1000;
    }

    public static String format(String pattern, long seconds) {
        // Seconds are multiplied by 1000 for Date, so 1 becomes 1000 ms; inputs beyond
        // Long.MAX_VALUE / 1000 overflow in that multiplication.
        return getFormatter(pattern).format(new Date(seconds * 1000));
    }

    /**
     * Formats epoch seconds given as text; text that is not a number is returned as it is.
     */
    public static String formatDate(String pattern, String seconds) {
        try {
            // trim lets padded text such as " 60 " parse; a null argument throws
            // NullPointerException, which this catch does not handle.
            return format(pattern, Long.parseLong(seconds.trim()));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /**
     * Rewrites a date from one pattern into another; text that does not parse is returned as it is.
     */
    public static String convert(String inPattern, String outPattern, String date) {
        try {
            return getFormatter(outPattern).format(getFormatter(inPattern).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * @throws IllegalArgumentException when the text does not match the pattern
     */
    public static Date parseDate(String pattern, String date) {
        try {
            return getFormatter(pattern).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static long now() {
        return getCurrentDateTime();
    }

    public static long getCurrentTime() {
        return getCurrentDateTime();
    }

    public static String format(String inPattern, String outPattern, String date) {
        return convert(inPattern, outPattern, date);
    }
}
