package app.sync.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sync.device.FailureCode;

/**
 * Receives the result of browsing a device's download queue: the parallel arrays of messages
 * found, or the failure.
 */
public interface DownloadCallback {

    void onDownloadQueueFailure(@NonNull FailureCode errorCode, @NonNull String failureDetail, @Nullable Exception exception);

    void onFilesFound(@NonNull long[] msgIds, @NonNull long[] fileSizes, @NonNull SyncEntityType[] downloadTypes,
                      @NonNull String[] messageUrls, @NonNull String[] messageNames);
}
