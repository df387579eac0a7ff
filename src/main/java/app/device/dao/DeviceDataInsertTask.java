/*
 * Inserts one DeviceData through the DAO's insertion adapter inside a transaction and returns
 * Unit. The transaction is marked successful only when insert returns without throwing, and the
 * finally block ends it either way.
 */
package app.device.dao;

import com.garmin.android.apps.vivokid.data.device.DeviceData;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeviceDataInsertTask implements Callable {
  public final DeviceDataDaoImpl database;

  public final DeviceData device;

  public DeviceDataInsertTask(DeviceDataDaoImpl database, DeviceData deviceData) {
    this.database = database;
    this.device = deviceData;
  }

  @Override
  public Object call() throws Exception {
    this.database.database.beginTransaction();
    try {
      DeviceDataDaoImpl.getInsertionAdapter(this.database).insert(this.device);
      this.database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.database.database.endTransaction();
    }
  }
}
