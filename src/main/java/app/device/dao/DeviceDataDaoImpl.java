/*
 * Maps rows of the DeviceData table to DeviceData objects and back, implementing the DeviceDao
 * operations against a Room database. The constructor builds one insert-or-replace adapter, one
 * delete adapter, one full-row update adapter and several single-column UPDATE statements, all
 * bound to the same database and sharing three converter instances for the kid id, the connection
 * timestamp and the battery level. Each read method acquires a pooled query, binds its argument,
 * and runs a Callable through CoroutinesRoom.execute without a transaction. That Callable walks
 * the cursor, rebuilds DeviceData with its nested PairedDeviceData and BatteryStatus, and closes
 * the cursor and releases the query in finally. Each write method instead hands a task object,
 * built from this DAO and its arguments, to CoroutinesRoom.execute with the transaction flag set.
 */
package app.device.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garmin.android.apps.vivokid.data.device.BatteryLevelConverter;
import com.garmin.android.apps.vivokid.data.device.BatteryStatus;
import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.garmin.android.apps.vivokid.data.device.PairedDeviceData;
import com.garmin.android.apps.vivokid.data.util.DateTimeConverter;
import com.garmin.android.apps.vivokid.network.response.WellnessDeviceInfo;
import com.google.common.primitives.UnsignedInteger;

import app.db.converters.UnsignedIntegerConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

/**
 * Every adapter and read here works on the same sixteen columns. The six PairedDeviceData fields
 * are stored flat in macAddress through gdxml, and BatteryStatus is stored in battery_level. A
 * change to DeviceData's shape therefore has to be mirrored in the INSERT and UPDATE column lists,
 * their bind indices, the cursor index lookups and the DeviceData constructor call in all five
 * read methods.
 */
@SuppressWarnings("unchecked")
public final class DeviceDataDaoImpl extends DeviceDao {
  /**
   * The database passed to the constructor. Every adapter, shared statement and
   * CoroutinesRoom.execute call in this DAO is tied to this one instance.
   */
  public final RoomDatabase database;

  /**
   * Writes a whole DeviceData row with INSERT OR REPLACE. If the new row would violate a unique
   * key, SQLite deletes the conflicting row and inserts the new one instead of failing, so an
   * insert can silently overwrite a stored device.
   */
  public final EntityInsertionAdapter<DeviceData> __insertionAdapterOfDeviceData;

  /**
   * Deletes by unitId alone. Only getUnitId() of the passed entity is bound, so none of its other
   * fields affect which row is removed.
   */
  public final EntityDeletionOrUpdateAdapter<DeviceData> deletionAdapter;

  /**
   * Rewrites all sixteen columns of the row whose unitId equals the entity's own unitId. UPDATE OR
   * ABORT makes a constraint conflict abort the statement. A unitId with no stored row changes
   * nothing and inserts nothing.
   */
  public final EntityDeletionOrUpdateAdapter<DeviceData> __updateAdapterOfDeviceData;

  /**
   * Holds the single-column UPDATE statements keyed by unitId. SharedSQLiteStatement compiles its
   * query on first acquire and hands the same compiled statement out again once it has been
   * released.
   */
  public final SharedSQLiteStatement updateGdxmlStatement;

  /**
   * Replaces only softwareVersion. availableSoftwareVersion and the rest of the row are left as
   * they were.
   */
  public final SharedSQLiteStatement updateSoftwareVersionStatement;

  /**
   * Targets battery_level. The adapters here write that column with bindString of the converter's
   * output, and the reads parse it back with toBatteryLevel, so whatever binds this statement has
   * to supply the same string form.
   */
  public final SharedSQLiteStatement updateBatteryLevelStatement;

  /**
   * Replaces only availableSoftwareVersion, the column the reads pass as the last DeviceData
   * constructor argument.
   */
  public final SharedSQLiteStatement updateAvailableSoftwareVersionStatement;

  /**
   * One converter instance is shared by both adapters and every read and lookup in this DAO. kidId
   * is stored as the Integer this converter produces, and it is read back through
   * toUnsignedInteger. Stored values only round-trip and compare correctly if both directions stay
   * consistent with each other.
   */
  public final UnsignedIntegerConverter __unsignedIntegerConverter = new UnsignedIntegerConverter();

  /**
   * Turns the DateTime into the Long stored in lastConnectedTimestamp, and turns it back on read.
   * Reads call toDateTime with null whenever the column is NULL.
   */
  public final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  /**
   * Maps WellnessDeviceInfo.BatteryStatus to the battery_level string and back. The adapters store
   * a null string from toString as SQL NULL.
   */
  public final BatteryLevelConverter __batteryLevelConverter = new BatteryLevelConverter();

