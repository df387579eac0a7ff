package g.e.a.handshake.callback;

import java.io.File;

/**
 * Implementations must also provide setSyncState from SyncStateListener.
 */
public interface DownloadService extends SyncStateListener {

    /**
     * Declares no methods, so how saveFile reports its result is defined by the class implementing
     * it.
     */
    interface TransferCallback { /* intentionally empty */ }

    /* device download bit mask */
    long getDownloadBitMask();

    /**
     * Writes data to the specified file path on the remote device's file system.
     *
     * @param devicePath    The file path on the remote device's file system to write the data to.
     * @param inputFile     The input java.io.File to be written to the path on the device.
     * @param sourceId      Source ID of the file.
     * @param messageType   Message type of the file.
     * @param serialNumber  Serial number of the file.
     * @param timeNow       Timestamp of the file.
     * @param deviceFolder  Device folder flag.
     * @param callback      Used to communicate result of the operation.
     */
    @SuppressWarnings("unused")
    void saveFile(String devicePath,
                  File inputFile,
                  byte sourceId,
                  byte messageType,
                  String serialNumber,
                  long timeNow,
                  boolean deviceFolder,
                  TransferCallback callback);
}
