/*
 * Builds and migrates the local SQLite cache that holds kids, family and per-kid chores and
 * rewards, their occurrences, coin transactions, kid activity and notifications. SQLiteOpenHelper
 * calls onCreate when the file is first created and onUpgrade when the stored version is below
 * CACHE_DB_VERSION. onUpgrade falls through a switch, so every step from the stored version to the
 * last one runs in order inside one transaction. Many steps rebuild a table with recreateTable,
 * which copies the columns the old and new schemas share; the larger steps live in their own
 * methods. onOpen then turns on foreign-key enforcement for the connection.
 */
package app.cache.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.garmin.android.apps.vivokid.data.device.BatteryStatus;
import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.garmin.android.apps.vivokid.data.device.PairedDeviceData;
import com.garmin.android.apps.vivokid.network.response.WellnessDeviceInfo;
import com.garmin.android.apps.vivokid.util.Logging;
import com.google.common.primitives.UnsignedInteger;

import app.util.CommonUtils;

import app.database.migration.MigrateDevicesJobKt;

import g.e.a.handshake.PairingKeys;
import core.kid.KidProfile2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.joda.time.DateTime;

/**
 * The helper holds no connection itself; CacheManager creates it and keeps the writable database
 * it returns.
 */
public class CacheDatabase extends SQLiteOpenHelper {

	/**
	 * Schema version handed to SQLiteOpenHelper. The switch in onUpgrade covers stored versions 1
	 * through 22, so raising this number needs a matching new case at the end of that switch, or
	 * existing installs skip the new step.
	 */
	private static final int CACHE_DB_VERSION = 23;

	/**
	 * Legacy device table. onCreate never creates it; it exists only on installs that went through
	 * the upgrade steps that build it, and migrateLegacyDevices drops it again at the end.
	 */
	private static final String TABLE_DEVICES = "devices";

	/**
	 * Log tag for the static recreateTable, which has no instance to pass to Logging.
	 */
	public static final String TAG = CacheDatabase.class.getSimpleName();

	/**
	 * SQLiteOpenHelper opens lazily, so no schema work happens here; onCreate or onUpgrade runs
	 * only when a database is first requested.
	 */
	public CacheDatabase(Context context){
		super(context, "vivokid_cache.db", null, CACHE_DB_VERSION);
	}

	/**
	 * Drops every cache table, including the notification table through its own drop statement.
	 * Because of 'if exists', each statement is a no-op for a table the file never had, so this
	 * can run on a database at any version. Nothing is recreated here.
	 */
	public void dropAllTables(SQLiteDatabase db){
		db.execSQL("drop table if exists " + TABLE_DEVICES);
		db.execSQL("drop table if exists deviceSettings");
		db.execSQL("drop table if exists kid_chores");
		db.execSQL("drop table if exists chore_occurrences");
		db.execSQL("drop table if exists kid_rewards");
		db.execSQL("drop table if exists reward_occurrences");
		db.execSQL("drop table if exists coin_transactions");
		db.execSQL("drop table if exists " + "chore_goals");
		db.execSQL("drop table if exists " + "daily_chore_stats");
		db.execSQL("drop table if exists kid_activity");
		db.execSQL(NotificationCache.NotificationColumns.INSTANCE.getDropTableSql());
		db.execSQL("drop table if exists family_chores");
		db.execSQL("drop table if exists family_rewards");
		db.execSQL("drop table if exists kid");
	}

