/*
 * Formats epoch milliseconds as a year-month-day date string through one shared instance.
 */
package com.talrevo.luck.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public final class TimeUtils {
    public static final TimeUtils INSTANCE = new TimeUtils();

    private TimeUtils() {
    }

    public final String convertMsToDate(Long millis) {
        Date date = new Date(millis);
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);
        // Uses the default time zone and locale, so 0 gives 1970-01-01 only in zones at or ahead
        // of UTC.
        return new SimpleDateFormat("yyyy-MM-dd").format(gregorianCalendar.getTime());
    }
}
