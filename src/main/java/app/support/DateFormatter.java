package app.support;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import np.dcc.protect.EntryPoint;

/**
 * format and formatMillis take a pattern, while now and currentDate take none. now is today's date,
 * yyyy-MM-dd.
 */
public class DateFormatter {

    static {
        EntryPoint.stub(34);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String now() {
        return format(new Date(), "yyyy-MM-dd");
    }

    public static String formatMillis(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static Date currentDate() {
        return new Date();
    }
}