	/**
	 * Removes rows of the per-kid chore, reward and coin tables whose kid or family chore/reward
	 * parent is gone, then rebuilds those five tables from their current create statements and
	 * marks all chores and rewards as changed. The deletes run first, so recreateTable copies only
	 * rows whose parents exist.
	 */
	public final void deleteOrphanedRows(final SQLiteDatabase db) {
		db.execSQL("DELETE FROM chore_occurrences WHERE co_kid_id NOT IN (SELECT kid_id FROM kid) OR co_family_chore_id NOT IN (SELECT fc_uuid FROM family_chores)");
		db.execSQL("DELETE FROM kid_chores WHERE kc_kid_id NOT IN (SELECT kid_id FROM kid) OR kc_family_chore_id NOT IN (SELECT fc_uuid FROM family_chores)");
		db.execSQL("DELETE FROM reward_occurrences WHERE ro_kid_id NOT IN (SELECT kid_id FROM kid) OR ro_family_reward_id NOT IN (SELECT fr_uuid FROM family_rewards)");
		db.execSQL("DELETE FROM kid_rewards WHERE kr_kid_id NOT IN (SELECT kid_id FROM kid) OR kr_family_reward_id NOT IN (SELECT fr_uuid FROM family_rewards)");
		// Coin transactions reference only a kid, so only that parent is checked.
		db.execSQL("DELETE FROM coin_transactions WHERE ct_kid_id NOT IN (SELECT kid_id FROM kid)");
		// No filter column is passed, so the shared columns of every remaining row are copied; _id
		// is not among them, and the new table assigns fresh ids.
		recreateTable(
			db,
			"chore_occurrences",
			ChoreStore.ChoreOccurrenceColumns.createTableSql,
			null
		);
		recreateTable(
			db,
			"kid_chores",
			ChoreStore.KidChoreColumns.createTableSql,
			null
		);
		recreateTable(
			db,
			"reward_occurrences",
			RewardsDao.RewardOccurrenceColumns.createTableSql,
			null
		);
		recreateTable(
			db,
			"kid_rewards",
			RewardsDao.KidRewardColumns.createTableSql,
			null
		);
		recreateTable(
			db,
			"coin_transactions",
			CoinTransactionStore.CoinTransactionColumns.createTableSql,
			null
		);
		// After the rebuilds, every kid and family chore and reward is flagged as having new
		// changes; occurrences and coin transactions keep the flags they were copied with.
		db.execSQL("UPDATE kid_chores SET kc_has_new_changes=1");
		db.execSQL("UPDATE kid_rewards SET kr_has_new_changes=1");
		db.execSQL("UPDATE family_chores SET fc_has_new_changes=1");
		db.execSQL("UPDATE family_rewards SET fr_has_new_changes=1");
	}

	public final void flagOccurrencesInRange(final SQLiteDatabase db) {
		// Flag chore occurrences modified within a fixed time range so that they are pushed again.
		final long from = 1585612800000L;
		final long to = 1593561600000L;
		// Both bounds are exclusive, so a row whose co_modified_date equals either constant is not
		// flagged. The constants are concatenated as plain long literals, so no binding is needed,
		// and rows outside the range keep their current flag.
		db.execSQL(
			"UPDATE chore_occurrences SET co_has_new_changes=1 WHERE co_modified_date > " + from + " AND co_modified_date < " + to
		);
	}

