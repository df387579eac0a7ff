/*
 * Writes one battery status to a single row as a Callable. The DAO's converter turns the status
 * into text, which is bound as parameter 1, and the row id is bound as parameter 2. The shared
 * prepared update then runs inside a transaction that is marked successful only after execution
 * returns without throwing.
 */
package app.device.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.garmin.android.apps.vivokid.network.response.WellnessDeviceInfo;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class BatteryStatusUpdateTask implements Callable {
  public final DeviceDataDaoImpl database;

  public final WellnessDeviceInfo.BatteryStatus status;

  public final long rowId;

  public BatteryStatusUpdateTask(DeviceDataDaoImpl database, WellnessDeviceInfo.BatteryStatus batteryStatus,
                                 long rowId) {
    this.database = database;
    this.status = batteryStatus;
    this.rowId = rowId;
  }

  @Override
  public Object call() throws Exception {
    SupportSQLiteStatement acquire = this.database.updateBatteryLevelStatement.acquire();
    String fromBatteryLevel = this.database.__batteryLevelConverter.toString(this.status);
    // A null conversion result binds SQL NULL for the status parameter.
    if (fromBatteryLevel == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, fromBatteryLevel);
    }
    acquire.bindLong(2, this.rowId);
    this.database.database.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      this.database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // The transaction is ended before the statement is released back to the DAO, and both steps
      // run even when the update throws.
      this.database.database.endTransaction();
      this.database.updateBatteryLevelStatement.release(acquire);
    }
  }
}
