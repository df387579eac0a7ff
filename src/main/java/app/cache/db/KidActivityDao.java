/*
 * Reads and writes one cached value per kid per calendar day in the kid_activity table, such as
 * active minutes or steps. Rows are found by the pair of kid id and a MM-dd-yyyy date string, so
 * saveActivityValue and queryActivityValue must both format dates through DATE_FORMAT. Writes go
 * through BaseDao.upsert keyed on that pair. Reads use retrieveFirst with a cursor lambda that
 * turns the requested column back into an UnsignedInteger.
 */
package app.cache.db;

import android.content.ContentValues;
import android.provider.BaseColumns;

import androidx.annotation.WorkerThread;

import com.garmin.android.apps.vivokid.network.adapters.Nullable;
import com.google.common.primitives.UnsignedInteger;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class KidActivityDao extends BaseDao {
    /**
     * Only the day is kept, printed in the DateTime's own zone, so two instants on the same local
     * day map to the same row.
     */
    public static final DateTimeFormatter DATE_FORMAT = DateTimeFormat.forPattern("MM-dd-yyyy");

    public static KidActivityDao instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static KidActivityDao getInstance() {
        if (instance == null) {
            instance = new KidActivityDao();
        }
        return instance;
    }

    @Nullable
    public UnsignedInteger getActiveMinutes(UnsignedInteger kidId, DateTime date) {
        // A stored UnsignedInteger.MAX_VALUE is reported as zero; every other stored value passes
        // through unchanged.
        UnsignedInteger activeMinutes = queryActivityValue(kidId, date, KidActivityColumns.KA_ACTIVE_COL);
        if (UnsignedInteger.MAX_VALUE.equals(activeMinutes)) {
            activeMinutes = UnsignedInteger.ZERO;
        }
        return activeMinutes;
    }

    @WorkerThread
    public void saveSteps(UnsignedInteger kidId, UnsignedInteger steps, DateTime date) {
        saveActivityValue(kidId, steps, date, KidActivityColumns.KA_STEPS_COL);
    }

    @WorkerThread
    public final void saveActivityValue(UnsignedInteger kidId, UnsignedInteger value, DateTime date, String valKey) {
        // Nothing is written for a zero value, a zero kid id or a null date, so saving zero never
        // replaces a nonzero value already stored for that day.
        if (!value.equals(UnsignedInteger.ZERO) && !kidId.equals(UnsignedInteger.ZERO) && date != null) {
            String dateString = DATE_FORMAT.print(date);
            ContentValues fields = new ContentValues();
            // intValue keeps the 32-bit pattern, so 4,000,000,000 is stored as -294,967,296, and
            // the fromIntBits call in queryActivityValue turns it back into 4,000,000,000.
            fields.put(KidActivityColumns.KA_KID_ID_COL, kidId.intValue());
            fields.put(KidActivityColumns.KA_DATE_COL, dateString);
            fields.put(valKey, value.intValue());
            upsert(fields,
                    new String[]{String.valueOf(kidId.intValue()), dateString},
                    new String[]{KidActivityColumns.KA_KID_ID_COL, KidActivityColumns.KA_DATE_COL}, KidActivityColumns.KA_TABLE_NAME);
        }
    }

    @WorkerThread
    @Nullable
    public final UnsignedInteger queryActivityValue(UnsignedInteger kidId, DateTime date, String valKey) {
        if (!kidId.equals(UnsignedInteger.ZERO) && date != null) {
            return retrieveFirst(new String[]{String.valueOf(kidId.intValue()), DATE_FORMAT.print(date)},
                    new String[]{KidActivityColumns.KA_KID_ID_COL, KidActivityColumns.KA_DATE_COL}, KidActivityColumns.KA_TABLE_NAME,
                    c -> {
                        int activeMinutesIndex = c.getColumnIndex(valKey);
                        // A NULL cell reads as zero, the same value returned without a query when
                        // kidId is zero or date is null.
                        return c.isNull(activeMinutesIndex) ? UnsignedInteger.ZERO
                                : UnsignedInteger.fromIntBits(c.getInt(activeMinutesIndex));
                    });
        }
        return UnsignedInteger.ZERO;
    }

    public interface KidActivityColumns extends BaseColumns {
        String KA_TABLE_NAME = "kid_activity";
        String KA_KID_ID_COL = "ka_kid_id";
        String KA_DATE_COL = "ka_date";
        String KA_ACTIVE_COL = "ka_active_minutes";
        String KA_STEPS_COL = "ka_steps";
        String SLEEP_KEY = "ka_sleep";
        /**
         * The UNIQUE pair of kid id and date keeps one row per kid per day, and the kid id column
         * declares a cascading foreign key to kid(kid_id).
         */
        String createTableSql = "create table if not exists " +
                KA_TABLE_NAME + " (" +
                _ID + " integer primary key autoincrement, " +
                KA_KID_ID_COL + " integer, " +
                KA_DATE_COL + " text, " +
                KA_ACTIVE_COL + " integer, " +
                KA_STEPS_COL + " integer, " +
                SLEEP_KEY + " integer,  " +
                "UNIQUE(" + KA_KID_ID_COL + ", "
                + KA_DATE_COL + "), " +
                CacheManager.format(KA_KID_ID_COL, " FOREIGN KEY (%s) REFERENCES kid(kid_id) ON DELETE CASCADE") +
                ");";
    }
}