	/**
	 * Moves device records out of the legacy devices table. It rebuilds kid and kid_activity and
	 * drops deviceSettings. Each kid with a device is then matched to its devices row by unit id
	 * and to its pairing keys by MAC address, and the resulting DeviceData list goes to
	 * migrateDevices. The call blocks until that job finishes, and only then is the devices table
	 * dropped.
	 */
	public final void migrateLegacyDevices(final SQLiteDatabase db) {
		// This is the same kid schema as in onCreate. recreateTable renames the current kid table
		// first, so 'if not exists' does not skip the creation.
		final String createKidTable = "create table if not exists kid (_id integer primary key autoincrement, kid_id integer UNIQUE, name text, avatar_type integer, avatar_id integer, avatar_version integer, gender integer, age integer, profile_color integer, sleep_time integer, wake_time integer, coins integer, connect_oauth_token text, connect_oauth_secret text, connect_device_unit_id integer, device_product_number text, connect_display_name text, band_time_format text, band_date_format text ,connect_id integer, current_world text, current_watch_background text, current_device_icon text, registered_device_id integer )";

		recreateTable(
			db,
			"kid",
			createKidTable,
			null
		);

		recreateTable(
			db,
			"kid_activity",
			KidActivityDao.KidActivityColumns.createTableSql,
			null
		);

		db.execSQL("drop table if exists deviceSettings");

		final KidCache cache = KidCache.create(db);
		final WellnessDeviceInfoDao legacyDeviceDao = new WellnessDeviceInfoDao(db);

		final List<KidProfile2> kidsWithDevice = cache.getKidsWithDevice();
		// Each kid id is paired with its connect device unit id up front, so the lookups below
		// work from a plain list sized to the kid list.
		final List<Pair<UnsignedInteger, Long>> allKidsAndDeviceIds = new ArrayList<>(kidsWithDevice.size());
		for (final KidProfile2 kid : kidsWithDevice) {
			allKidsAndDeviceIds.add(new Pair<>(
				kid.getKidId(),
				cache.getConnectDeviceUnitId(kid.getKidId().longValue())
			));
		}

		// Reads mac_address and the three gble key columns of every devices row that has a MAC
		// address, mapping each row with readPairedDevice. This result is searched once per kid
		// below.
		final Iterable<PairingKeys> pairingKeys = legacyDeviceDao.queryList(
			TABLE_DEVICES,
			new String[]{"mac_address", "gble_ltk", "gble_ediv", "gble_rand"},
			"mac_address is not null",
			null,
			null,
			legacyDeviceDao::readPairedDevice
		);

		// This Kotlin mutable box is read inside the runBlocking lambda. It gets the finished list
		// just before the job runs.
		final Ref.ObjectRef<List<DeviceData>> btDevicesRef = new Ref.ObjectRef<>();

		final List<DeviceData> btDevices = new ArrayList<>();
		for (final Pair<UnsignedInteger, Long> kidAndDeviceId : allKidsAndDeviceIds) {
			final UnsignedInteger kidId = kidAndDeviceId.getFirst();
			final long deviceUnitId = kidAndDeviceId.getSecond();
			// A unit id of zero or less is passed as a null key. When no row comes back, the kid
			// is skipped and adds no DeviceData.
			final DeviceInfoRecord device = legacyDeviceDao.retrieveFirst(
				deviceUnitId > 0L ? String.valueOf(deviceUnitId) : null,
				"unit_id",
				TABLE_DEVICES,
				legacyDeviceDao
			);
			if (device != null) {
				PairingKeys pairing = null;
				// A fresh iterator is taken for every kid, so each device searches all pairing
				// keys, and the first key whose address equals the device's MAC wins.
				// Intrinsics.areEqual is null-safe, so two null addresses also count as equal.
				final Iterator<PairingKeys> iterator = pairingKeys.iterator();
				while (iterator.hasNext()) {
					final PairingKeys candidate = iterator.next();
					if (Intrinsics.areEqual(candidate.address, device.macAddress)) {
						pairing = candidate;
						break;
					}
				}
				// Pairing data is built only when keys were found; a device without keys still
				// migrates, with null pairing. A last-connected timestamp of zero or below becomes
				// the epoch, new DateTime(0L).
				final PairedDeviceData pairedDeviceData = pairing == null
					? null
					: new PairedDeviceData(
						pairing.address,
						device.getLastConnectedTimestamp() > 0 ? new DateTime(device.getLastConnectedTimestamp()) : new DateTime(0L),
						pairing.ltk,
						pairing.ediv,
						pairing.rand,
						device.garminDeviceXml
					);
				// The stored battery text is mapped through fromStatus. A null result leaves the
				// device with no battery status rather than a default.
				final WellnessDeviceInfo.BatteryStatus batteryStatus = WellnessDeviceInfo.BatteryStatus.fromStatus(device.batteryStatus);
				final BatteryStatus deviceBatteryStatus = batteryStatus != null ? new BatteryStatus(batteryStatus) : null;
				String friendlyName;
				// The friendly name becomes the empty string when the stored value is null and
				// also when sanitize returns null. Otherwise the assignment inside the condition
				// keeps the sanitized text.
				if (device.friendlyName == null || (friendlyName = CommonUtils.sanitize(device.friendlyName)) == null) {
					friendlyName = "";
				}
				// Null text columns become empty strings, while the serial number is passed as
				// stored and may be null. The eighth argument is null for every device built here.
				btDevices.add(new DeviceData(
					deviceUnitId,
					kidId,
					device.productNumber != null ? device.productNumber : "",
					device.productDisplayName != null ? device.productDisplayName : "",
					friendlyName,
					device.softwareVersion != null ? device.softwareVersion : "",
					device.displayName != null ? device.displayName : "",
					null,
					pairedDeviceData,
					deviceBatteryStatus,
					device.serialNumber
				));
			}
		}
		btDevicesRef.element = btDevices;
		// Run the device migration job with the collected devices
		try {
			// runBlocking holds this upgrade step on the calling thread until migrateDevices
			// completes. If the job throws, the exception leaves onUpgrade, the drop below never
			// runs and the transaction rolls back.
			BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> MigrateDevicesJobKt.migrateDevices(btDevicesRef.element, continuation));
		} catch (InterruptedException e) {
			// Java sees runBlocking's InterruptedException as checked; it propagates as from Kotlin
			throw new IllegalStateException(e);
		}

