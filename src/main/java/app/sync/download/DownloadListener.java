package app.sync.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import sync.device.FailureCode;

/**
 * Receives the outcome of one device message download: the file written locally, or the failure.
 */
public interface DownloadListener {

    void onDownloadComplete(long messageId, @NonNull String fileDir, @NonNull String fileName, long fileSize,
                            @Nullable String messageUrl) throws IOException;

    void onDownloadFailed(long messageId, @NonNull FailureCode errorCode, @NonNull String failureDetail,
                          @Nullable Exception exception);
}
