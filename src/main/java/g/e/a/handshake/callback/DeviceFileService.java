package g.e.a.handshake.callback;

import com.garmin.android.gfdi.filetransfer.RemoteFile;

import java.io.File;
import java.util.List;

/**
 * Provides device file support for the client.
 */
public interface DeviceFileService extends SyncStateListener {

    /**
     * Reads the device XML file from the remote device.
     *
     * @param callback receives the file contents.
     */
    @SuppressWarnings("unused")
    void readGarminDeviceXml(FileOperationCallback callback);

    /**
     * Returns an array of supported FIT file sub types.
     *
     * @return supported FIT file sub types
     */
    byte[] getSupportedFitSubTypes();

    /**
     * Returns the device file type for a sub type.
     *
     * @param subType sub type to resolve
     * @return file type
     */
    String resolveGarminDeviceFileType(byte subType);

    /**
     * onData may throw InterruptedException to signal that the caller cancelled. onProgress is
     * given both counts, e.g. 512 of 2048 bytes read is 25%. onError names the path that was not
     * received.
     */
    interface FileOperationCallback {
        /**
         * Called with the file contents.
         *
         * @param data File contents.
         * @throws InterruptedException if the operation has been cancelled.
         */
        void onData(byte[] data) throws InterruptedException;

        /**
         * Called in case of operation failure.
         *
         * @param path Path name of the component that failed to be received.
         */
        void onError(String path);

        /**
         * Called to communicate transfer progress.
         *
         * @param bytesRead  bytes received so far
         * @param bytesTotal total bytes
         */
        void onProgress(long bytesRead, long bytesTotal);
    }


    /**
     * Requests a list of pending upload files from the remote device matching the file types.
     *
     * @param fileTypes file types to filter for
     * @param callback  receives the result
     */
    void listPendingUploadFiles(byte[] fileTypes, UploadListCallback callback);

    /**
     * Receives the listed files, or the reason and detail when listing failed.
     */
    interface UploadListCallback {
        void onListed(List<RemoteFile> files);

        void onListFailed(String reason, String detail);
    }

    /**
     * Extracts a device file.
     *
     * @param file     file path on the remote device.
     * @param outFile  location of the output file on this device&apos;s file system.
     * @param callback receives the result.
     */
    @SuppressWarnings("unused")
    void extractFile(String file, File outFile, ExtractCallback callback);

    /**
     * Receives the extracted file, or the reason and detail when reading it failed.
     */
    interface ExtractCallback {
        void onExtracted(String fileId, File file);

        void onExtractFailed(String reason, String detail);
    }

    /**
     * Archives a device file.
     *
     * @param file     file path on the remote device.
     * @param callback receives the result.
     */
    @SuppressWarnings("unused")
    void archiveFile(String file, ArchiveCallback callback);

    /**
     * Receives the id of the archived file, or the file id and reason when archiving failed.
     */
    interface ArchiveCallback {
        void onArchived(String key);

        void onArchiveFailed(String fileId, String reason);
    }
}
