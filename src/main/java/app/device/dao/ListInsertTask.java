/*
 * Inserts a whole list through the DAO's insertion adapter inside one transaction. The batch
 * commits together, or is rolled back when the finally block ends the transaction if insert throws
 * partway.
 */
package app.device.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public class ListInsertTask implements Callable {
  public final DeviceDataDaoImpl database;

  public final List items;

  public ListInsertTask(DeviceDataDaoImpl database, List list) {
    this.database = database;
    this.items = list;
  }

  @Override
  public Object call() throws Exception {
    this.database.database.beginTransaction();
    try {
      DeviceDataDaoImpl.getInsertionAdapter(this.database).insert(this.items);
      this.database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.database.database.endTransaction();
    }
  }
}
