package app.rensalia.util;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

public class DateTimeUtil {
    public static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger("GFDI#DateTimeUtil");

    /**
     * Tries Joda's direct conversion first, then a zone with the same raw offset and rules, and
     * finally a fixed-offset zone without DST.
     */
    public static DateTimeZone toDateTimeZone(@NonNull TimeZone tz) {
        DateTimeZone dateTimeZone;
        try {
            dateTimeZone = DateTimeZone.forTimeZone(tz);
        } catch (IllegalArgumentException ex) {
            LOG.info(ex.getMessage());

            // Joda's TimeZone map might use slightly different IDs.
            // So maybe we find an equivalent time zone.
            String[] ids = TimeZone.getAvailableIDs(tz.getRawOffset());
            String id = null;
            Date now = new Date();
            for (String curId : ids) {

                TimeZone tz2 = TimeZone.getTimeZone(curId);
                // hasSameRules ignores the ID, so this accepts a differently named zone that
                // behaves identically.
                if (tz2.hasSameRules(tz) && tz.inDaylightTime(now) == tz2.inDaylightTime(now)) {
                    try {
                        dateTimeZone = DateTimeZone.forTimeZone(tz2);
                        LOG.info("Use alternate time zone: " + tz2.getID());
                        return dateTimeZone;
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            }

            // It failed. What if we use a simple time zone (bad because it doesn't deal with DST)
            int offset = tz.getRawOffset();
            Character sign = tz.getRawOffset() >= 0 ? '+' : '-';
            // Example: a raw offset of -16200000 ms gives sign '-', 4 hours and 30 minutes, so the
            // ID is "GMT-04:30".
            int hours = Math.abs(tz.getRawOffset()) / 1000 / 60 / 60;
            int minutes = Math.abs(tz.getRawOffset()) / 1000 / 60 % 60;
            id = String.format(Locale.ROOT, "GMT%c%02d:%02d", sign, hours, minutes);

            SimpleTimeZone simpleTimeZone = new SimpleTimeZone(offset, id);

            LOG.error("No alternate time zone found. Use simple time zone (no DST) instead: " + simpleTimeZone.getID());
            // This call is outside the try, so an exception here reaches the caller.
            dateTimeZone = DateTimeZone.forTimeZone(simpleTimeZone);
        }
        return dateTimeZone;
    }

    // Device time counts seconds since 1989-12-31T00:00:00Z, which is 631065600 s after the Unix epoch.
    public static int currentDeviceTime() {
        long ts = System.currentTimeMillis();
        // Example: a Unix time of 1000000000 s gives a device time of 368934400.
        return (int) (ts / 1000) - 631065600;
    }

    public static long deviceTimeToEpochMillis(long deviceSeconds) {
        // Inverse of currentDeviceTime. The addition and multiply are done in long, so device time
        // 0 gives 631065600000 ms.
        return (deviceSeconds + 631065600) * 1000;
    }
}
