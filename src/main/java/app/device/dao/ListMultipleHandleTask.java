/*
 * Passes a list to the DAO's update adapter through handleMultiple inside one transaction. If any
 * item throws, setTransactionSuccessful is skipped, and ending the transaction in finally discards
 * every change in the batch.
 */
package app.device.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public class ListMultipleHandleTask implements Callable {
  public final DeviceDataDaoImpl database;

  public final List items;

  public ListMultipleHandleTask(DeviceDataDaoImpl database, List list) {
    this.database = database;
    this.items = list;
  }

  @Override
  public Object call() throws Exception {
    this.database.database.beginTransaction();
    try {
      DeviceDataDaoImpl.getUpdateAdapter(this.database)
          .handleMultiple(this.items);
      this.database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.database.database.endTransaction();
    }
  }
}
