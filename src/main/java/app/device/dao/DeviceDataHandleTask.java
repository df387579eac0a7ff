/*
 * Passes one DeviceData to the DAO's update adapter inside a single transaction and returns Unit
 * on success. The transaction is marked successful only if handle returns without throwing, and
 * the finally block always ends it.
 */
package app.device.dao;

import com.garmin.android.apps.vivokid.data.device.DeviceData;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeviceDataHandleTask implements Callable {
  public final DeviceDataDaoImpl database;

  public final DeviceData device;

  public DeviceDataHandleTask(DeviceDataDaoImpl database, DeviceData deviceData) {
    this.database = database;
    this.device = deviceData;
  }

  @Override
  public Object call() throws Exception {
    this.database.database.beginTransaction();
    try {
      DeviceDataDaoImpl.getUpdateAdapter(this.database).handle(this.device);
      this.database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.database.database.endTransaction();
    }
  }
}
