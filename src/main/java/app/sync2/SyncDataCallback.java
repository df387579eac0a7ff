package app.sync2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.device.datatypes.DeviceProfile;

import java.util.List;

import app.endpoints.ServerEnvironment;
import app.sync.download.SyncEntityType;
import app.sync.upload.UploadManager;
import sync.device.TransferItem;

/**
 * What the sync system asks of the app: its context and server, whether the user may sync, and
 * how each device's files are handled.
 */
public interface SyncDataCallback extends UploadManager.UploadListener {

    @NonNull
    UploadManager.UploadMode getUploadPriority(@NonNull TransferItem item);

    @Nullable
    List<SyncEntityType> getPendingData(@NonNull DeviceProfile deviceProfile);

    boolean isSyncEnabled();

    boolean isUploadPaused();

    boolean shouldAutoUpload(@NonNull DeviceProfile deviceProfile);

    /** "Block" while a device is being paired, otherwise "Normal". */
    @NonNull
    String getSyncState();

    @NonNull
    Context getContext();

    @NonNull
    ServerEnvironment getEnvironment();

    boolean isAppDebug();

    @NonNull
    String getUploadUrl();

    /** True when the app handles the sync itself, so the sync system must not. */
    boolean willAppHandleSync(long unitId, @Nullable String macAddress);

    /** True when a user is signed in and may sync. */
    boolean isSyncReady();
}
