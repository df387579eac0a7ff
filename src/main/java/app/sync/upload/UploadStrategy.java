package app.sync.upload;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.device.datatypes.DeviceProfile;

import java.io.File;

import sync.device.TransferItem;

/**
 * Hooks the app registers for device uploads (SyncInitializer.storage): the upload manager initializes them
 * with its context and asks them for the uploader of each item; the device upload task hands them the file
 * each item was received into before it is posted.
 */
public interface UploadStrategy {
    /**
     * Called once by the upload manager when it is created.
     */
    void initialize(@NonNull Context context);

    /**
     * Called with the directory and name of the file a transfer item was received into, and the profile of the
     * device it came from (null when no device is attached), before the file is uploaded.
     *
     * @return the file the hook keeps for the item, or null when it keeps none
     */
    @Nullable
    File getSyncFile(@NonNull String fileDir, @NonNull String fileName, @Nullable DeviceProfile profile,
            @NonNull TransferItem item);

    /**
     * @return the uploader the hook uses for the item, or null when the upload manager's own uploaders handle it
     */
    @Nullable
    FileUploader getUploadableFile(@NonNull TransferItem item);
}
