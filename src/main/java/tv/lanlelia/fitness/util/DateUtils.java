/*
 * Calendar helpers that work in the device's default time zone through Calendar.getInstance. They
 * name a weekday from a lookup table, test whether server time falls between evening and morning,
 * compare two instants by calendar day, and shift an instant by whole days.
 */
package tv.lanlelia.fitness.util;

import java.util.Calendar;

import tv.lanlelia.fitness.provider.util.ServerTime;

public final class DateUtils {

    /**
     * The table is indexed by Calendar.DAY_OF_WEEK minus one, so slot 0 is Sunday and slot 6 is
     * Saturday.
     */
    static final String[] WEEKDAY_NAMES = new String[]{
        "",
        "",
        "",
        "",
        "",
        "",
        ""
    };

    public static String getWeekdayName(long time, int dayOffset) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Adding to DAY_OF_WEEK moves the date by whole days. For example, a Sunday (1) with
        // offset 2 gives Tuesday (3), which is index 2; offsets beyond a week simply wrap round
        // the week.
        calendar.add(Calendar.DAY_OF_WEEK, dayOffset);
        // Math.max keeps the index at zero or above.
        return WEEKDAY_NAMES[Math.max(calendar.get(Calendar.DAY_OF_WEEK) - 1, 0)];
    }

    public static boolean isNightTime() {
        final Calendar cal = Calendar.getInstance();
        // The instant comes from ServerTime rather than the device clock, but the hour is still
        // read in the device time zone.
        cal.setTimeInMillis(ServerTime.now());
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // Night runs from 18:00 through 05:59. An hour of 18 or 5 gives true; an hour of 6 or 17
        // gives false.
        return hour >= 18 || hour < 6;
    }

    public static boolean isSameDay(long time1, long time2) {
        final Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(time1);
        final Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(time2);
        return isSameDay(cal1, cal2);
    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        // Era and year are compared as well as day of year, because day 10, for example, recurs
        // every year.
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
            cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    public static long addDays(long time, int days) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // Negative values move back in time; for example, -7 gives the same weekday one week
        // earlier.
        cal.add(Calendar.DAY_OF_WEEK, days);
        return cal.getTimeInMillis();
    }

}
