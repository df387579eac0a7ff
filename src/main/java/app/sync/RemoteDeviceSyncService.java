/*
 * Defines a two-call Binder interface that queues a message id for a unit and flushes, and it
 * works within one process or across processes. Stub is the receiving side: onTransact unpacks
 * each parcel and calls the subclass's methods. Proxy is the sending side and writes the same
 * fields in the same order. Both sides depend on the shared descriptor and transaction codes, so
 * these must change together.
 */
package app.sync;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteDeviceSyncService extends IInterface {

  void queueMessage(long unitId, String messageId) throws RemoteException;

  void flush() throws RemoteException;

  abstract class Stub extends Binder implements RemoteDeviceSyncService {

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns null for a null binder, and returns the local object when the binder lives in this
     * process. Otherwise it wraps the binder in a Proxy that marshals each call.
     */
    public static RemoteDeviceSyncService asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
      if (iin != null && iin instanceof RemoteDeviceSyncService) {
        return (RemoteDeviceSyncService) iin;
      }
      return new RemoteDeviceSyncService.Stub.Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      switch (code) {
        // This answers the framework's interface query with the descriptor.
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_queueMessage:
          // The caller's token is checked against the descriptor before any field is read. Fields
          // are then read in the order Proxy writes them: the long first, then the string.
          data.enforceInterface(DESCRIPTOR);
          long unitId = data.readLong();
          String messageId = data.readString();
          this.queueMessage(unitId, messageId);
          reply.writeNoException();
          return true;
        case TRANSACTION_flush:
          data.enforceInterface(DESCRIPTOR);
          this.flush();
          reply.writeNoException();
          return true;
      }
      // Unknown codes fall through to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements RemoteDeviceSyncService {

      public IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public void queueMessage(long unitId, String messageId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(unitId);
          _data.writeString(messageId);
          // Flag 0 makes this a blocking two-way call, and readException rethrows any exception
          // the receiving side wrote into the reply.
          remote.transact(Stub.TRANSACTION_queueMessage, _data, _reply, 0);
          _reply.readException();
        } finally {
          // Both parcels are recycled in finally, so they go back to the pool even when transact
          // throws.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void flush() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          remote.transact(Stub.TRANSACTION_flush, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    /**
     * The codes are offsets from FIRST_CALL_TRANSACTION, so reordering them changes which method a
     * given code reaches on the other side.
     */
    static final int TRANSACTION_queueMessage = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_flush = (IBinder.FIRST_CALL_TRANSACTION + 1);

    private static final String DESCRIPTOR =
        "com.garmin.android.apps.vivokid.sync.RemoteDeviceSyncService";
  }
}