  /**
   * Builds every adapter and statement up front against the given database. SharedSQLiteStatement
   * and its subclasses only prepare SQL when first acquired, so construction issues no SQL.
   */
  public DeviceDataDaoImpl(RoomDatabase database) {
    this.database = database;
    // EntityInsertionAdapter reuses one compiled statement for repeated inserts. bind() is called
    // once per entity to fill the placeholders before each execution.
    this.__insertionAdapterOfDeviceData = new EntityInsertionAdapter<DeviceData>(database) {
      @Override
      public String createQuery() {
        // The sixteen placeholders follow the listed column order, and bind() fills them by index.
        // Index n writes to the n-th listed column, so reordering either the list or the binds
        // shifts values into the wrong columns.
        return "INSERT OR REPLACE INTO `DeviceData` (`unitId`,`kidId`,`partNumber`,`softwareVersion`,`displayName`,`sku`,`serialNumber`,`applicationKey`,`availableSoftwareVersion`,`macAddress`,`lastConnectedTimestamp`,`longTermKey`,`encryptedDiversifier`,`random`,`gdxml`,`battery_level`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceData value) {
        // unitId is a primitive long and has no NULL branch. The kidId converter's Integer result
        // is unboxed into bindLong, because that method takes a primitive.
        stmt.bindLong(1, value.getUnitId());
        final Integer _tmp;
        _tmp = __unsignedIntegerConverter.fromUnsignedInteger(value.getKidId());
        stmt.bindLong(2, _tmp);
        // Each nullable string field binds SQL NULL when absent rather than an empty string. The
        // reads therefore get null back from getString for these columns.
        if (value.getPartNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPartNumber());
        }
        if (value.getSoftwareVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSoftwareVersion());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayName());
        }
        if (value.getSku() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSku());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSerialNumber());
        }
        if (value.getApplicationKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getApplicationKey());
        }
        if (value.getAvailableSoftwareVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAvailableSoftwareVersion());
        }
        // The six PairedDeviceData fields are flattened into columns 10 to 15. When the whole
        // object is null, the else branch binds all six as NULL, which the reads later treat as no
        // paired data at all.
        final PairedDeviceData _tmpPairedDeviceData = value.getPairedDeviceData();
        if (_tmpPairedDeviceData != null) {
          if (_tmpPairedDeviceData.getMacAddress() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpPairedDeviceData.getMacAddress());
          }
          final Long _tmp_1;
          // The timestamp goes through the converter first. The converter's Long result, not the
          // DateTime itself, decides whether column 11 is bound as NULL.
          _tmp_1 = __dateTimeConverter.toLong(_tmpPairedDeviceData.getLastConnectedTimestamp());
          if (_tmp_1 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmp_1);
          }
          // longTermKey, encryptedDiversifier, random and gdxml are stored as BLOBs in columns 12
          // to 15. Each one is NULL-checked on its own, so any subset of them can be absent.
          if (_tmpPairedDeviceData.getLongTermKey() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindBlob(12, _tmpPairedDeviceData.getLongTermKey());
          }
          if (_tmpPairedDeviceData.getEncryptedDiversifier() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindBlob(13, _tmpPairedDeviceData.getEncryptedDiversifier());
          }
          if (_tmpPairedDeviceData.getRandom() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindBlob(14, _tmpPairedDeviceData.getRandom());
          }
          if (_tmpPairedDeviceData.getGdxml() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindBlob(15, _tmpPairedDeviceData.getGdxml());
          }
        } else {
          // For example, a device with no PairedDeviceData writes NULL to macAddress,
          // lastConnectedTimestamp, longTermKey, encryptedDiversifier, random and gdxml. A later
          // read sees all six NULL and rebuilds pairedDeviceData as null.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // The battery level is stored as the converter's string. Both a null BatteryStatus and a
        // null converted string give NULL in column 16, and in either case a later read returns
        // batteryStatus as null.
        final BatteryStatus _tmpBatteryStatus = value.getBatteryStatus();
        if (_tmpBatteryStatus != null) {
          final String _tmp_2;
          _tmp_2 = __batteryLevelConverter.toString(_tmpBatteryStatus.getLevel());
          if (_tmp_2 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmp_2);
          }
        } else {
          stmt.bindNull(16);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DeviceData>(database) {
      @Override
      public String createQuery() {
        // Matching on unitId means deleting a device that has no row affects nothing and raises no
        // error from the statement itself.
        return "DELETE FROM `DeviceData` WHERE `unitId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceData value) {
        stmt.bindLong(1, value.getUnitId());
      }
    };
    this.__updateAdapterOfDeviceData = new EntityDeletionOrUpdateAdapter<DeviceData>(database) {
      @Override
      public String createQuery() {
        // The SET list repeats the insert's sixteen columns in the same order. The extra
        // seventeenth placeholder is the WHERE key.
        return "UPDATE OR ABORT `DeviceData` SET `unitId` = ?,`kidId` = ?,`partNumber` = ?,`softwareVersion` = ?,`displayName` = ?,`sku` = ?,`serialNumber` = ?,`applicationKey` = ?,`availableSoftwareVersion` = ?,`macAddress` = ?,`lastConnectedTimestamp` = ?,`longTermKey` = ?,`encryptedDiversifier` = ?,`random` = ?,`gdxml` = ?,`battery_level` = ? WHERE `unitId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceData value) {
        // Indices 1 to 16 mirror the insert adapter's bind() exactly, so keep the two in step
        // whenever a column is added, removed or reordered.
        stmt.bindLong(1, value.getUnitId());
        final Integer _tmp;
        _tmp = __unsignedIntegerConverter.fromUnsignedInteger(value.getKidId());
        // As in the insert adapter, kidId has no NULL branch, unlike the string fields that
        // follow.
        stmt.bindLong(2, _tmp);
        if (value.getPartNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPartNumber());
        }
        if (value.getSoftwareVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSoftwareVersion());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayName());
        }
        if (value.getSku() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSku());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSerialNumber());
        }
        if (value.getApplicationKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getApplicationKey());
        }
        if (value.getAvailableSoftwareVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAvailableSoftwareVersion());
        }
        // Paired fields are flattened in the same way as for inserts. For example, an update with
        // pairedDeviceData set to null clears all six paired columns of the stored row.
        final PairedDeviceData _tmpPairedDeviceData = value.getPairedDeviceData();
        if (_tmpPairedDeviceData != null) {
          if (_tmpPairedDeviceData.getMacAddress() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpPairedDeviceData.getMacAddress());
          }
          final Long _tmp_1;
          _tmp_1 = __dateTimeConverter.toLong(_tmpPairedDeviceData.getLastConnectedTimestamp());
          if (_tmp_1 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmp_1);
          }
          if (_tmpPairedDeviceData.getLongTermKey() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindBlob(12, _tmpPairedDeviceData.getLongTermKey());
          }
          if (_tmpPairedDeviceData.getEncryptedDiversifier() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindBlob(13, _tmpPairedDeviceData.getEncryptedDiversifier());
          }
          if (_tmpPairedDeviceData.getRandom() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindBlob(14, _tmpPairedDeviceData.getRandom());
          }
          if (_tmpPairedDeviceData.getGdxml() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindBlob(15, _tmpPairedDeviceData.getGdxml());
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // An update whose batteryStatus is null clears battery_level to NULL, in the same way as
        // an insert.
        final BatteryStatus _tmpBatteryStatus = value.getBatteryStatus();
        if (_tmpBatteryStatus != null) {
          final String _tmp_2;
          _tmp_2 = __batteryLevelConverter.toString(_tmpBatteryStatus.getLevel());
          if (_tmp_2 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmp_2);
          }
        } else {
          stmt.bindNull(16);
        }
        // The seventeenth argument binds unitId again for the WHERE clause. Because it always
        // equals the value written at index 1, this update cannot move a row to a different
        // unitId.
        stmt.bindLong(17, value.getUnitId());
      }
    };
    this.updateGdxmlStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Replaces only the gdxml blob and leaves the other paired columns untouched. For example,
        // if a row's six paired columns were all NULL and it now gets a gdxml value, it reads back
        // with a PairedDeviceData whose other five fields are null.
        final String _query = "UPDATE DeviceData SET gdxml = ? WHERE unitId = ?";
        return _query;
      }
    };
    this.updateSoftwareVersionStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The placeholders are positional: the new value comes first, then the unitId for the
        // WHERE clause.
        final String _query = "UPDATE DeviceData SET softwareVersion = ? WHERE unitId = ?";
        return _query;
      }
    };
    this.updateBatteryLevelStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // No converter runs at this level. Whoever binds the first argument has to pass the same
        // string form that the adapters store for battery_level, because toBatteryLevel receives
        // that string on the next read.
        final String _query = "UPDATE DeviceData SET battery_level = ? WHERE unitId = ?";
        return _query;
      }
    };
    // Created but not kept in a field.
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DeviceData SET lastConnectedTimestamp = ? WHERE unitId = ? AND lastConnectedTimestamp < ?";
        return _query;
      }
    };
    this.updateAvailableSoftwareVersionStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // A unitId with no matching row makes this UPDATE change nothing. It does not insert a
        // row.
        final String _query = "UPDATE DeviceData SET availableSoftwareVersion = ? WHERE unitId = ?";
        return _query;
      }
    };
  }

  /**
   * Reads every row without a filter, in no fixed order because the query has no ORDER BY. An
   * empty table yields an empty list rather than null.
   */
  @Override
  public Object getAllDevices(Continuation<? super List<DeviceData>> continuation) {
    final String _sql = "SELECT * FROM DeviceData";
    // The argument count 0 tells Room's query pool that there are no placeholders. The pooled
    // object goes back through release() in the finally block below and must not be used after
    // that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs this read outside a transaction. CoroutinesRoom.execute runs the
    // Callable through Room's coroutine support and resumes the caller with the list.
    return CoroutinesRoom.execute(database, false, new Callable<List<DeviceData>>() {
      @Override
      public List<DeviceData> call() throws Exception {
        // maybeCopy false returns the live cursor, and the null argument means no cancellation
        // signal. The cursor is closed in finally even if mapping throws partway through.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if a column is missing, so a table without any expected column fails here
          // rather than yielding partial objects.
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfKidId = CursorUtil.getColumnIndexOrThrow(_cursor, "kidId");
          final int _cursorIndexOfPartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "partNumber");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfApplicationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationKey");
          final int _cursorIndexOfAvailableSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSoftwareVersion");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfLastConnectedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedTimestamp");
          final int _cursorIndexOfLongTermKey = CursorUtil.getColumnIndexOrThrow(_cursor, "longTermKey");
          final int _cursorIndexOfEncryptedDiversifier = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedDiversifier");
          final int _cursorIndexOfRandom = CursorUtil.getColumnIndexOrThrow(_cursor, "random");
          final int _cursorIndexOfGdxml = CursorUtil.getColumnIndexOrThrow(_cursor, "gdxml");
          final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
          // getCount() pre-sizes the list to the number of rows the cursor holds.
          final List<DeviceData> _result = new ArrayList<DeviceData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceData _item;
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final UnsignedInteger _tmpKidId;
            final int _tmp;
            // kidId is read with getInt and converted back to UnsignedInteger, the reverse of the
            // path the insert adapter used to store it.
            _tmp = _cursor.getInt(_cursorIndexOfKidId);
            _tmpKidId = __unsignedIntegerConverter.toUnsignedInteger(_tmp);
            final String _tmpPartNumber;
            // getString returns null for a NULL column, so each nullable string comes back exactly
            // as the adapters' bindNull left it.
            _tmpPartNumber = _cursor.getString(_cursorIndexOfPartNumber);
            final String _tmpSoftwareVersion;
            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpApplicationKey;
            _tmpApplicationKey = _cursor.getString(_cursorIndexOfApplicationKey);
            final String _tmpAvailableSoftwareVersion;
            _tmpAvailableSoftwareVersion = _cursor.getString(_cursorIndexOfAvailableSoftwareVersion);
            final PairedDeviceData _tmpPairedDeviceData;
            // PairedDeviceData is null only when all six of its columns are NULL. If any one
            // column is set, for example a macAddress with every blob NULL, the read produces an
            // object whose other fields are null.
            if (_cursor.isNull(_cursorIndexOfMacAddress) && _cursor.isNull(_cursorIndexOfLastConnectedTimestamp) && _cursor.isNull(_cursorIndexOfLongTermKey) && _cursor.isNull(_cursorIndexOfEncryptedDiversifier) && _cursor.isNull(_cursorIndexOfRandom) && _cursor.isNull(_cursorIndexOfGdxml)) {
              _tmpPairedDeviceData = null;
            } else {
              final String _tmpMacAddress;
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
              final DateTime _tmpLastConnectedTimestamp;
              final Long _tmp_1;
              // getLong cannot signal NULL, so isNull is checked first. This hands the converter
              // null rather than 0 for a missing timestamp.
              if (_cursor.isNull(_cursorIndexOfLastConnectedTimestamp)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfLastConnectedTimestamp);
              }
              _tmpLastConnectedTimestamp = __dateTimeConverter.toDateTime(_tmp_1);
              final byte[] _tmpLongTermKey;
              // getBlob likewise returns null for a NULL blob, so individual paired fields can be
              // null inside a non-null PairedDeviceData.
              _tmpLongTermKey = _cursor.getBlob(_cursorIndexOfLongTermKey);
              final byte[] _tmpEncryptedDiversifier;
              _tmpEncryptedDiversifier = _cursor.getBlob(_cursorIndexOfEncryptedDiversifier);
              final byte[] _tmpRandom;
              _tmpRandom = _cursor.getBlob(_cursorIndexOfRandom);
              final byte[] _tmpGdxml;
              _tmpGdxml = _cursor.getBlob(_cursorIndexOfGdxml);
              _tmpPairedDeviceData = new PairedDeviceData(_tmpMacAddress,_tmpLastConnectedTimestamp,_tmpLongTermKey,_tmpEncryptedDiversifier,_tmpRandom,_tmpGdxml);
            }
            final BatteryStatus _tmpBatteryStatus;
            // The battery column is optional. A NULL value gives a null BatteryStatus, not a
            // BatteryStatus wrapping a null level.
            if (!_cursor.isNull(_cursorIndexOfBatteryLevel)) {
              final WellnessDeviceInfo.BatteryStatus _tmpLevel;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfBatteryLevel);
              // The stored string goes back through the same converter that wrote it. How an
              // unrecognised string is handled is up to toBatteryLevel.
              _tmpLevel = __batteryLevelConverter.toBatteryLevel(_tmp_2);
              _tmpBatteryStatus = new BatteryStatus(_tmpLevel);
            } else {
              _tmpBatteryStatus = null;
            }
            // The DeviceData constructor takes availableSoftwareVersion last, after the paired and
            // battery objects. This differs from the column's position in the table.
            _item = new DeviceData(_tmpUnitId,_tmpKidId,_tmpPartNumber,_tmpSoftwareVersion,_tmpDisplayName,_tmpSku,_tmpSerialNumber,_tmpApplicationKey,_tmpPairedDeviceData,_tmpBatteryStatus,_tmpAvailableSoftwareVersion);
            _result.add(_item);
          }
          // Rows are added in the order the cursor returns them.
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen both on success and on any exception
          // thrown while mapping.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the device with this unitId, or null when there is none. LIMIT 1 stops the scan at the
   * first match.
   */
  @Override
  public Object findByUnitId(final long unitId, Continuation<? super DeviceData> continuation) {
    final String _sql = "SELECT * FROM DeviceData WHERE unitId = ? LIMIT 1";
    // One placeholder, filled at index 1 with the key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The key is bound before the Callable is built, so the query already carries its argument
    // when the background call runs.
    _statement.bindLong(_argIndex, unitId);
    return CoroutinesRoom.execute(database, false, new Callable<DeviceData>() {
      @Override
      public DeviceData call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfKidId = CursorUtil.getColumnIndexOrThrow(_cursor, "kidId");
          final int _cursorIndexOfPartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "partNumber");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfApplicationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationKey");
          final int _cursorIndexOfAvailableSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSoftwareVersion");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfLastConnectedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedTimestamp");
          final int _cursorIndexOfLongTermKey = CursorUtil.getColumnIndexOrThrow(_cursor, "longTermKey");
          final int _cursorIndexOfEncryptedDiversifier = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedDiversifier");
          final int _cursorIndexOfRandom = CursorUtil.getColumnIndexOrThrow(_cursor, "random");
          final int _cursorIndexOfGdxml = CursorUtil.getColumnIndexOrThrow(_cursor, "gdxml");
          final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
          final DeviceData _result;
          // moveToFirst returns false on an empty result. That is the only path that yields a null
          // result.
          if (_cursor.moveToFirst()) {
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final UnsignedInteger _tmpKidId;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfKidId);
            _tmpKidId = __unsignedIntegerConverter.toUnsignedInteger(_tmp);
            final String _tmpPartNumber;
            _tmpPartNumber = _cursor.getString(_cursorIndexOfPartNumber);
            final String _tmpSoftwareVersion;
            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpApplicationKey;
            _tmpApplicationKey = _cursor.getString(_cursorIndexOfApplicationKey);
            final String _tmpAvailableSoftwareVersion;
            _tmpAvailableSoftwareVersion = _cursor.getString(_cursorIndexOfAvailableSoftwareVersion);
            final PairedDeviceData _tmpPairedDeviceData;
            // This uses the same all-NULL rule as the list reads, so a device maps identically
            // whether it is fetched alone or in a list.
            if (_cursor.isNull(_cursorIndexOfMacAddress) && _cursor.isNull(_cursorIndexOfLastConnectedTimestamp) && _cursor.isNull(_cursorIndexOfLongTermKey) && _cursor.isNull(_cursorIndexOfEncryptedDiversifier) && _cursor.isNull(_cursorIndexOfRandom) && _cursor.isNull(_cursorIndexOfGdxml)) {
              _tmpPairedDeviceData = null;
            } else {
              final String _tmpMacAddress;
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
              final DateTime _tmpLastConnectedTimestamp;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfLastConnectedTimestamp)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfLastConnectedTimestamp);
              }
              _tmpLastConnectedTimestamp = __dateTimeConverter.toDateTime(_tmp_1);
              final byte[] _tmpLongTermKey;
              _tmpLongTermKey = _cursor.getBlob(_cursorIndexOfLongTermKey);
              final byte[] _tmpEncryptedDiversifier;
              _tmpEncryptedDiversifier = _cursor.getBlob(_cursorIndexOfEncryptedDiversifier);
              final byte[] _tmpRandom;
              _tmpRandom = _cursor.getBlob(_cursorIndexOfRandom);
              final byte[] _tmpGdxml;
              _tmpGdxml = _cursor.getBlob(_cursorIndexOfGdxml);
              _tmpPairedDeviceData = new PairedDeviceData(_tmpMacAddress,_tmpLastConnectedTimestamp,_tmpLongTermKey,_tmpEncryptedDiversifier,_tmpRandom,_tmpGdxml);
            }
            final BatteryStatus _tmpBatteryStatus;
            if (!_cursor.isNull(_cursorIndexOfBatteryLevel)) {
              final WellnessDeviceInfo.BatteryStatus _tmpLevel;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfBatteryLevel);
              _tmpLevel = __batteryLevelConverter.toBatteryLevel(_tmp_2);
              _tmpBatteryStatus = new BatteryStatus(_tmpLevel);
            } else {
              _tmpBatteryStatus = null;
            }
            // The fields map in the same order as in getAllDevices. Changing one read path means
            // changing all five read methods the same way.
            _result = new DeviceData(_tmpUnitId,_tmpKidId,_tmpPartNumber,_tmpSoftwareVersion,_tmpDisplayName,_tmpSku,_tmpSerialNumber,_tmpApplicationKey,_tmpPairedDeviceData,_tmpBatteryStatus,_tmpAvailableSoftwareVersion);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the first device whose stored macAddress equals the argument, or null if no row
   * matches.
   */
  @Override
  public Object findByMacAddress(final String macAddress,
      Continuation<? super DeviceData> continuation) {
    final String _sql = "SELECT * FROM DeviceData WHERE macAddress = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL. Since macAddress = NULL is never true in SQL, a null
    // argument always yields null, not a device that lacks a MAC address.
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    return CoroutinesRoom.execute(database, false, new Callable<DeviceData>() {
      @Override
      public DeviceData call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfKidId = CursorUtil.getColumnIndexOrThrow(_cursor, "kidId");
          final int _cursorIndexOfPartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "partNumber");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfApplicationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationKey");
          final int _cursorIndexOfAvailableSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSoftwareVersion");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfLastConnectedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedTimestamp");
          final int _cursorIndexOfLongTermKey = CursorUtil.getColumnIndexOrThrow(_cursor, "longTermKey");
          final int _cursorIndexOfEncryptedDiversifier = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedDiversifier");
          final int _cursorIndexOfRandom = CursorUtil.getColumnIndexOrThrow(_cursor, "random");
          final int _cursorIndexOfGdxml = CursorUtil.getColumnIndexOrThrow(_cursor, "gdxml");
          final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
          final DeviceData _result;
          // A matched row has a non-NULL macAddress, so the all-NULL check below cannot pass, and
          // pairedDeviceData is never null here.
          if (_cursor.moveToFirst()) {
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final UnsignedInteger _tmpKidId;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfKidId);
            _tmpKidId = __unsignedIntegerConverter.toUnsignedInteger(_tmp);
            final String _tmpPartNumber;
            _tmpPartNumber = _cursor.getString(_cursorIndexOfPartNumber);
            final String _tmpSoftwareVersion;
            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpApplicationKey;
            _tmpApplicationKey = _cursor.getString(_cursorIndexOfApplicationKey);
            final String _tmpAvailableSoftwareVersion;
            _tmpAvailableSoftwareVersion = _cursor.getString(_cursorIndexOfAvailableSoftwareVersion);
            final PairedDeviceData _tmpPairedDeviceData;
            if (_cursor.isNull(_cursorIndexOfMacAddress) && _cursor.isNull(_cursorIndexOfLastConnectedTimestamp) && _cursor.isNull(_cursorIndexOfLongTermKey) && _cursor.isNull(_cursorIndexOfEncryptedDiversifier) && _cursor.isNull(_cursorIndexOfRandom) && _cursor.isNull(_cursorIndexOfGdxml)) {
              _tmpPairedDeviceData = null;
            } else {
              final String _tmpMacAddress;
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
              final DateTime _tmpLastConnectedTimestamp;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfLastConnectedTimestamp)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfLastConnectedTimestamp);
              }
              _tmpLastConnectedTimestamp = __dateTimeConverter.toDateTime(_tmp_1);
              final byte[] _tmpLongTermKey;
              _tmpLongTermKey = _cursor.getBlob(_cursorIndexOfLongTermKey);
              final byte[] _tmpEncryptedDiversifier;
              _tmpEncryptedDiversifier = _cursor.getBlob(_cursorIndexOfEncryptedDiversifier);
              final byte[] _tmpRandom;
              _tmpRandom = _cursor.getBlob(_cursorIndexOfRandom);
              final byte[] _tmpGdxml;
              _tmpGdxml = _cursor.getBlob(_cursorIndexOfGdxml);
              _tmpPairedDeviceData = new PairedDeviceData(_tmpMacAddress,_tmpLastConnectedTimestamp,_tmpLongTermKey,_tmpEncryptedDiversifier,_tmpRandom,_tmpGdxml);
            }
            final BatteryStatus _tmpBatteryStatus;
            if (!_cursor.isNull(_cursorIndexOfBatteryLevel)) {
              final WellnessDeviceInfo.BatteryStatus _tmpLevel;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfBatteryLevel);
              _tmpLevel = __batteryLevelConverter.toBatteryLevel(_tmp_2);
              _tmpBatteryStatus = new BatteryStatus(_tmpLevel);
            } else {
              _tmpBatteryStatus = null;
            }
            _result = new DeviceData(_tmpUnitId,_tmpKidId,_tmpPartNumber,_tmpSoftwareVersion,_tmpDisplayName,_tmpSku,_tmpSerialNumber,_tmpApplicationKey,_tmpPairedDeviceData,_tmpBatteryStatus,_tmpAvailableSoftwareVersion);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns only the rows that have a stored macAddress, or an empty list if none do.
   */
  @Override
  public Object getDevicesWithMacAddress(Continuation<? super List<DeviceData>> continuation) {
    // The query uses IS NOT NULL because SQL comparisons with = or != against NULL never match, so
    // that is the only form that filters on NULL.
    final String _sql = "SELECT * FROM DeviceData WHERE macAddress IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<DeviceData>>() {
      @Override
      public List<DeviceData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfKidId = CursorUtil.getColumnIndexOrThrow(_cursor, "kidId");
          final int _cursorIndexOfPartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "partNumber");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfApplicationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationKey");
          final int _cursorIndexOfAvailableSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSoftwareVersion");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfLastConnectedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedTimestamp");
          final int _cursorIndexOfLongTermKey = CursorUtil.getColumnIndexOrThrow(_cursor, "longTermKey");
          final int _cursorIndexOfEncryptedDiversifier = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedDiversifier");
          final int _cursorIndexOfRandom = CursorUtil.getColumnIndexOrThrow(_cursor, "random");
          final int _cursorIndexOfGdxml = CursorUtil.getColumnIndexOrThrow(_cursor, "gdxml");
          final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
          // As in getAllDevices, no matches gives an empty list, never null.
          final List<DeviceData> _result = new ArrayList<DeviceData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceData _item;
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final UnsignedInteger _tmpKidId;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfKidId);
            _tmpKidId = __unsignedIntegerConverter.toUnsignedInteger(_tmp);
            final String _tmpPartNumber;
            _tmpPartNumber = _cursor.getString(_cursorIndexOfPartNumber);
            final String _tmpSoftwareVersion;
            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpApplicationKey;
            _tmpApplicationKey = _cursor.getString(_cursorIndexOfApplicationKey);
            final String _tmpAvailableSoftwareVersion;
            _tmpAvailableSoftwareVersion = _cursor.getString(_cursorIndexOfAvailableSoftwareVersion);
            final PairedDeviceData _tmpPairedDeviceData;
            // Every row here has a non-NULL macAddress, so this branch never takes the null path,
            // and each returned item carries a PairedDeviceData.
            if (_cursor.isNull(_cursorIndexOfMacAddress) && _cursor.isNull(_cursorIndexOfLastConnectedTimestamp) && _cursor.isNull(_cursorIndexOfLongTermKey) && _cursor.isNull(_cursorIndexOfEncryptedDiversifier) && _cursor.isNull(_cursorIndexOfRandom) && _cursor.isNull(_cursorIndexOfGdxml)) {
              _tmpPairedDeviceData = null;
            } else {
              final String _tmpMacAddress;
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
              final DateTime _tmpLastConnectedTimestamp;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfLastConnectedTimestamp)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfLastConnectedTimestamp);
              }
              _tmpLastConnectedTimestamp = __dateTimeConverter.toDateTime(_tmp_1);
              final byte[] _tmpLongTermKey;
              _tmpLongTermKey = _cursor.getBlob(_cursorIndexOfLongTermKey);
              final byte[] _tmpEncryptedDiversifier;
              _tmpEncryptedDiversifier = _cursor.getBlob(_cursorIndexOfEncryptedDiversifier);
              final byte[] _tmpRandom;
              _tmpRandom = _cursor.getBlob(_cursorIndexOfRandom);
              final byte[] _tmpGdxml;
              _tmpGdxml = _cursor.getBlob(_cursorIndexOfGdxml);
              _tmpPairedDeviceData = new PairedDeviceData(_tmpMacAddress,_tmpLastConnectedTimestamp,_tmpLongTermKey,_tmpEncryptedDiversifier,_tmpRandom,_tmpGdxml);
            }
            final BatteryStatus _tmpBatteryStatus;
            if (!_cursor.isNull(_cursorIndexOfBatteryLevel)) {
              final WellnessDeviceInfo.BatteryStatus _tmpLevel;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfBatteryLevel);
              _tmpLevel = __batteryLevelConverter.toBatteryLevel(_tmp_2);
              _tmpBatteryStatus = new BatteryStatus(_tmpLevel);
            } else {
              _tmpBatteryStatus = null;
            }
            _item = new DeviceData(_tmpUnitId,_tmpKidId,_tmpPartNumber,_tmpSoftwareVersion,_tmpDisplayName,_tmpSku,_tmpSerialNumber,_tmpApplicationKey,_tmpPairedDeviceData,_tmpBatteryStatus,_tmpAvailableSoftwareVersion);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Finds a device stored for this kid id, or returns null. When several rows share the id, which
   * one comes back is not fixed, because the query has no ORDER BY.
   */
  @Override
  public Object findByKidId(final UnsignedInteger kidId,
      Continuation<? super DeviceData> continuation) {
    final String _sql = "SELECT * FROM DeviceData WHERE kidId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Integer _tmp;
    // The argument goes through the same converter as the insert adapter. The comparison is
    // therefore against the stored Integer form, not the unsigned value itself.
    _tmp = __unsignedIntegerConverter.fromUnsignedInteger(kidId);
    _statement.bindLong(_argIndex, _tmp);
    return CoroutinesRoom.execute(database, false, new Callable<DeviceData>() {
      @Override
      public DeviceData call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfKidId = CursorUtil.getColumnIndexOrThrow(_cursor, "kidId");
          final int _cursorIndexOfPartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "partNumber");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfApplicationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationKey");
          final int _cursorIndexOfAvailableSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSoftwareVersion");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfLastConnectedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedTimestamp");
          final int _cursorIndexOfLongTermKey = CursorUtil.getColumnIndexOrThrow(_cursor, "longTermKey");
          final int _cursorIndexOfEncryptedDiversifier = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedDiversifier");
          final int _cursorIndexOfRandom = CursorUtil.getColumnIndexOrThrow(_cursor, "random");
          final int _cursorIndexOfGdxml = CursorUtil.getColumnIndexOrThrow(_cursor, "gdxml");
          final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
          final DeviceData _result;
          if (_cursor.moveToFirst()) {
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final UnsignedInteger _tmpKidId;
            final int _tmp_1;
            // The kid id is read back from the row and converted again rather than reusing the
            // argument, so the returned object reflects what is stored.
            _tmp_1 = _cursor.getInt(_cursorIndexOfKidId);
            _tmpKidId = __unsignedIntegerConverter.toUnsignedInteger(_tmp_1);
            final String _tmpPartNumber;
            _tmpPartNumber = _cursor.getString(_cursorIndexOfPartNumber);
            final String _tmpSoftwareVersion;
            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpApplicationKey;
            _tmpApplicationKey = _cursor.getString(_cursorIndexOfApplicationKey);
            final String _tmpAvailableSoftwareVersion;
            _tmpAvailableSoftwareVersion = _cursor.getString(_cursorIndexOfAvailableSoftwareVersion);
            final PairedDeviceData _tmpPairedDeviceData;
            if (_cursor.isNull(_cursorIndexOfMacAddress) && _cursor.isNull(_cursorIndexOfLastConnectedTimestamp) && _cursor.isNull(_cursorIndexOfLongTermKey) && _cursor.isNull(_cursorIndexOfEncryptedDiversifier) && _cursor.isNull(_cursorIndexOfRandom) && _cursor.isNull(_cursorIndexOfGdxml)) {
              _tmpPairedDeviceData = null;
            } else {
              final String _tmpMacAddress;
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
              final DateTime _tmpLastConnectedTimestamp;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfLastConnectedTimestamp)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfLastConnectedTimestamp);
              }
              _tmpLastConnectedTimestamp = __dateTimeConverter.toDateTime(_tmp_2);
              final byte[] _tmpLongTermKey;
              _tmpLongTermKey = _cursor.getBlob(_cursorIndexOfLongTermKey);
              final byte[] _tmpEncryptedDiversifier;
              _tmpEncryptedDiversifier = _cursor.getBlob(_cursorIndexOfEncryptedDiversifier);
              final byte[] _tmpRandom;
              _tmpRandom = _cursor.getBlob(_cursorIndexOfRandom);
              final byte[] _tmpGdxml;
              _tmpGdxml = _cursor.getBlob(_cursorIndexOfGdxml);
              _tmpPairedDeviceData = new PairedDeviceData(_tmpMacAddress,_tmpLastConnectedTimestamp,_tmpLongTermKey,_tmpEncryptedDiversifier,_tmpRandom,_tmpGdxml);
            }
            final BatteryStatus _tmpBatteryStatus;
            if (!_cursor.isNull(_cursorIndexOfBatteryLevel)) {
              final WellnessDeviceInfo.BatteryStatus _tmpLevel;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfBatteryLevel);
              _tmpLevel = __batteryLevelConverter.toBatteryLevel(_tmp_3);
              _tmpBatteryStatus = new BatteryStatus(_tmpLevel);
            } else {
              _tmpBatteryStatus = null;
            }
            // The returned object is built exactly as in the other single-row lookups, including
            // the null rules for its paired and battery parts.
            _result = new DeviceData(_tmpUnitId,_tmpKidId,_tmpPartNumber,_tmpSoftwareVersion,_tmpDisplayName,_tmpSku,_tmpSerialNumber,_tmpApplicationKey,_tmpPairedDeviceData,_tmpBatteryStatus,_tmpAvailableSoftwareVersion);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /** The insert-or-replace adapter, for the insert tasks. */
  public static EntityInsertionAdapter<DeviceData> getInsertionAdapter(DeviceDataDaoImpl dao) {
    return dao.__insertionAdapterOfDeviceData;
  }

  /** The full-row update adapter, for the update tasks. */
  public static EntityDeletionOrUpdateAdapter<DeviceData> getUpdateAdapter(DeviceDataDaoImpl dao) {
    return dao.__updateAdapterOfDeviceData;
  }

  /**
   * Seen from Java, each write returns Object because it is a Kotlin suspend function: the result
   * is either the final Unit or the coroutine suspension marker. The true flag asks
   * CoroutinesRoom.execute to run the task inside a transaction.
   */
  @Override
  public Object upsert(List<DeviceData> devices, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new ListInsertTask(this, devices), continuation);
  }

  /**
   * The same call as upsert: the same task class, the same arguments and the same transaction
   * flag.
   */
  @Override
  public Object insertDevices(List<DeviceData> devices, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new ListInsertTask(this, devices), continuation);
  }

  /**
   * A single-device insert, wrapped in its own task and run with the transaction flag set.
   */
  @Override
  public Object insert(DeviceData device, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new DeviceDataInsertTask(this, device), continuation);
  }

  /**
   * Runs ListHandleTask over the given list with the transaction flag set. The list is passed
   * through as received.
   */
  @Override
  public Object deleteDevices(List<DeviceData> devices, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new ListHandleTask(this, devices), continuation);
  }

  /**
   * Runs DeviceDataHandleTask for one device with the transaction flag set. Whatever
   * CoroutinesRoom.execute returns goes straight back to the caller.
   */
  @Override
  public Object update(DeviceData device, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new DeviceDataHandleTask(this, device), continuation);
  }

  /**
   * Passes the gdxml bytes and the unitId to BlobUpdateTask and runs it under a transaction.
   * Neither value is checked here.
   */
  @Override
  public Object setBLOB(byte[] gdxml, long unitId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new BlobUpdateTask(this, gdxml, unitId), continuation);
  }

  /**
   * Hands the version string and the unitId to StringUpdateTask unchanged; a null version is
   * passed on as is.
   */
  @Override
  public Object updateSoftwareVersion(String version, long unitId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new StringUpdateTask(this, version, unitId), continuation);
  }

  /**
   * Has the same shape as updateSoftwareVersion but goes through StringKeyUpdateTask, again under
   * a transaction.
   */
  @Override
  public Object updateAvailableSoftwareVersion(String version, long unitId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new StringKeyUpdateTask(this, version, unitId), continuation);
  }

  /**
   * The method takes unitId first and status second, but the task receives status first and unitId
   * second. Anyone editing this call must follow the task constructor's order, not the method's
   * parameter order.
   */
  @Override
  public Object updateBatteryStatus(long unitId, WellnessDeviceInfo.BatteryStatus status, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new BatteryStatusUpdateTask(this, status, unitId), continuation);
  }
}
