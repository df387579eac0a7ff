/*
 * Stores a byte array into one row as a Callable. The bytes, or SQL NULL when the array is null,
 * go to parameter 1 and the row id to parameter 2 of the DAO's shared updateGdxmlStatement. The
 * update runs in a transaction, and the finally block ends it and returns the statement even if
 * execution throws.
 */
package app.device.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class BlobUpdateTask implements Callable {
  public final DeviceDataDaoImpl database;

  public final byte[] bytes;

  public final long rowId;

  public BlobUpdateTask(DeviceDataDaoImpl database, byte[] bytes, long rowId) {
    this.database = database;
    this.bytes = bytes;
    this.rowId = rowId;
  }

  @Override
  public Object call() throws Exception {
    SupportSQLiteStatement acquire = this.database.updateGdxmlStatement.acquire();
    if (this.bytes == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindBlob(1, this.bytes);
    }
    acquire.bindLong(2, this.rowId);
    this.database.database.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      this.database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.database.database.endTransaction();
      this.database.updateGdxmlStatement.release(acquire);
    }
  }
}
