/*
 * Writes a string to one row through the DAO's shared updateAvailableSoftwareVersionStatement. The
 * text, or SQL NULL when it is null, is bound to parameter 1 and the row id to parameter 2, then
 * the update runs in a transaction. The finally block ends the transaction before releasing the
 * statement back to the DAO, so the statement is returned even when execution fails.
 */
package app.device.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class StringKeyUpdateTask implements Callable {
  public final DeviceDataDaoImpl database;

  public final String text;

  public final long rowId;

  public StringKeyUpdateTask(DeviceDataDaoImpl database, String text, long rowId) {
    this.database = database;
    this.text = text;
    this.rowId = rowId;
  }

  @Override
  public Object call() throws Exception {
    SupportSQLiteStatement acquire = this.database.updateAvailableSoftwareVersionStatement.acquire();
    if (this.text == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, this.text);
    }
    acquire.bindLong(2, this.rowId);
    this.database.database.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      this.database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.database.database.endTransaction();
      this.database.updateAvailableSoftwareVersionStatement.release(acquire);
    }
  }
}
