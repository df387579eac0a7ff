/*
 * Caches chore reward data in three tables: family-wide rewards in family_rewards, each kid's
 * settings for a family reward in kid_rewards, and reward occurrences in reward_occurrences. Save
 * methods copy protobuf message fields into ContentValues and upsert them by a unique key, and the
 * list variants run their item saves inside runInTransaction, returning false at the first item
 * that fails. Family and kid reward saves first read the existing row through a reader and write
 * only when the incoming modified date is newer. The inner reader classes map cursor rows back to
 * messages, and as KeyExtractor they supply the keys for retrieveMapByColumns.
 */
package app.cache.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.garmin.android.apps.vivokid.util.Logging;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;

import family.model.KidRewardsData;
import family.model.RewardRequest;

import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class RewardsDao extends BaseDao {
    public static RewardsDao instance;

    /**
     * Lazily created on the first call and then shared.
     */
    public static RewardsDao getInstance() {
        if (instance == null) {
            instance = new RewardsDao();
        }
        return instance;
    }

    public boolean deleteAll() {
        // Both child tables are listed before family_rewards, which their family reward id columns
        // reference through foreign keys; the result is whatever deleteTables reports.
        return deleteTables(RewardOccurrenceColumns.REWARD_OCCURRENCE_TABLE_NAME,
                KidRewardColumns.KID_REWARD_TABLE_NAME, "family_rewards");
    }


    public List<KidRewardsData> getRewardOccurrences(UnsignedInteger kidId) {
        // The kid id is matched as the decimal text of its 32-bit int pattern, the same form the
        // other kid-id lookups here use.
        return retrieveByColumn(String.valueOf(kidId.intValue()), RewardOccurrenceColumns.RO_KID_ID_COL, RewardOccurrenceColumns.REWARD_OCCURRENCE_TABLE_NAME, new RewardOccurrenceReader());
    }


    /**
     * Sets the has-new-changes column to 0 on every row whose key appears in the matching list of
     * choreUpdates, one table at a time; rows not listed keep their flag.
     */
    public void saveChoreUpdates(FamilyChores.ChoreUpdates choreUpdates) {
        ContentValues cv = new ContentValues();
        cv.put("fr_has_new_changes", 0);
        // Lists.transform gives a lazy view, so each UUID is read from its message only when
        // updateByList walks the list.
        updateByList(cv, Lists.transform(choreUpdates.getFamilyRewardsList(), FamilyChores.FamilyReward::getUuid), "fr_uuid", "family_rewards");

        // The same ContentValues is reused, so it must be cleared before each table; otherwise the
        // previous table's flag column would be sent to a table that lacks it.
        cv.clear();
        cv.put(KidRewardColumns.KR_HAS_NEW_CHANGES_COL, 0);
        // Kid rewards are matched by the built local UUID, because kid_rewards is keyed by kid id
        // and family reward id rather than by a message UUID.
        updateByList(cv, Lists.transform(choreUpdates.getKidRewardsList(), this::buildLocalUuid), KidRewardColumns.KR_UUID_COL, KidRewardColumns.KID_REWARD_TABLE_NAME);

        cv.clear();
        cv.put(RewardOccurrenceColumns.RO_HAS_NEW_CHANGES_COL, 0);
        updateByList(cv, Lists.transform(choreUpdates.getKidRewardOccurrencesList(), FamilyChores.KidRewardOccurrence::getUuid), RewardOccurrenceColumns.RO_UUID_COL, RewardOccurrenceColumns.REWARD_OCCURRENCE_TABLE_NAME);
    }

    /**
     * Null entries are skipped and an empty list returns true; the first saveKidReward that
     * returns false ends the loop, and the transaction callback returns false.
     */
    public boolean saveKidRewards(List<FamilyChores.KidReward> rewards, boolean hasNewChanges) {
        return runInTransaction(() -> {
            for (FamilyChores.KidReward reward : rewards) {
                if (reward != null) {
                    if (!saveKidReward(reward, hasNewChanges)) {
                        return false;
                    }
                }
            }
            return true;
        });
    }


    public HashMap<String, FamilyChores.FamilyReward> getFamilyRewardsByUuid() {
        // No selection values or columns are passed, and the map is keyed by each reward's fr_uuid
        // through FamilyRewardReader.extractKey.
        return retrieveMapByColumns(null, null,
                "family_rewards", new FamilyRewardReader());
    }

    /**
     * Uses the same transaction loop as saveKidRewards, over occurrences: null entries are skipped
     * and the first false is returned.
     */
    public boolean saveRewardOccurrences(List<FamilyChores.KidRewardOccurrence> rewardOccurrences, boolean hasNewChanges) {
        return runInTransaction(() -> {
            for (FamilyChores.KidRewardOccurrence ro : rewardOccurrences) {
                if (ro != null) {
                    if (!saveRewardOccurrence(ro, hasNewChanges)) {
                        return false;
                    }
                }
            }
            return true;
        });
    }

    /**
     * Keys are each RewardRequest's local UUID from KidRewardReader.extractKey, and only rows
     * whose kr_kid_id equals the given kid id are read.
     */
    public HashMap<String, RewardRequest> getKidRewards(UnsignedInteger kidId) {
        String kidIdString = String.valueOf(kidId.intValue());
        KidRewardReader reader = new KidRewardReader();
        return kidIdString == null ? new HashMap<>() : retrieveMapByColumns(new String[]{kidIdString},
                new String[]{KidRewardColumns.KR_KID_ID_COL}, KidRewardColumns.KID_REWARD_TABLE_NAME, reader);
    }

    public boolean saveFamilyReward(FamilyChores.FamilyReward reward, boolean hasNewChanges) {
        boolean isNotStale;
        FamilyChores.FamilyReward existing = retrieveFirst(reward.getUuid(),
                "fr_uuid", "family_rewards",
                new FamilyRewardReader());
        // Only a strictly newer modified date wins: with 1000 stored, an incoming 1000 is skipped
        // and 1001 is written. A skipped save still returns true, so list saves continue, and the
        // stored has-new-changes flag is left unchanged.
        isNotStale = existing == null || reward.getModifiedDate() > existing.getModifiedDate();
        if (isNotStale) {
            ContentValues cv = new ContentValues();
            cv.put("fr_uuid", reward.getUuid());
            cv.put("fr_name", reward.getName());
            cv.put("fr_modified_date", reward.getModifiedDate());
            cv.put("fr_archived", reward.getIsArchived() ? 1 : 0);
            cv.put("fr_has_new_changes", hasNewChanges ? 1 : 0);
            return upsert(cv, reward.getUuid(), "fr_uuid",
                    "family_rewards");
        }
        return true;
    }


    /**
     * Saves each non-null family reward in one runInTransaction call; a false from
     * saveFamilyReward stops the loop and is returned.
     */
    public boolean saveFamilyRewards(List<FamilyChores.FamilyReward> rewards, boolean hasNewChanges) {
        return runInTransaction(() -> {
            for (FamilyChores.FamilyReward reward : rewards) {
                if (reward != null) {
                    if (!saveFamilyReward(reward, hasNewChanges)) {
                        return false;
                    }
                }
            }
            return true;
        });
    }

    public boolean saveKidReward(FamilyChores.KidReward reward, boolean hasNewChanges) {
        // Only a null reward gives an empty key, and that case is reported as a failure.
        String localUuid = buildLocalUuid(reward);
        if (TextUtils.isEmpty(localUuid)) {
            return false;
        }
        boolean isNotStale;
        RewardRequest existing = retrieveFirst(localUuid,
                KidRewardColumns.KR_UUID_COL, KidRewardColumns.KID_REWARD_TABLE_NAME,
                new KidRewardReader());
        // Follows the same staleness rule as saveFamilyReward: an equal modified date leaves the
        // stored row and its flags untouched.
        isNotStale = existing == null || reward.getModifiedDate() > existing.getModifiedDate();
        // only update if newer
        if (isNotStale) {
            ContentValues cv = new ContentValues();
            // The built local UUID goes into the unique kr_local_uuid column, which is also the
            // upsert key.
            cv.put(KidRewardColumns.KR_UUID_COL, localUuid);
            cv.put(KidRewardColumns.KR_KID_ID_COL, reward.getKidId());
            cv.put(KidRewardColumns.KR_FAMILY_REWARD_ID_COL, reward.getFamilyRewardId());
            cv.put(KidRewardColumns.KR_ENABLED_COL, reward.getIsEnabled() ? 1 : 0);
            cv.put(KidRewardColumns.KR_COIN_VALUE_COL, reward.getCoinValue());
            cv.put(KidRewardColumns.KR_IMAGE_ID_COL, reward.getImageId());
            cv.put(KidRewardColumns.KR_MODIFIED_DATE_COL, reward.getModifiedDate());
            cv.put(KidRewardColumns.KR_INFO_COL, reward.getInfo());
            cv.put(KidRewardColumns.KR_HAS_NEW_CHANGES_COL, hasNewChanges ? 1 : 0);
            cv.put(KidRewardColumns.KID_COMPLETE_KEY, reward.getIsKidComplete() ? 1 : 0);
            return upsert(cv, localUuid, KidRewardColumns.KR_UUID_COL,
                    KidRewardColumns.KID_REWARD_TABLE_NAME);
        }
        return true;
    }

    public boolean saveRewardOccurrence(FamilyChores.KidRewardOccurrence reward, boolean hasNewChanges) {
        // Unlike the other saves, this writes on every call, whatever modified date is already
        // stored, upserting by ro_uuid.
        ContentValues cv = new ContentValues();
        cv.put(RewardOccurrenceColumns.RO_MODIFIED_DATE_COL, reward.getModifiedDate());
        cv.put(RewardOccurrenceColumns.RO_UUID_COL, reward.getUuid());
        cv.put(RewardOccurrenceColumns.RO_KID_ID_COL, reward.getKidId());
        cv.put(RewardOccurrenceColumns.RO_FAMILY_REWARD_ID_COL, reward.getFamilyRewardId());
        cv.put(RewardOccurrenceColumns.RO_COIN_VALUE_COL, reward.getCoinValue());
        cv.put(RewardOccurrenceColumns.RO_HAS_NEW_CHANGES_COL, hasNewChanges ? 1 : 0);
        return upsert(cv, reward.getUuid(), RewardOccurrenceColumns.RO_UUID_COL,
                RewardOccurrenceColumns.REWARD_OCCURRENCE_TABLE_NAME);
    }

    // Deletes rewards and occurrences of kids that are not in kidRowDbIds and drops them from the iterated collections.
    public boolean removeStaleRewards(Iterator<RewardRequest> krSet, HashSet<UnsignedInteger> kidRowDbIds, Iterator<KidRewardsData> roSet) {
        // Each stale request deletes all kid_rewards rows of its kid by kid id. Later requests of
        // the same kid repeat that delete and are also dropped through Iterator.remove, which the
        // iterators passed in must support.
        while (krSet.hasNext()) {
            RewardRequest rr = krSet.next();
            if (!kidRowDbIds.contains(rr.getKidId())) {
                deleteByColumn(String.valueOf(rr.getKidId().intValue()), KidRewardColumns.KR_KID_ID_COL, KidRewardColumns.KID_REWARD_TABLE_NAME);
                krSet.remove();
            }
        }
        // Occurrences are swept the same way after the kid rewards, matched on ro_kid_id.
        while (roSet.hasNext()) {
            KidRewardsData reward = roSet.next();
            if (!kidRowDbIds.contains(reward.getKidId())) {
                deleteByColumn(String.valueOf(reward.getKidId().intValue()), RewardOccurrenceColumns.RO_KID_ID_COL, RewardOccurrenceColumns.REWARD_OCCURRENCE_TABLE_NAME);
                roSet.remove();
            }
        }
        // Returns true whatever the deletes report.
        return true;
    }

    /**
     * Returns null for a null reward, otherwise the kid id, a hyphen and the family reward id; for
     * example, kid 42 and family reward id abc give 42-abc.
     */
    public final String buildLocalUuid(FamilyChores.KidReward reward) {
        return reward == null ? null : String.valueOf(reward.getKidId()) +
                "-" + reward.getFamilyRewardId();
    }

    /**
     * Column names and DDL for per-kid reward settings; the UNIQUE kr_local_uuid keeps at most one
     * row per kid and family reward pair.
     */
    public interface KidRewardColumns extends BaseColumns {
        String KID_REWARD_TABLE_NAME = "kid_rewards";
        String KR_UUID_COL = "kr_local_uuid";
        String KR_KID_ID_COL = "kr_kid_id";
        String KR_FAMILY_REWARD_ID_COL = "kr_family_reward_id";
        String KR_ENABLED_COL = "kr_enabled";
        String KR_COIN_VALUE_COL = "kr_coin_value";
        String KR_MODIFIED_DATE_COL = "kr_modified_date";
        String KR_IMAGE_ID_COL = "kr_image_id";
        String KR_INFO_COL = "kr_info";
        String KR_HAS_NEW_CHANGES_COL = "kr_has_new_changes";
        String KID_COMPLETE_KEY = "kr_kid_complete";

        /**
         * Declares a cascading foreign key from the kid id column to kid(kid_id) and a plain
         * foreign key from the family reward id to family_rewards(fr_uuid).
         */
        String createTableSql = "create table if not exists " +
                KID_REWARD_TABLE_NAME + " (" +
                _ID + " integer primary key autoincrement, " +
                KR_UUID_COL + " text UNIQUE, " +
                KR_KID_ID_COL + " integer, " +
                KR_FAMILY_REWARD_ID_COL + " text, " +
                KR_ENABLED_COL + " tinyint, " +
                KR_COIN_VALUE_COL + " integer, " +
                KR_MODIFIED_DATE_COL + " bigint, " +
                KR_IMAGE_ID_COL + " integer, " +
                KR_INFO_COL + " text, " +
                KR_HAS_NEW_CHANGES_COL + " tinyint, " +
                KID_COMPLETE_KEY + " tinyint, " +
                CacheManager.format(KR_KID_ID_COL, " FOREIGN KEY (%s) REFERENCES kid(kid_id) ON DELETE CASCADE") +
                " FOREIGN KEY (" + KR_FAMILY_REWARD_ID_COL + ") REFERENCES family_rewards(fr_uuid));";
    }


    /**
     * Column names and DDL for reward occurrences, each tying a kid to a family reward with a coin
     * value and a modified date.
     */
    public interface RewardOccurrenceColumns extends BaseColumns {
        String REWARD_OCCURRENCE_TABLE_NAME = "reward_occurrences";
        String RO_MODIFIED_DATE_COL = "ro_modified_date";
        String RO_UUID_COL = "ro_uuid";
        String RO_KID_ID_COL = "ro_kid_id";
        String RO_FAMILY_REWARD_ID_COL = "ro_family_reward_id";
        String RO_COIN_VALUE_COL = "ro_coin_value";
        String RO_HAS_NEW_CHANGES_COL = "ro_has_new_changes";

        String createTableSql = "create table if not exists " +
                REWARD_OCCURRENCE_TABLE_NAME + " (" +
                _ID + " integer primary key autoincrement, " +
                RO_MODIFIED_DATE_COL + " bigint, " +
                RO_UUID_COL + " text, " +
                RO_KID_ID_COL + " integer, " +
                RO_FAMILY_REWARD_ID_COL + " text, " +
                RO_COIN_VALUE_COL + " integer, " +
                RO_HAS_NEW_CHANGES_COL + " tinyint, " +
                CacheManager.format(RO_KID_ID_COL, " FOREIGN KEY (%s) REFERENCES kid(kid_id) ON DELETE CASCADE") +
                " FOREIGN KEY (" + RO_FAMILY_REWARD_ID_COL + ") REFERENCES family_rewards(fr_uuid));";
    }

    /**
     * Maps a kid_rewards row to a RewardRequest and keys it by the request's local UUID. A missing
     * column makes getColumnIndexOrThrow throw before the try block, so that exception leaves
     * mapRow. A failure while reading or setting values inside the try is logged and yields null.
     */
    public class KidRewardReader implements KeyExtractor<String, RewardRequest> {

        @Override
        public String extractKey(RewardRequest value) {
            return value.getLocalUuid();
        }

        @Override
        public RewardRequest mapRow(Cursor c) {
            int kidIdIndex = c.getColumnIndexOrThrow(KidRewardColumns.KR_KID_ID_COL);
            int familyRewardUuidIndex = c.getColumnIndexOrThrow(KidRewardColumns.KR_FAMILY_REWARD_ID_COL);
            int enabledIndex = c.getColumnIndexOrThrow(KidRewardColumns.KR_ENABLED_COL);
            int coinValueIndex = c.getColumnIndexOrThrow(KidRewardColumns.KR_COIN_VALUE_COL);
            int modifiedDateIndex = c.getColumnIndexOrThrow(KidRewardColumns.KR_MODIFIED_DATE_COL);
            int infoIndex = c.getColumnIndexOrThrow(KidRewardColumns.KR_INFO_COL);
            int imageIndex = c.getColumnIndexOrThrow(KidRewardColumns.KR_IMAGE_ID_COL);
            int kidCompleteIndex = c.getColumnIndexOrThrow(KidRewardColumns.KID_COMPLETE_KEY);
            FamilyChores.KidReward.Builder kidRewardBuilder = FamilyChores.KidReward.newBuilder();
            try {
                kidRewardBuilder.setKidId(c.getInt(kidIdIndex));
                kidRewardBuilder.setModifiedDate(c.getLong(modifiedDateIndex));
                kidRewardBuilder.setIsEnabled(c.getInt(enabledIndex) != 0);
                kidRewardBuilder.setCoinValue(c.getInt(coinValueIndex));
                // Protobuf builder setters reject null, so a NULL kr_info or kr_family_reward_id
                // falls into the catch and the row maps to null.
                kidRewardBuilder.setInfo(c.getString(infoIndex));
                kidRewardBuilder.setImageId(c.getInt(imageIndex));
                kidRewardBuilder.setFamilyRewardId(c.getString(familyRewardUuidIndex));
                kidRewardBuilder.setIsKidComplete(c.getInt(kidCompleteIndex) != 0);
            } catch (Exception e) {
                Logging.w(this, "Exception reading kid reward from database: " + e.getMessage());
                return null;
            }
            return new RewardRequest(kidRewardBuilder.build());
        }
    }

    /**
     * Maps a family_rewards row to a FamilyReward message keyed by its uuid. As in
     * KidRewardReader, column lookups fail outside the try, while value errors return null.
     */
    public class FamilyRewardReader implements KeyExtractor<String, FamilyChores.FamilyReward> {

        @Override
        public String extractKey(FamilyChores.FamilyReward value) {
            return value.getUuid();
        }

        @Override
        public FamilyChores.FamilyReward mapRow(Cursor c) {
            int uuidIndex = c.getColumnIndexOrThrow("fr_uuid");
            int nameIndex = c.getColumnIndexOrThrow("fr_name");
            int modifiedDateIndex = c.getColumnIndexOrThrow("fr_modified_date");
            int archivedIndex = c.getColumnIndexOrThrow("fr_archived");
            FamilyChores.FamilyReward.Builder b = FamilyChores.FamilyReward.newBuilder();
            try {
                b.setUuid(c.getString(uuidIndex));
                b.setName(c.getString(nameIndex));
                b.setModifiedDate(c.getLong(modifiedDateIndex));
                b.setIsArchived(c.getInt(archivedIndex) != 0);
            } catch (Exception e) {
                Logging.w(this, "Exception reading family reward from database: " + e.getMessage());
                return null;
            }
            return b.build();
        }
    }

    /**
     * Maps a reward_occurrences row to KidRewardsData with no key, so it serves list reads such as
     * getRewardOccurrences; a NULL uuid or family reward id makes it return null.
     */
    public class RewardOccurrenceReader implements RowMapper<KidRewardsData> {

        @Override
        public KidRewardsData mapRow(Cursor c) {
            int kidIdIndex = c.getColumnIndexOrThrow(RewardOccurrenceColumns.RO_KID_ID_COL);
            int uuidIndex = c.getColumnIndexOrThrow(RewardOccurrenceColumns.RO_UUID_COL);
            int coinValueIndex = c.getColumnIndexOrThrow(RewardOccurrenceColumns.RO_COIN_VALUE_COL);
            int modifiedDateIndex = c.getColumnIndexOrThrow(RewardOccurrenceColumns.RO_MODIFIED_DATE_COL);
            int familyRewardUuidIndex = c.getColumnIndexOrThrow(RewardOccurrenceColumns.RO_FAMILY_REWARD_ID_COL);
            FamilyChores.KidRewardOccurrence.Builder b = FamilyChores.KidRewardOccurrence.newBuilder();
            try {
                b.setKidId(c.getInt(kidIdIndex));
                b.setCoinValue(c.getInt(coinValueIndex));
                b.setModifiedDate(c.getLong(modifiedDateIndex));
                b.setFamilyRewardId(c.getString(familyRewardUuidIndex));
                b.setUuid(c.getString(uuidIndex));
            } catch (Exception e) {
                Logging.w(this, "Exception reading kid reward occurrence from database: " + e.getMessage());
                return null;
            }
            return new KidRewardsData(b.build());
        }
    }
}
