package app.sync.upload;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.device.datatypes.DeviceProfile;

import java.io.File;

import sync.device.TransferItem;

/**
 * The app's hooks into uploading: it is set up once with a context, sees each file before it is
 * posted, and may supply its own uploader for an item.
 */
public interface UploadStrategy {

    void initialize(@NonNull Context context);

    @Nullable
    File getSyncFile(@NonNull String fileDir, @NonNull String fileName, @Nullable DeviceProfile profile, @NonNull TransferItem item);

    @Nullable
    FileUploader getUploadableFile(@NonNull TransferItem item);
}
