/*
 * Checks DateUtils.isNightTime by moving the default time zone until server time reads a chosen
 * half hour. The results at 5:30, 6:30, 17:30 and 18:30 fix night as 18:00 to 6:00. The zone is
 * JVM-wide, so it is restored in finally.
 */
package tv.lanlelia.fitness.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;

import tv.lanlelia.fitness.provider.util.ServerTime;

public class DateUtilsTest {

    private static final long HOUR = 3600000L;
    private static final long DAY = 24 * HOUR;

    /** Moves the default time zone so that the server time now reads hour:30. */
    private static boolean nightAt(int hour) {
        // Offset from the server clock's time of day to hour:30, wrapped into ±12 h. For example,
        // with server time at 20:00 and hour 5: 5:30 − 20:00 = −14.5 h, adding 36 h gives 21.5 h,
        // mod 24 h leaves 21.5 h, and subtracting 12 h gives +9.5 h. Half past the hour leaves
        // room for the clock to move before isNightTime reads it.
        long offset = (hour * HOUR + HOUR / 2 - ServerTime.now() % DAY + DAY + DAY / 2) % DAY - DAY / 2;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "hour " + hour));
        return DateUtils.isNightTime();
    }

    @Test
    public void nightRunsFromSixInTheEveningToSixInTheMorning() {
        TimeZone zone = TimeZone.getDefault();
        try {
            assertTrue(nightAt(5));
            assertFalse(nightAt(6));
            assertFalse(nightAt(17));
            assertTrue(nightAt(18));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
