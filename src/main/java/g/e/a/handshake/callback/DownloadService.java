package g.e.a.handshake.callback;

import com.garmin.gfdi.file.FileException;

import java.io.File;

/**
 * Implementations must also provide setSyncState from SyncStateListener.
 */
public interface DownloadService extends SyncStateListener {

    /**
     * Told how many of the file's bytes saveFile has written so far, then once it has written the file to the
     * device, or why it could not.
     */
    interface TransferCallback {
        void onProgress(long bytesSent, long bytesTotal);

        void onFileSaved(String filePath);

        void onSaveFailed(String filePath, FileException exception);
    }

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
