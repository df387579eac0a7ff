/*
 * Caches family chores, per-kid chore series and per-day chore occurrences in three SQLite tables,
 * converting between FamilyChores protobuf messages and rows. Writes go through saveChore,
 * saveSeries and saveOccurrence. Each skips a record whose stored copy has an equal or later
 * modified date, and otherwise upserts it on a unique key. Series and occurrences use keys built
 * by seriesKey and occurrenceKey, and markUpdatesSynced recomputes those same keys to find the
 * rows it resets. Reads run cursors through the inner reader classes, and getKidChoreBundles joins
 * a kid's series and occurrences by family chore id into ChoreSchedule objects.
 */
package app.cache.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.provider.BaseColumns;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.chores.ChoreSchedule;
import app.util.CommonUtils;

import com.garmin.android.apps.vivokid.util.Logging;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;

import family.model.ChoreOccurrence;
import family.model.ChoreSeries;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class ChoreStore extends BaseDao {

    /**
     * Creates the store on the first call and returns that same object afterwards, through the
     * public static instance field.
     */
    public static ChoreStore getInstance() {
        if (instance == null) {
            instance = new ChoreStore();
        }

        return instance;
    }

    /**
     * Lists both child tables before family_chores, since kid_chores and chore_occurrences each
     * declare a foreign key on their family chore id that references family_chores.
     */
    public boolean deleteAll() {
        return deleteTables(new String[]{ChoreOccurrenceColumns.TABLE_NAME, KidChoreColumns.TABLE_NAME,
                FamilyChoreColumns.TABLE_NAME});
    }

    /**
     * Resets HAS_NEW_CHANGES to 0 on each row whose key appears in the update message, one table
     * at a time. Chores match on their uuid, while series and occurrences match on local keys
     * recomputed by seriesKey and occurrenceKey, exactly as saveSeries and saveOccurrence stored
     * them.
     */
    public void markUpdatesSynced(FamilyChores.ChoreUpdates choreUpdates) {
        ContentValues values = new ContentValues();
        values.put(FamilyChoreColumns.HAS_NEW_CHANGES, 0);
        updateByList(values, Lists.transform(choreUpdates.getFamilyChoresList(),
                        FamilyChores.FamilyChore::getUuid), FamilyChoreColumns.UUID,
                FamilyChoreColumns.TABLE_NAME);

        // Clearing is needed because each table names its flag column differently; without it the
        // next update would also try to set the previous table's column, which that table does not
        // have.
        values.clear();
        values.put(KidChoreColumns.HAS_NEW_CHANGES, 0);
        updateByList(values, Lists.transform(choreUpdates.getChoreSeriesList(),
                this::seriesKey), KidChoreColumns.LOCAL_UUID, KidChoreColumns.TABLE_NAME);

        values.clear();
        values.put(ChoreOccurrenceColumns.HAS_NEW_CHANGES, 0);
        updateByList(values, Lists.transform(choreUpdates.getChoreOccurrencesList(),
                this::occurrenceKey), ChoreOccurrenceColumns.LOCAL_UUID,
                ChoreOccurrenceColumns.TABLE_NAME);
    }

    /**
     * Bumps the modified date to the current time so that saveChore's check, which drops anything
     * not strictly newer than the stored copy, lets this edit through. For example, a stored date
     * of 1000 and a now of 1500 gives 1500 > 1000, so the row is rewritten. It is saved with
     * newlyUpdated true, so its HAS_NEW_CHANGES flag is set.
     */
    public boolean archiveChore(FamilyChores.FamilyChore chore, boolean archive) {
        DateTime now = DateTime.now();
        FamilyChores.FamilyChore.Builder builder = chore.toBuilder();
        builder.setIsArchived(archive);
        // Archiving records today's date as yyyy-MM-dd; unarchiving stores an empty string rather
        // than leaving the old day in place.
        if (archive) {
            builder.setArchiveDay(CommonUtils.formatDateTime(now.getMillis(), "yyyy-MM-dd"));
        } else {
            builder.setArchiveDay("");
        }
        builder.setModifiedDate(now.getMillis());

        return saveChore(builder.build(), true);
    }

    /**
     * Saves each chore inside one runInTransaction call, skipping null entries. The first chore
     * whose save reports false ends the loop and makes the lambda return false, so later chores
     * are not attempted. A chore skipped for being older still counts as success.
     */
    public boolean saveChores(List<FamilyChores.FamilyChore> chores, boolean newlyUpdated) {
        return runInTransaction(() -> {
            for (FamilyChores.FamilyChore chore : chores) {
                if (chore != null) {
                    if (!saveChore(chore, newlyUpdated)) {
                        return false;
                    }
                }
            }
            return true;
        });
    }

    /**
     * Same loop as saveChores, over kid series, stopping at the first saveSeries that reports
     * false.
     */
    public boolean saveSeriesList(List<FamilyChores.KidChoreSeries> seriesList,
                                  boolean newlyUpdated) {
        return runInTransaction(() -> {
            for (FamilyChores.KidChoreSeries series : seriesList) {
                if (series != null) {
                    if (!saveSeries(series, newlyUpdated)) {
                        return false;
                    }
                }
            }
            return true;
        });
    }

    /**
     * Same loop over occurrences; occurrenceKey yields a non-empty key for any non-null
     * occurrence, so a false here comes from upsert.
     */
    public boolean saveOccurrences(List<FamilyChores.KidChoreOccurrence> occurs,
                                   boolean newlyUpdated) {
        return runInTransaction(() -> {
            for (FamilyChores.KidChoreOccurrence occur : occurs) {
                if (occur != null) {
                    if (!saveOccurrence(occur, newlyUpdated)) {
                        return false;
                    }
                }
            }
            return true;
        });
    }

    /**
     * Reads every family_chores row into a map keyed by uuid; a later row with the same uuid
     * replaces an earlier one. A query that finds no rows or throws SQLException yields an empty
     * map rather than null, and the cursor is closed in every case.
     */
    public HashMap<String, FamilyChores.FamilyChore> getAllFamilyChores() {
        HashMap<String, FamilyChores.FamilyChore> chores = null;
        Cursor cursor = null;
        FamilyChoreReader reader = new FamilyChoreReader();
        try {
            cursor = database.query(FamilyChoreColumns.TABLE_NAME, null, null, null, null, null, null);
            // moveToFirst returns false on an empty result, so the map is only created and filled
            // when at least one row exists; the loop then steps forward until the last row has
            // been mapped.
            if (cursor != null && cursor.moveToFirst()) {
                chores = new HashMap<>(cursor.getCount());
                FamilyChores.FamilyChore chore = reader.mapRow(cursor);
                chores.put(reader.extractKey(chore), chore);
                while (!cursor.isLast()) {
                    cursor.moveToNext();
                    chore = reader.mapRow(cursor);
                    chores.put(reader.extractKey(chore), chore);
                }
            }
        } catch (SQLException e) {
            // SQL errors are logged and swallowed, so callers get the same empty map as for an
            // empty table.
            Logging.w(this, "family_chores.query(): " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return chores == null ? new HashMap<>() : chores;
    }

    /**
     * Builds one ChoreSchedule per family chore that has at least one series for the kid, pairing
     * those series with the kid's occurrences of the same chore. The kid is matched on the string
     * form of its int value. Occurrences whose chore has no series are left out, and the result is
     * keyed by each schedule's getFirstChoreId value.
     */
    public HashMap<String, ChoreSchedule> getKidChoreBundles(UnsignedInteger kidId) {
        HashMap<String, ChoreSchedule> bundles = new HashMap<>();

        // Group series by chore
        List<ChoreSeries> seriesList = retrieveByColumn(String.valueOf(kidId.intValue()),
                KidChoreColumns.KID_ID, KidChoreColumns.TABLE_NAME, new KidChoreReader());
        // Buckets series by family chore id in read order; for example, series for chores A, B, A
        // produce A → [first, third] and B → [second].
        Map<String, ArrayList<ChoreSeries>> seriesMap = new HashMap<>();
        for (ChoreSeries series : seriesList) {
            ArrayList<ChoreSeries> seriesForChore = seriesMap.get(series.getFamilyChoreId());
            if (seriesForChore == null) {
                seriesForChore = new ArrayList<>();
                seriesMap.put(series.getFamilyChoreId(), seriesForChore);
            }

            seriesForChore.add(series);
        }

        // Group occurrences by chore
        List<ChoreOccurrence> occurList =
                retrieveByColumn(String.valueOf(kidId.intValue()), ChoreOccurrenceColumns.KID_ID,
                        ChoreOccurrenceColumns.TABLE_NAME, new OccurrenceReader());
        Map<String, ArrayList<ChoreOccurrence>> occurMap = new HashMap<>();
        for (ChoreOccurrence occur : occurList) {
            ArrayList<ChoreOccurrence> occurForChore = occurMap.get(occur.getFamilyChoreId());
            if (occurForChore == null) {
                occurForChore = new ArrayList<>();
                occurMap.put(occur.getFamilyChoreId(), occurForChore);
            }

            occurForChore.add(occur);
        }

        // Create bundles for chores
        for (Map.Entry<String, ArrayList<ChoreSeries>> entry : seriesMap.entrySet()) {
            // A chore with series but no occurrences gets null here, and that null is passed
            // straight to the ChoreSchedule constructor.
            List<ChoreOccurrence> occurrencesForChore = occurMap.get(entry.getKey());
            ChoreSchedule sched =
                    new ChoreSchedule(entry.getValue(), occurrencesForChore);
            bundles.put(sched.getFirstChoreId(), sched);
        }

        return bundles;
    }

    /**
     * Drops cached series and occurrences whose kid is not in kidIds, removing them both from the
     * tables and, through the iterators' remove, from the caller's collections. Each stale entry
     * issues a delete of every row for its kid, so a kid with three stale series issues three
     * deletes. The method returns true on every path that returns.
     */
    public boolean removeStaleEntries(Iterator<ChoreSeries> seriesIterator,
                                      HashSet<UnsignedInteger> kidIds,
                                      Iterator<ChoreOccurrence> occurIterator) {
        while (seriesIterator.hasNext()) {
            ChoreSeries series = seriesIterator.next();
            if (!kidIds.contains(series.getKidId())) {
                deleteByColumn(String.valueOf(series.getKidId().intValue()),
                        KidChoreColumns.KID_ID, KidChoreColumns.TABLE_NAME);
                seriesIterator.remove();
            }
        }

        while (occurIterator.hasNext()) {
            ChoreOccurrence occur = occurIterator.next();
            if (!kidIds.contains(occur.getKidId())) {
                deleteByColumn(String.valueOf(occur.getKidId().intValue()),
                        ChoreOccurrenceColumns.KID_ID, ChoreOccurrenceColumns.TABLE_NAME);
                occurIterator.remove();
            }
        }

        return true;
    }

    public List<ChoreOccurrence> getOccurrencesForKid(UnsignedInteger kidId) {
        return retrieveByColumn(String.valueOf(kidId.intValue()),
                ChoreOccurrenceColumns.KID_ID, ChoreOccurrenceColumns.TABLE_NAME,
                new OccurrenceReader());
    }

    /**
     * Filters on KID_COMPLETE, not COMPLETED, so it returns occurrences whose kid-complete flag is
     * set; the 1 matches how saveOccurrence stores that flag as 1 or 0.
     */
    public List<ChoreOccurrence> getCompletedOccurrencesForKid(UnsignedInteger kidId) {
        String[] columns = new String[]{
                ChoreOccurrenceColumns.KID_ID,
                ChoreOccurrenceColumns.KID_COMPLETE
        };

        String[] values = new String[]{
                String.valueOf(kidId.intValue()),
                String.valueOf(1)
        };

        return retrieveByColumns(values, columns, ChoreOccurrenceColumns.TABLE_NAME,
                new OccurrenceReader());
    }

    /**
     * Returns true both when the row is written and when the incoming chore is skipped because the
     * stored modified date is equal or later. For example, with 2000 stored, an incoming 2000 is
     * skipped and an incoming 2001 is written. The upsert is keyed on the chore uuid.
     */
    public boolean saveChore(FamilyChores.FamilyChore family,
                             boolean newlyUpdated) {
        // Do not save incoming family if we have a newer or equal version
        FamilyChores.FamilyChore oldFamily =
                retrieveFirst(family.getUuid(), FamilyChoreColumns.UUID,
                        FamilyChoreColumns.TABLE_NAME, new FamilyChoreReader());
        if (oldFamily != null &&
                family.getModifiedDate() <= oldFamily.getModifiedDate()) {
            return true;
        }

        // Save family
        ContentValues values = new ContentValues();
        values.put(FamilyChoreColumns.UUID, family.getUuid());
        values.put(FamilyChoreColumns.NAME, family.getName());
        values.put(FamilyChoreColumns.MODIFIED_DATE, family.getModifiedDate());
        values.put(FamilyChoreColumns.ARCHIVED, family.getIsArchived() ? 1 : 0);
        values.put(FamilyChoreColumns.ARCHIVE_DAY, family.getArchiveDay());
        // Booleans are stored as 1 or 0, and FamilyChoreReader turns them back by testing for
        // nonzero.
        values.put(FamilyChoreColumns.HAS_NEW_CHANGES, newlyUpdated ? 1:0);

        return upsert(values, family.getUuid(), FamilyChoreColumns.UUID,
                FamilyChoreColumns.TABLE_NAME);
    }

    /**
     * TextUtils.isEmpty can only catch a null series here, since the joined key always contains
     * two hyphens. The newer-version rule is the same as in saveChore, compared against the stored
     * row's proto.
     */
    public boolean saveSeries(FamilyChores.KidChoreSeries series, boolean newlyUpdated) {
        String localId = seriesKey(series);
        if (TextUtils.isEmpty(localId)) {
            return false;
        }

        // Do not save incoming relation if we have a newer or equal version
        ChoreSeries oldSeries =
                retrieveFirst(localId, KidChoreColumns.LOCAL_UUID,
                        KidChoreColumns.TABLE_NAME, new KidChoreReader());
        if (oldSeries != null &&
                series.getModifiedDate() <= oldSeries.proto.getModifiedDate()) {
            return true;
        }

        // Save relation
        ContentValues values = new ContentValues();
        values.put(KidChoreColumns.LOCAL_UUID, localId);
        values.put(KidChoreColumns.KID_ID, series.getKidId());
        values.put(KidChoreColumns.FAMILY_CHORE_ID, series.getFamilyChoreId());
        values.put(KidChoreColumns.ENABLED, series.getIsEnabled() ? 1:0);
        values.put(KidChoreColumns.COIN_VALUE, series.getCoinValue());
        // The frequency enum is stored as its protobuf number, which KidChoreReader maps back with
        // valueOf.
        values.put(KidChoreColumns.FREQUENCY, series.getFrequency().getNumber());
        values.put(KidChoreColumns.DUE_DAYS, series.getDueDays());
        values.put(KidChoreColumns.MODIFIED_DATE, series.getModifiedDate());
        values.put(KidChoreColumns.START_DAY, series.getStartDay());
        values.put(KidChoreColumns.ARCHIVE_DAY, series.getArchiveDay());
        values.put(KidChoreColumns.CREATED_DAY, series.getCreatedDay());
        values.put(KidChoreColumns.HAS_NEW_CHANGES, newlyUpdated ? 1 : 0);
        values.put(KidChoreColumns.SORT_ORDER, series.getSortOrder());
        values.put(KidChoreColumns.DUE_TIME, series.getDueTime());
        values.put(KidChoreColumns.ALARM_ID, series.getAlarmId());

        return upsert(values, localId, KidChoreColumns.LOCAL_UUID,
                KidChoreColumns.TABLE_NAME);
    }

    /**
     * Because LOCAL_UUID is UNIQUE and built from day, kid id and family chore id, the table holds
     * at most one row per kid, chore and day. A later save for the same triple replaces that row
     * only if its modified date is newer.
     */
    public boolean saveOccurrence(FamilyChores.KidChoreOccurrence occur, boolean newlyUpdated) {
        String localId = occurrenceKey(occur);
        if (TextUtils.isEmpty(localId)) {
            return false;
        }

        // Do not save incoming occurrence if we have a newer or equal version
        ChoreOccurrence oldOccur =
                retrieveFirst(localId, ChoreOccurrenceColumns.LOCAL_UUID,
                        ChoreOccurrenceColumns.TABLE_NAME, new OccurrenceReader());
        if (oldOccur != null &&
                occur.getModifiedDate() <= oldOccur.proto.getModifiedDate()) {
            return true;
        }

        ContentValues values = new ContentValues();
        values.put(ChoreOccurrenceColumns.LOCAL_UUID, localId);
        values.put(ChoreOccurrenceColumns.KID_ID, occur.getKidId());
        values.put(ChoreOccurrenceColumns.FAMILY_CHORE_ID, occur.getFamilyChoreId());
        values.put(ChoreOccurrenceColumns.MODIFIED_DATE, occur.getModifiedDate());
        values.put(ChoreOccurrenceColumns.OCCURRENCE_DAY, occur.getDay());
        values.put(ChoreOccurrenceColumns.COIN_VALUE, occur.getCoinValue());
        values.put(ChoreOccurrenceColumns.COMPLETED, occur.getIsCompleted() ? 1 : 0);
        values.put(ChoreOccurrenceColumns.DISMISSED, occur.getIsDismissed() ? 1 : 0);
        values.put(ChoreOccurrenceColumns.HAS_NEW_CHANGES, newlyUpdated ? 1 : 0);
        // Kid-complete is stored apart from COMPLETED; getCompletedOccurrencesForKid filters on
        // this column.
        values.put(ChoreOccurrenceColumns.KID_COMPLETE, occur.getIsKidComplete() ? 1 : 0);

        return upsert(values, localId, ChoreOccurrenceColumns.LOCAL_UUID,
                ChoreOccurrenceColumns.TABLE_NAME);
    }

    /**
     * Joins created day, kid id and family chore id with hyphens. For example, created day "d1",
     * kid 7 and chore "abc" give "d1-7-abc". It returns null only for a null series.
     */
    @Nullable
    public final String seriesKey(FamilyChores.KidChoreSeries relation) {
        if (relation == null) {
            return null;
        }
        return relation.getCreatedDay() + "-" + relation.getKidId() + "-"
                + relation.getFamilyChoreId();
    }

    /**
     * Same pattern as seriesKey, with the occurrence day in place of the created day, so
     * occurrences of one chore for one kid on different days get different keys.
     */
    @Nullable
    public final String occurrenceKey(FamilyChores.KidChoreOccurrence occurrence) {
        if (occurrence == null) {
            return null;
        }
        return occurrence.getDay() + "-" + occurrence.getKidId() + "-"
                + occurrence.getFamilyChoreId();
    }

    /**
     * Backing field for getInstance; it is public, so other code can read or replace it.
     */
    public static ChoreStore instance;

    /**
     * Column names for family_chores; fc_uuid is the key used by upserts and markUpdatesSynced,
     * and it is the target of both child tables' foreign keys.
     */
    public interface FamilyChoreColumns extends BaseColumns {
        String TABLE_NAME = "family_chores";
        String UUID = "fc_uuid";
        String NAME = "fc_name";
        String MODIFIED_DATE = "fc_modified_date";
        String ARCHIVED = "fc_archived";
        String ARCHIVE_DAY = "fc_archive_day";
        String HAS_NEW_CHANGES = "fc_has_new_changes";
    }

    public interface KidChoreColumns extends BaseColumns {
        String TABLE_NAME = "kid_chores";
        String LOCAL_UUID = "kc_local_uuid";
        String KID_ID = "kc_kid_id";
        String FAMILY_CHORE_ID = "kc_family_chore_id";
        String ENABLED = "kc_enabled";
        String COIN_VALUE = "kc_coin_value";
        String FREQUENCY = "kc_frequency";
        String DUE_DAYS = "kc_due_days";
        String MODIFIED_DATE = "kc_modified_date";
        String CREATED_DAY = "kc_created_day";
        String START_DAY = "kc_start_day";
        String ARCHIVE_DAY = "kc_archive_day";
        String HAS_NEW_CHANGES = "kc_has_new_changes";
        String SORT_ORDER = "kc_sort_order";
        String ALARM_ID = "kc_alarm_id";
        String DUE_TIME = "kc_due_time";

        /**
         * LOCAL_UUID carries a UNIQUE constraint, so a derived series key identifies at most one
         * row. The foreign keys point at the kid table and at family_chores, and flags are tinyint
         * 0/1.
         */
        String createTableSql = "create table if not exists " + TABLE_NAME + " ("
                + _ID + " integer primary key autoincrement, "
                + LOCAL_UUID + " text UNIQUE, "
                + KID_ID + " integer, "
                + FAMILY_CHORE_ID + " text, "
                + ENABLED + " tinyint, "
                + COIN_VALUE + " integer, "
                + FREQUENCY + " tinyint, "
                + DUE_DAYS + " integer, "
                + MODIFIED_DATE + " bigint, "
                + CREATED_DAY + " text, "
                + START_DAY + " text, "
                + ARCHIVE_DAY + " text, "
                + HAS_NEW_CHANGES + " tinyint, "
                + SORT_ORDER + " integer, "
                + ALARM_ID + " text, "
                + DUE_TIME + " integer, "
                + CacheManager.format(KID_ID, " FOREIGN KEY (%s) REFERENCES kid(kid_id) ON DELETE CASCADE")
                + " FOREIGN KEY (" + FAMILY_CHORE_ID + ") REFERENCES "
                + FamilyChoreColumns.TABLE_NAME + "(" + FamilyChoreColumns.UUID + ")"
                + ");";
    }

    public interface ChoreOccurrenceColumns extends BaseColumns {
        String TABLE_NAME = "chore_occurrences";
        String LOCAL_UUID = "co_local_uuid";
        String KID_ID = "co_kid_id";
        String FAMILY_CHORE_ID = "co_family_chore_id";
        String MODIFIED_DATE = "co_modified_date";
        String OCCURRENCE_DAY = "co_occurrence_day";
        String COIN_VALUE = "co_coin_value";
        String COMPLETED = "co_completed";
        String DISMISSED = "co_dismissed";
        String HAS_NEW_CHANGES = "co_has_new_changes";
        String KID_COMPLETE = "co_kid_complete";

        /**
         * Same layout as kid_chores: a unique derived key plus foreign keys to the kid table and
         * family_chores.
         */
        String createTableSql = "create table if not exists " + TABLE_NAME + " ("
                + _ID + " integer primary key autoincrement, "
                + LOCAL_UUID + " text UNIQUE, "
                + KID_ID + " integer, "
                + FAMILY_CHORE_ID + " text, "
                + MODIFIED_DATE + " bigint, "
                + OCCURRENCE_DAY + " text, "
                + COIN_VALUE + " integer, "
                + COMPLETED + " tinyint, "
                + DISMISSED + " tinyint, "
                + HAS_NEW_CHANGES + " tinyint, "
                + KID_COMPLETE + " tinyint, "
                + CacheManager.format(KID_ID, " FOREIGN KEY (%s) REFERENCES kid(kid_id) ON DELETE CASCADE")
                + " FOREIGN KEY (" + FAMILY_CHORE_ID + ") REFERENCES "
                + FamilyChoreColumns.TABLE_NAME + "(" + FamilyChoreColumns.UUID + ")"
                + ");";
    }

    /**
     * Inner, non-static reader, so it must be created from a ChoreStore instance, as the store's
     * own methods do. It maps a row to a FamilyChore proto and supplies that chore's uuid as the
     * map key.
     */
    public class FamilyChoreReader implements KeyExtractor<String, FamilyChores.FamilyChore> {
        @Override
        public FamilyChores.FamilyChore mapRow(Cursor cursor) {
            // Column lookups sit outside the try, so a missing column throws
            // IllegalArgumentException to the caller instead of producing null.
            int familyIdCol = cursor.getColumnIndexOrThrow(FamilyChoreColumns.UUID);
            int nameCol = cursor.getColumnIndexOrThrow(FamilyChoreColumns.NAME);
            int modifiedCol = cursor.getColumnIndexOrThrow(FamilyChoreColumns.MODIFIED_DATE);
            int archivedCol = cursor.getColumnIndexOrThrow(FamilyChoreColumns.ARCHIVED);
            int archiveDayCol = cursor.getColumnIndexOrThrow(FamilyChoreColumns.ARCHIVE_DAY);

            FamilyChores.FamilyChore.Builder proto = FamilyChores.FamilyChore.newBuilder();

            try {
                proto.setUuid(cursor.getString(familyIdCol));
                proto.setName(cursor.getString(nameCol));
                proto.setModifiedDate(cursor.getLong(modifiedCol));
                proto.setIsArchived(cursor.getInt(archivedCol) != 0);

                // The null check is needed because protobuf setters reject null; without it, a
                // null archive day would make the whole read return null.
                String archiveDay = cursor.getString(archiveDayCol);
                if (archiveDay != null) {
                    proto.setArchiveDay(archiveDay);
                }
            } catch (Exception e) {
                Logging.w(this, "Exception reading family chore from database: "
                        + e.getMessage());
                return null;
            }

            return proto.build();
        }

        @Override
        public String extractKey(FamilyChores.FamilyChore object) {
            return object.getUuid();
        }
    }

    /**
     * Rebuilds a KidChoreSeries proto from a kid_chores row and wraps it in ChoreSeries. Any
     * exception while reading, such as a null text column passed to a setter, makes the row map to
     * null. LOCAL_UUID and HAS_NEW_CHANGES are not read back.
     */
    public class KidChoreReader implements RowMapper<ChoreSeries> {
        @Override
        public ChoreSeries mapRow(Cursor cursor) {
            int kidIdCol = cursor.getColumnIndexOrThrow(KidChoreColumns.KID_ID);
            int familyIdCol = cursor.getColumnIndexOrThrow(KidChoreColumns.FAMILY_CHORE_ID);
            int enabledCol = cursor.getColumnIndexOrThrow(KidChoreColumns.ENABLED);
            int coinValueCol = cursor.getColumnIndexOrThrow(KidChoreColumns.COIN_VALUE);
            int frequencyCol = cursor.getColumnIndexOrThrow(KidChoreColumns.FREQUENCY);
            int dueDaysCol = cursor.getColumnIndexOrThrow(KidChoreColumns.DUE_DAYS);
            int modifiedCol = cursor.getColumnIndexOrThrow(KidChoreColumns.MODIFIED_DATE);
            int startDayCol = cursor.getColumnIndexOrThrow(KidChoreColumns.START_DAY);
            int archiveDayCol = cursor.getColumnIndexOrThrow(KidChoreColumns.ARCHIVE_DAY);
            int createdDayCol = cursor.getColumnIndexOrThrow(KidChoreColumns.CREATED_DAY);
            int sortOrderCol = cursor.getColumnIndexOrThrow(KidChoreColumns.SORT_ORDER);
            int alarmIdCol = cursor.getColumnIndexOrThrow(KidChoreColumns.ALARM_ID);
            int dueTimeCol = cursor.getColumnIndexOrThrow(KidChoreColumns.DUE_TIME);

            FamilyChores.KidChoreSeries.Builder proto =
                    FamilyChores.KidChoreSeries.newBuilder();

            try {
                proto.setKidId(cursor.getInt(kidIdCol));
                proto.setFamilyChoreId(cursor.getString(familyIdCol));
                proto.setIsEnabled(cursor.getInt(enabledCol) != 0);
                proto.setCoinValue(cursor.getInt(coinValueCol));
                // valueOf returns null for a number with no matching enum value, and setFrequency
                // rejects null, so such a row also maps to null.
                proto.setFrequency(FamilyChores.ChoreFrequency.valueOf(cursor.getInt(frequencyCol)));
                proto.setDueDays(cursor.getInt(dueDaysCol));
                proto.setModifiedDate(cursor.getLong(modifiedCol));
                proto.setStartDay(cursor.getString(startDayCol));
                proto.setArchiveDay(cursor.getString(archiveDayCol));
                proto.setCreatedDay(cursor.getString(createdDayCol));
                proto.setSortOrder(cursor.getInt(sortOrderCol));
                proto.setDueTime(cursor.getInt(dueTimeCol));

                // Alarm id is the only column here checked for SQL NULL before setting; when it is
                // null, the proto keeps its default.
                if (!cursor.isNull(alarmIdCol)) {
                    proto.setAlarmId(cursor.getString(alarmIdCol));
                }
            } catch (Exception e) {
                Logging.w(this, "Exception reading kid chore from database: "
                        + e.getMessage());
                return null;
            }

            return new ChoreSeries(proto.build());
        }
    }

    /**
     * Rebuilds a KidChoreOccurrence proto and wraps it in ChoreOccurrence; as with the other
     * readers, a failing read returns null. Flags come back true for any nonzero stored value.
     */
    public class OccurrenceReader implements RowMapper<ChoreOccurrence> {
        @Override
        public ChoreOccurrence mapRow(Cursor cursor) {
            int kidIdCol = cursor.getColumnIndexOrThrow(
                    ChoreOccurrenceColumns.KID_ID);
            int familyIdCol = cursor.getColumnIndexOrThrow(
                    ChoreOccurrenceColumns.FAMILY_CHORE_ID);
            int coinValueCol = cursor.getColumnIndexOrThrow(
                    ChoreOccurrenceColumns.COIN_VALUE);
            int modifiedCol = cursor.getColumnIndexOrThrow(
                    ChoreOccurrenceColumns.MODIFIED_DATE);
            int dayCol = cursor.getColumnIndexOrThrow(
                    ChoreOccurrenceColumns.OCCURRENCE_DAY);
            int completeCol =
                    cursor.getColumnIndexOrThrow(ChoreOccurrenceColumns.COMPLETED);
            int dismissCol =
                    cursor.getColumnIndexOrThrow(ChoreOccurrenceColumns.DISMISSED);
            int kidCompleteCol =
                    cursor.getColumnIndexOrThrow(ChoreOccurrenceColumns.KID_COMPLETE);

            FamilyChores.KidChoreOccurrence.Builder proto =
                    FamilyChores.KidChoreOccurrence.newBuilder();
            try {
                proto.setKidId(cursor.getInt(kidIdCol));
                proto.setFamilyChoreId(cursor.getString(familyIdCol));
                proto.setCoinValue(cursor.getInt(coinValueCol));
                proto.setModifiedDate(cursor.getLong(modifiedCol));
                proto.setDay(cursor.getString(dayCol));
                proto.setIsCompleted(cursor.getInt(completeCol) != 0);
                proto.setIsDismissed(cursor.getInt(dismissCol) != 0);
                proto.setIsKidComplete(cursor.getInt(kidCompleteCol) != 0);
            } catch (Exception e) {
                Logging.w(this, "Exception reading kid chore occurrence from database: "
                        + e.getMessage());
                return null;
            }

            return new ChoreOccurrence(proto.build());
        }
    }
}
