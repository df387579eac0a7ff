/*
 * Hands a list of items to the DAO's deletion adapter in one transaction, so the batch is
 * processed together. A throw before setTransactionSuccessful leaves the whole batch uncommitted
 * once the finally block ends the transaction.
 */
package app.device.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public class ListHandleTask implements Callable {
  public final DeviceDataDaoImpl database;

  public final List items;

  public ListHandleTask(DeviceDataDaoImpl database, List list) {
    this.database = database;
    this.items = list;
  }

  @Override
  public Object call() throws Exception {
    this.database.database.beginTransaction();
    try {
      this.database.deletionAdapter.handleMultiple(this.items);
      this.database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.database.database.endTransaction();
    }
  }
}
