package sync.device;

import androidx.annotation.NonNull;

import app.logger.Glogger;
import com.garmin.device.datatypes.DeviceProfile;
import g.e.a.handshake.callback.DeviceFileService;

import java.io.File;

/**
 * File source for files that are synced later on. The callbacks are simulated from the stored
 * files instead of coming from the device.
 */
public class DeferredFileSyncSource implements  RemoteSyncService{
    public final DeviceProfile profile;
    public final DeviceSyncHost proxy;
    public File[] files = null;
    public byte[] metadata = null;
    public byte[] checksums = null;

    public DeferredFileSyncSource(@NonNull DeviceProfile profile, DeviceSyncHost proxy) {
        this.profile = profile;
        this.proxy = proxy;
        Glogger.getLogger(LogFormat.appendSuffix("SYNC#", "DeferredFileSyncSource", profile.getMacAddress(), profile.getUnitId()));
    }

    @Override
    public String lookupName(String unitId, byte dataType) {
        return proxy.lookupName(unitId, dataType);
    }

    /**
     * Simulates the archive callback for each stored file.
     *
     * @param unitId unit ID for profile
     */
    @Override
    public void startSync(String unitId, String fileName, DeviceFileService.ArchiveCallback callback) {
        // fileName is not used. Every stored file is reported as archived, one callback each, in
        // array order, and callback must be a DeviceUploadTask.ArchiveCallback.
        if (files != null && files.length > 0) {
            for (File file: files) {
                String name = file.getName();
                ((DeviceUploadTask.ArchiveCallback) callback).onArchived(name);
            }
        }
    }

    /**
     * Simulate callbacks right away.
     *
     * @param unitId unit ID
     * @param fileName base name
     * @param targetDir target directory
     * @param callback completion callback
     */
    @Override
    public void startSyncWithOptions(String unitId, String fileName, String targetDir, DeviceFileService.ExtractCallback callback) {
        // Every stored file is reported at once, passing the stored File itself. targetDir and
        // fileName are not used.
        if (files != null && files.length > 0) {
            for (File file: files) {
                String name = file.getName();
                ((DeviceUploadTask.ExtractCallback) callback).onExtracted(name, file);
            }
        }
    }

    /**
     * Reports the stored files, their sizes and the stored type arrays as the listing.
     *
     * @param fileTypes file types to list
     * @param callback completion callback
     */
    @Override
    public void uploadData(String unitId, byte[] fileTypes, final RemoteSyncService.UploadListener callback) {
        // With no files the names and sizes are empty arrays rather than null.
        String[] names = new String[] {};
        long[] sizes = new long[] {};
        // metadata and checksums go out as the per-file type and subtype arrays as they stand, and
        // they are null until assigned.
        final byte[] keys = metadata;
        final byte[] values = checksums;

        if (files != null && files.length > 0) {
            names = new String[files.length];
            sizes = new long[files.length];

            for (int index = 0; index < names.length; ++index) {
                names[index] = files[index].getName();
                sizes[index] = files[index].length();
            }
        }

        ((DeviceUploadTask.FileListCallback) callback).onListed(names, sizes, keys, values);
    }
}
