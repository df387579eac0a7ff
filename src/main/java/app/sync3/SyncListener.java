package app.sync3;

import androidx.annotation.Nullable;

import java.util.Set;

import app.file.FileDescriptor;
import app.rensalia.device.DeviceInfo;

/**
 * Told when the device asks for a sync: with the file types it has ready, and the file
 * descriptor when a single file is ready.
 */
public interface SyncListener {

    void processIntent(DeviceInfo deviceInfo, AutoSyncMode autoSyncMode, Set<Integer> fileTypes,
                       @Nullable FileDescriptor fileDescriptor);
}