		db.execSQL("drop table if exists " + TABLE_DEVICES);
	}

	/**
	 * Drops the chore_goals and daily_chore_stats tables, rebuilds the reward, coin and chore
	 * tables, and backfills fc_archive_day for archived family chores. The reward and coin tables
	 * keep every row. family_chores, kid_chores and chore_occurrences keep only rows whose
	 * has_new_changes column is 1, so this step discards chore rows with no pending changes.
	 */
	public final void migrateArchivedChores(final SQLiteDatabase db) {
		db.execSQL("drop table if exists " + "chore_goals");
		db.execSQL("drop table if exists " + "daily_chore_stats");
		final String createFamilyRewardsTable = "create table if not exists family_rewards (_id integer primary key autoincrement, fr_uuid text UNIQUE, fr_name text, fr_modified_date bigint, fr_has_new_changes tinyint, fr_archived tinyint);";
		final String createFamilyChoresTable = "create table if not exists family_chores (_id integer primary key autoincrement, fc_uuid text UNIQUE, fc_name text, fc_modified_date bigint, fc_has_new_changes tinyint, fc_archived tinyint, fc_archive_day text);";
		recreateTable(db, "family_rewards", createFamilyRewardsTable, null);
		recreateTable(db, "kid_rewards", RewardsDao.KidRewardColumns.createTableSql, null);
		recreateTable(db, "reward_occurrences", RewardsDao.RewardOccurrenceColumns.createTableSql, null);
		recreateTable(db, "coin_transactions", CoinTransactionStore.CoinTransactionColumns.createTableSql, null);
		// Example: a family chore with fc_has_new_changes 0 or NULL fails the '= 1' filter and is
		// not copied, while one with 1 survives under a new _id.
		recreateTable(db, "family_chores", createFamilyChoresTable, "fc_has_new_changes");
		// manually update fc_archive_day with missing values
		Map<String, String> archiveDaysMap = new HashMap<>();
		// Selects archived chores. The value is bound as the text '1', and SQLite applies the
		// tinyint column's integer affinity to it, so it compares as the number 1.
		String[] selectionArgs = {String.valueOf(1)};
		Cursor cursor = null;
		try {
			cursor =
				db.query("family_chores", null, "fc_archived = ?", selectionArgs, null, null, null);
			// An empty result makes moveToFirst false, so nothing is collected and no updates run.
			if (cursor != null && cursor.moveToFirst()) {
				boolean lastRecord = false;
				int cursorUuidCol = cursor.getColumnIndexOrThrow("fc_uuid");
				int modifiedDateCol = cursor.getColumnIndexOrThrow("fc_modified_date");
				int archiveDayCol = cursor.getColumnIndexOrThrow("fc_archive_day");
				// The loop steps with isLast and moveToNext because moveToFirst has already placed
				// the cursor on the first row; a plain while moveToNext would skip that row.
				while (!lastRecord) {
					String archiveDay = cursor.getString(archiveDayCol);
					// Only rows with a null or empty archive day are backfilled, using the chore's
					// modified date formatted as yyyy-MM-dd. Rows that already have a day keep it.
					// Rows with a null uuid are skipped, because the update matches by uuid.
					if (archiveDay == null || archiveDay.isEmpty()) {
						String chore_uuid = cursor.getString(cursorUuidCol);
						long modifiedDate = cursor.getLong(modifiedDateCol);
						if (chore_uuid != null) {
							archiveDaysMap.put(chore_uuid, CommonUtils.formatDateTime(modifiedDate, "yyyy-MM-dd"));
						}
					}
					if (!cursor.isLast()) {
						cursor.moveToNext();
						cursorUuidCol = cursor.getColumnIndexOrThrow("fc_uuid");
						modifiedDateCol = cursor.getColumnIndexOrThrow("fc_modified_date");
						archiveDayCol = cursor.getColumnIndexOrThrow("fc_archive_day");
					} else {
						lastRecord = true;
					}
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// do the actual update
		final String FAMILY_CHORE_UPDATE_ARCHIVE_DAY_BY_ID = "UPDATE family_chores SET fc_archive_day = ? WHERE fc_uuid = ?";
		// Updates run only after the cursor is closed, so family_chores is not written while it is
		// being read. The value is bound to the SET placeholder and the key to the WHERE
		// placeholder, and because fc_uuid is UNIQUE each entry changes at most one row.
		for (Map.Entry<String, String> update : archiveDaysMap.entrySet()) {
			db.execSQL(FAMILY_CHORE_UPDATE_ARCHIVE_DAY_BY_ID, new Object[]{update.getValue(), update.getKey()});
		}
		// The chore tables are rebuilt last, with the same pending-changes filter as
		// family_chores.
		recreateTable(db, "kid_chores", ChoreStore.KidChoreColumns.createTableSql, "kc_has_new_changes");
		recreateTable(db, "chore_occurrences", ChoreStore.ChoreOccurrenceColumns.createTableSql, "co_has_new_changes");
	}

	/**
	 * Creates the full current schema in one transaction. If any statement throws,
	 * setTransactionSuccessful is never reached and endTransaction rolls back, so no partial
	 * schema remains. The legacy devices and deviceSettings tables are not part of it.
	 */
	@Override
	public void onCreate(final SQLiteDatabase sqLiteDatabase) {
		sqLiteDatabase.beginTransaction();
		try {
			final String createKidTable = "create table if not exists kid (_id integer primary key autoincrement, kid_id integer UNIQUE, name text, avatar_type integer, avatar_id integer, avatar_version integer, gender integer, age integer, profile_color integer, sleep_time integer, wake_time integer, coins integer, connect_oauth_token text, connect_oauth_secret text, connect_device_unit_id integer, device_product_number text, connect_display_name text, band_time_format text, band_date_format text ,connect_id integer, current_world text, current_watch_background text, current_device_icon text, registered_device_id integer )";
			sqLiteDatabase.execSQL(createKidTable);
			final String createFamilyChoresTable = "create table if not exists family_chores (_id integer primary key autoincrement, fc_uuid text UNIQUE, fc_name text, fc_modified_date bigint, fc_has_new_changes tinyint, fc_archived tinyint, fc_archive_day text);";
			sqLiteDatabase.execSQL(createFamilyChoresTable);
			sqLiteDatabase.execSQL(ChoreStore.KidChoreColumns.createTableSql);
			sqLiteDatabase.execSQL(ChoreStore.ChoreOccurrenceColumns.createTableSql);
			final String createFamilyRewardsTable = "create table if not exists family_rewards (_id integer primary key autoincrement, fr_uuid text UNIQUE, fr_name text, fr_modified_date bigint, fr_has_new_changes tinyint, fr_archived tinyint);";
			sqLiteDatabase.execSQL(createFamilyRewardsTable);
			sqLiteDatabase.execSQL(RewardsDao.KidRewardColumns.createTableSql);
			sqLiteDatabase.execSQL(RewardsDao.RewardOccurrenceColumns.createTableSql);
			sqLiteDatabase.execSQL(CoinTransactionStore.CoinTransactionColumns.createTableSql);
			sqLiteDatabase.execSQL(KidActivityDao.KidActivityColumns.createTableSql);
			sqLiteDatabase.execSQL(NotificationCache.NotificationColumns.INSTANCE.getCreateTableSql());
			sqLiteDatabase.setTransactionSuccessful();
			Logging.i(this, "DataBaseHelper: onCreate: database [vivokid_cache.db], version [23]");
		} finally {
			sqLiteDatabase.endTransaction();
		}
	}

	/**
	 * SQLiteOpenHelper calls this after onCreate or onUpgrade, so foreign-key enforcement covers
	 * later use of the connection but not the migrations. It is set on every open because SQLite
	 * keeps this setting per connection.
	 */
	@Override
	public void onOpen(final SQLiteDatabase db) {
		super.onOpen(db);
		db.setForeignKeyConstraintsEnabled(true);
	}

	/**
	 * All upgrade steps share one transaction. A throw in any step skips setTransactionSuccessful,
	 * the whole upgrade rolls back and the stored version is not raised.
	 */
	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		db.beginTransaction();
		try {
			// The cases have no break: execution starts at the stored version and falls through
			// every later case. For example, version 20 runs the kid_activity cleanup, then
			// flagOccurrencesInRange, then migrateLegacyDevices. A version with no case, such as
			// 23, runs no step but still commits.
			switch (oldVersion) {
				case 1:
					db.execSQL("drop table if exists " + "chore_goals");
				case 2:
					// The kid table is rebuilt with the same statement at several versions. Each
					// rebuild copies the shared columns, so a repeat on an already current table
					// keeps its data and only renumbers _id.
					final String createKidTableVersion2 = "create table if not exists kid (_id integer primary key autoincrement, kid_id integer UNIQUE, name text, avatar_type integer, avatar_id integer, avatar_version integer, gender integer, age integer, profile_color integer, sleep_time integer, wake_time integer, coins integer, connect_oauth_token text, connect_oauth_secret text, connect_device_unit_id integer, device_product_number text, connect_display_name text, band_time_format text, band_date_format text ,connect_id integer, current_world text, current_watch_background text, current_device_icon text, registered_device_id integer )";
					recreateTable(db, "kid", createKidTableVersion2, null);
					db.execSQL(KidActivityDao.KidActivityColumns.createTableSql);
				case 3:
					final String createKidTableVersion4 = "create table if not exists kid (_id integer primary key autoincrement, kid_id integer UNIQUE, name text, avatar_type integer, avatar_id integer, avatar_version integer, gender integer, age integer, profile_color integer, sleep_time integer, wake_time integer, coins integer, connect_oauth_token text, connect_oauth_secret text, connect_device_unit_id integer, device_product_number text, connect_display_name text, band_time_format text, band_date_format text ,connect_id integer, current_world text, current_watch_background text, current_device_icon text, registered_device_id integer )";
					recreateTable(db, "kid", createKidTableVersion4, null);
				case 4:
					final String createKidTableVersion5 = "create table if not exists kid (_id integer primary key autoincrement, kid_id integer UNIQUE, name text, avatar_type integer, avatar_id integer, avatar_version integer, gender integer, age integer, profile_color integer, sleep_time integer, wake_time integer, coins integer, connect_oauth_token text, connect_oauth_secret text, connect_device_unit_id integer, device_product_number text, connect_display_name text, band_time_format text, band_date_format text ,connect_id integer, current_world text, current_watch_background text, current_device_icon text, registered_device_id integer )";
					recreateTable(db, "kid", createKidTableVersion5, null);
				case 5:
					// This runs before the version 6 flags, so the rewards it rebuilds are then
					// all marked as changed.
					migrateArchivedChores(db);
				case 6:
					db.execSQL("UPDATE family_rewards SET fr_has_new_changes=1");
					db.execSQL("UPDATE kid_rewards SET kr_has_new_changes=1");
				case 7:
					// Rebuilds the legacy device table whose unit_id, product_nbr and mac_address
					// columns the version 13 kid update and migrateLegacyDevices read.
					final String createDevice = "create table if not exists " + TABLE_DEVICES + " (_id integer primary key autoincrement, unit_id integer, product_nbr text, mac_address text, product_display_name text, bt_friendly_name text, last_connected_timestamp integer, software_version text, image_url text, video_url text, garmin_device_xml blob, gble_ediv blob, gble_rand blob, gble_ltk blob, is_connected integer default 0, sku text, display_name text, training_video_url text, battery_status text, serial_number text, available_software_version text);";
					recreateTable(db, TABLE_DEVICES, createDevice, null);
				case 8:
					final String createKidTableVersion8 = "create table if not exists kid (_id integer primary key autoincrement, kid_id integer UNIQUE, name text, avatar_type integer, avatar_id integer, avatar_version integer, gender integer, age integer, profile_color integer, sleep_time integer, wake_time integer, coins integer, connect_oauth_token text, connect_oauth_secret text, connect_device_unit_id integer, device_product_number text, connect_display_name text, band_time_format text, band_date_format text ,connect_id integer, current_world text, current_watch_background text, current_device_icon text, registered_device_id integer )";
					recreateTable(db, "kid", createKidTableVersion8, null);
				case 9:
					recreateTable(db, "coin_transactions", CoinTransactionStore.CoinTransactionColumns.createTableSql, null);
					// After the rebuild, every coin transaction is marked as changed.
					db.execSQL("UPDATE coin_transactions SET ct_has_new_changes=1");
				case 10:
					final String createKidTableVersion10 = "create table if not exists kid (_id integer primary key autoincrement, kid_id integer UNIQUE, name text, avatar_type integer, avatar_id integer, avatar_version integer, gender integer, age integer, profile_color integer, sleep_time integer, wake_time integer, coins integer, connect_oauth_token text, connect_oauth_secret text, connect_device_unit_id integer, device_product_number text, connect_display_name text, band_time_format text, band_date_format text ,connect_id integer, current_world text, current_watch_background text, current_device_icon text, registered_device_id integer )";
					recreateTable(db, "kid", createKidTableVersion10, null);
				case 11:
					final String createDeviceTableVersion11 = "create table if not exists " + TABLE_DEVICES + " (_id integer primary key autoincrement, unit_id integer, product_nbr text, mac_address text, product_display_name text, bt_friendly_name text, last_connected_timestamp integer, software_version text, image_url text, video_url text, garmin_device_xml blob, gble_ediv blob, gble_rand blob, gble_ltk blob, is_connected integer default 0, sku text, display_name text, training_video_url text, battery_status text, serial_number text, available_software_version text);";
					recreateTable(db, TABLE_DEVICES, createDeviceTableVersion11, null);
				case 12:
					recreateTable(db, "kid_chores", ChoreStore.KidChoreColumns.createTableSql, null);
				case 13:
					final String createKidTableVersion13 = "create table if not exists kid (_id integer primary key autoincrement, kid_id integer UNIQUE, name text, avatar_type integer, avatar_id integer, avatar_version integer, gender integer, age integer, profile_color integer, sleep_time integer, wake_time integer, coins integer, connect_oauth_token text, connect_oauth_secret text, connect_device_unit_id integer, device_product_number text, connect_display_name text, band_time_format text, band_date_format text ,connect_id integer, current_world text, current_watch_background text, current_device_icon text, registered_device_id integer )";
					recreateTable(db, "kid", createKidTableVersion13, null);
					// Backfills device_product_number from the devices row whose unit_id matches
					// the kid's connect_device_unit_id. A scalar subquery with no result yields
					// NULL, so kids without a matching row get NULL.
					db.execSQL("UPDATE kid SET device_product_number = (SELECT product_nbr FROM devices WHERE devices.unit_id = kid.connect_device_unit_id)");
				case 14:
					recreateTable(db, "chore_occurrences", ChoreStore.ChoreOccurrenceColumns.createTableSql, null);
					recreateTable(db, "kid_rewards", RewardsDao.KidRewardColumns.createTableSql, null);
				case 15:
					final String createDeviceTableVersion15 = "create table if not exists " + TABLE_DEVICES + " (_id integer primary key autoincrement, unit_id integer, product_nbr text, mac_address text, product_display_name text, bt_friendly_name text, last_connected_timestamp integer, software_version text, image_url text, video_url text, garmin_device_xml blob, gble_ediv blob, gble_rand blob, gble_ltk blob, is_connected integer default 0, sku text, display_name text, training_video_url text, battery_status text, serial_number text, available_software_version text);";
					recreateTable(db, TABLE_DEVICES, createDeviceTableVersion15, null);
				// Version 16 has no step of its own and falls into the notification table
				// creation.
				case 16:
				case 17:
					db.execSQL(NotificationCache.NotificationColumns.INSTANCE.getCreateTableSql());
				case 18:
					deleteOrphanedRows(db);
				case 19:
					final String createKidChores = ChoreStore.KidChoreColumns.createTableSql;
					recreateTable(db, "kid_chores", createKidChores, null);
					final String createKidTableVersion19 = "create table if not exists kid (_id integer primary key autoincrement, kid_id integer UNIQUE, name text, avatar_type integer, avatar_id integer, avatar_version integer, gender integer, age integer, profile_color integer, sleep_time integer, wake_time integer, coins integer, connect_oauth_token text, connect_oauth_secret text, connect_device_unit_id integer, device_product_number text, connect_display_name text, band_time_format text, band_date_format text ,connect_id integer, current_world text, current_watch_background text, current_device_icon text, registered_device_id integer )";
					recreateTable(db, "kid", createKidTableVersion19, null);
				case 20:
					// Orphaned kid activity is deleted before the rebuild, so only rows for
					// existing kids are copied.
					db.execSQL("DELETE FROM kid_activity WHERE ka_kid_id NOT IN (SELECT kid_id FROM kid)");
					recreateTable(db, "kid_activity", KidActivityDao.KidActivityColumns.createTableSql, null);
				case 21:
					flagOccurrencesInRange(db);
				case 22:
					// This is the last step; the next schema change goes in a new case after it.
					migrateLegacyDevices(db);
			}
			db.setTransactionSuccessful();
			Logging.i(this, "SUCCESS onUpgrade: database [vivokid_cache.db], old version [" + oldVersion + "], version [" + newVersion + "]");
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * createSqlForOldTable must create a table named exactly table. Because the current table has
	 * just been renamed, a create with 'if not exists' still runs. If table does not exist, the
	 * rename throws and nothing else happens. filterOnColumn may be null or empty, and then no
	 * filter is applied.
	 */
	public static void recreateTable(final SQLiteDatabase db, final String table, final String createSqlForOldTable, final String filterOnColumn) {
		// The table is renamed and created again; the columns that both versions share are copied over before the old
		// table is dropped. If the columns cannot be read, nothing is copied.
		final String oldTable = table + "old";
		db.execSQL("ALTER TABLE " + table + " RENAME TO " + oldTable);
		db.execSQL(createSqlForOldTable);
		final Set<String> oldTableColumns = new HashSet<>();
		final String QUERY_COLUMNS_FOR_TABLE = "pragma table_info(%s);";
		List<String> columnsToTransfer = null;
		Cursor cursor = null;
		boolean oldColumnsRead = false;

		try {
			cursor = db.rawQuery(String.format(QUERY_COLUMNS_FOR_TABLE, oldTable), null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					final int columnNameIndex = cursor.getColumnIndex("name");
					oldTableColumns.add(cursor.getString(columnNameIndex));
				}
				// An empty old column set still counts as read; it just leaves nothing to
				// transfer.
				oldColumnsRead = true;
			}
		} catch (final Exception e) {
			Logging.w(TAG, "getTableColumns [" + oldTable + "]: " + e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		if (oldColumnsRead) {
			final Set<String> newTableColumns = new HashSet<>();
			boolean newColumnsRead = false;
			try {
				cursor = db.rawQuery(String.format(QUERY_COLUMNS_FOR_TABLE, table), null);
				if (cursor != null) {
					while (cursor.moveToNext()) {
						final int columnNameIndex = cursor.getColumnIndex("name");
						newTableColumns.add(cursor.getString(columnNameIndex));
					}
					newColumnsRead = true;
				}
			} catch (final Exception e) {
				Logging.w(TAG, "getTableColumns [" + table + "]: " + e.getMessage());
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

			if (newColumnsRead) {
				columnsToTransfer = new ArrayList<>();
				// The transfer list is the intersection of both column sets minus _id, so new rows
				// get fresh _id values, dropped columns are discarded and added columns take their
				// defaults. Example: old columns {_id, a, b} and new columns {_id, b, c} transfer
				// only b.
				for (final String column : newTableColumns) {
					if (column.equals("_id")) {
						continue;
					}
					if (oldTableColumns.contains(column)) {
						columnsToTransfer.add(column);
					}
				}
			}
		}
		if (columnsToTransfer != null && !columnsToTransfer.isEmpty()) {
			// HashSet order is arbitrary, but the same joined list is used for both the insert and
			// the select column lists, so values line up by name.
			final String commaDelimitedColumns = TextUtils.join(", ", columnsToTransfer);
			String INSERT_INTO_FROM_SQL = "INSERT INTO " + table + " (" + commaDelimitedColumns + ") " + " SELECT " + commaDelimitedColumns + " FROM " + oldTable;
			if (filterOnColumn != null && !filterOnColumn.isEmpty()) {
				// Copy only the rows flagged in the filter column.
				INSERT_INTO_FROM_SQL += " WHERE " + filterOnColumn + " = 1";
			}
			db.execSQL(INSERT_INTO_FROM_SQL);
		}
		// The renamed table is dropped in every case, including when no columns were transferred.
		db.execSQL("DROP TABLE IF EXISTS " + oldTable);
	}
}
