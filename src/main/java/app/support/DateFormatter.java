package app.support;

import java.util.Date;

import np.dcc.protect.EntryPoint;

/**
 * format and formatMillis take a pattern, while now and currentDate take none.
 */
public class DateFormatter {

    static {
        EntryPoint.stub(34);
    }

    public native static String format(Date date, String pattern);

    public native static String now();

    public native static String formatMillis(long millis, String pattern);

    public native static Date currentDate();
}
