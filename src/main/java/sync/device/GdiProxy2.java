/*
 * Singleton host that forwards sync requests to the shared Gdi instance. Each device operation
 * checks that the id is non-empty and that connected is true, then asks Gdi for a capability keyed
 * by that id (pairing, download, file service or sync state). It calls the capability only when
 * one is returned, so a missing capability turns the call into a silent no-op. Methods declaring
 * exceptions throw InvalidUnitIDException for an empty id and RemoteGdiServiceDeadException when
 * disconnected, while the query methods return null, false or -1 instead. connected starts false
 * and nothing in this class sets it, so it must be set from outside before any request reaches
 * Gdi; context likewise starts null.
 */
package sync.device;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logger.Glogger;
import g.e.a.handshake.Gdi;
import g.e.a.handshake.HandshakeState;
import g.e.a.handshake.callback.DeviceFileService;
import g.e.a.handshake.callback.DownloadService;
import g.e.a.handshake.callback.PairingCallbacks;
import g.e.a.handshake.callback.SyncStateListener;
import app.sync.download.SyncEntityType;

import com.garmin.android.gfdi.filetransfer.RemoteFile;
import com.garmin.android.lib.connectdevicesync.exception.InvalidUnitIDException;
import com.garmin.android.lib.connectdevicesync.exception.RemoteGdiServiceDeadException;
import com.garmin.device.datatypes.DeviceProfile;

import java.io.File;
import java.util.List;

/**
 * Proxy to help communicate with the Gdi.
 */
public class GdiProxy2 implements DeviceSyncHost {
    /**
     * Shared by every instance; logInvalidMac writes to it at trace level.
     */
    public static final org.slf4j.Logger logger = Glogger.getLogger("SYNC#GdiProxy");

    //File sub types that are saved with the post flag cleared.
    public static final int[] skipTypes = new int[] {SyncEntityType.SOFTWARE_UPDATE.code};
    /**
     * Created on the first getInstance call under lock and returned by every later call.
     */
    public static GdiProxy2 instance = null;
    public Context context;
    /**
     * Gate for every device operation: while false, throwing methods raise
     * RemoteGdiServiceDeadException and query methods return their fallback without touching Gdi.
     */
    public boolean connected;

    public static final Object lock = new Object();

    public GdiProxy2() {
        context = null;
        connected = false;
    }

    /**
     * @return reference of GdiProxy singleton
     */
    public static GdiProxy2 getInstance() {
        // Checking and creating inside the lock keeps two threads from each creating an instance.
        synchronized (lock) {
            if (instance == null) {
                instance = new GdiProxy2();
            }

            return instance;
        }
    }

    /**
     * Set current time on remote device
     *
     * @param unitId    unit id
     * @param timeInfo  time information object
     */
    @Override
    public void registerDevice(String unitId, @NonNull PairingCallbacks.TimeInfo timeInfo) throws InvalidUnitIDException, RemoteGdiServiceDeadException {
        // Validation order is fixed: an empty id fails before the connection check, so a
        // disconnected call with an empty id reports InvalidUnitIDException.
        if (TextUtils.isEmpty(unitId)) {
            logInvalidMac("synchronizeTime");
            throw new InvalidUnitIDException();
        }
        if (!connected) {
            throw new RemoteGdiServiceDeadException();
        }

        Gdi gdi = Gdi.getInstance(context);
        // A device without the pairing capability gets no time set and no error.
        PairingCallbacks pairingCallbacks = gdi.<PairingCallbacks>getCapability(unitId, PairingCallbacks.class);
        if (pairingCallbacks != null) {
            pairingCallbacks.setCurrentTime(timeInfo);
        }
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    /**
     * Returns all downloadable file type available on remote device
     *
     * @return bitMask containing all downloadable file type as bits
     */
    @Override
    public long getDeviceId(@Nullable String unitId) {
        // Outcomes: an empty id or no connection gives -1, a missing download capability gives 0,
        // and otherwise the result is the capability's download bitmask.
        if (!TextUtils.isEmpty(unitId)) {
            if (connected) {
                Gdi gdi = Gdi.getInstance(context);
                DownloadService downloadService = gdi.<DownloadService>getCapability(unitId, DownloadService.class);
                return (downloadService == null) ? 0L : downloadService.getDownloadBitMask();
            }
        }
        else {
            logInvalidMac("getDownloadBitMask");
        }
        return -1L;
    }

    /**
     * Sends a sync state of FINISHED_WITH_FAILURE.
     *
     * @param unitId ID of the unit
     */
    @Override
    public void removeDevice(String unitId) {
        // Reports failure through notifyProgress, passing the unit id where that method takes a
        // mac address; nothing else is done.
        notifyProgress(unitId, HandshakeState.FINISHED_WITH_FAILURE);
    }

    /**
     * Generalisation logging for invalid Mac id.
     *
     * @param method name of the method where mac is not valid
     */
    public final void logInvalidMac(@NonNull String method) {
        logger.trace(method + ": Unable to execute operation. Invalid mac address");
    }

    /**
     * Returns the device profile for given deviceId
     *
     * @param macAddress device mac address
     * @return device profile if connected to remote device
     */
    @Nullable
    @Override
    public DeviceProfile getDeviceProfile(@NonNull String macAddress) {
        if (!TextUtils.isEmpty(macAddress)) {
            if (connected) {
                Gdi gdi = Gdi.getInstance(context);
                // Looks up the profile through the Gdi core's bleHelper, keyed by mac address.
                return gdi.core.bleHelper.getProfileByMac(macAddress);
            }
        }
        else {
            logInvalidMac("findRemoteDeviceProfile");
        }
        return null;
    }

    @Override
    public boolean isPaired(String unitId) {
        // True only for a non-empty id, an open connection and a profile found by treating the id
        // as a mac address.
        return ((!TextUtils.isEmpty(unitId)) && connected)
                ? Gdi.getInstance(context).core.bleHelper.getProfileByMac(unitId) != null
                : false;
    }

    /**
     * Resolves the name of a file type on the remote device
     *
     * @param unitId   device id
     * @param dataType file type to resolve
     */
    @Nullable
    @Override
    public String lookupName(String unitId, byte dataType) {
        if (!TextUtils.isEmpty(unitId)) {
            if (connected) {
                Gdi gdi = Gdi.getInstance(context);
                DeviceFileService fileService = gdi.<DeviceFileService>getCapability(unitId, DeviceFileService.class);
                // Null for an empty id, no connection or no file capability; otherwise the
                // capability resolves the type byte to a name.
                return (fileService == null)
                        ? null
                        : ((DeviceFileService) fileService).resolveGarminDeviceFileType(dataType);
            }
        }
        else {
            logInvalidMac("resolveGarminDeviceFileType");
        }
        return null;
    }

    @Override
    public void uploadData(String unitId, byte[] fileTypes, final RemoteSyncService.UploadListener callback) throws InvalidUnitIDException, RemoteGdiServiceDeadException {
        if (TextUtils.isEmpty(unitId)) {
            logInvalidMac("list");
            throw new InvalidUnitIDException();
        }
        if (!connected) {
            throw new RemoteGdiServiceDeadException();
        }

        Gdi gdi = Gdi.getInstance(context);
        DeviceFileService fileService = gdi.<DeviceFileService>getCapability(unitId, DeviceFileService.class);
        if (fileService != null) {
            DeviceFileService.UploadListCallback uploadListCall;
            // Adapts the device's file list to the listener, which must be a
            // DeviceUploadTask.FileListCallback because both results are delivered through that
            // cast.
            uploadListCall = new DeviceFileService.UploadListCallback() {
                public void onListed(@NonNull List<RemoteFile> files) {
                    int count = files.size();

                    // Four parallel arrays share one index per file: for a list of two files, slot
                    // 0 of each holds the first file's index, size, type and subtype; an empty
                    // list gives four zero-length arrays.
                    String[] indexes = new String[count];
                    long[] sizes = new long[count];
                    byte[] types = new byte[count];
                    byte[] subtypes = new byte[count];

                    for (int index = 0; index < count; ++index) {
                        RemoteFile file = files.get(index);
                        // The device file index is sent as its decimal string, e.g. index 12
                        // becomes "12".
                        indexes[index] = Integer.toString(file.getIndex());
                        sizes[index] = file.getSize();
                        types[index] = file.getDataType();
                        subtypes[index] = file.getSubType();
                    }

                    ((DeviceUploadTask.FileListCallback) callback).onListed(indexes, sizes, types, subtypes);
                }

                // Failure reason and detail are passed through unchanged.
                public void onListFailed(String reason, String detail) {
                    ((DeviceUploadTask.FileListCallback) callback).onListFailed(reason, detail);
                }
            };
            fileService.listPendingUploadFiles(fileTypes, uploadListCall);
        }
    }

    /**
     * Request for remote file extraction
     *
     * @param unitId   Unit ID
     * @param fileName File name
     * @param filePath Absolute file path
     * @param callback Result callback
     */
    @Override
    public void startSyncWithOptions(String unitId, String fileName, String filePath, DeviceFileService.ExtractCallback callback) throws InvalidUnitIDException, RemoteGdiServiceDeadException {
        // With no file capability the extraction is skipped and the callback never fires.
        if (TextUtils.isEmpty(unitId)) {
            logInvalidMac("extract");
            throw new InvalidUnitIDException();
        }
        if (!connected) {
            throw new RemoteGdiServiceDeadException();
        }

        Gdi gdi = Gdi.getInstance(context);
        DeviceFileService fileService = gdi.<DeviceFileService>getCapability(unitId, DeviceFileService.class);
        if (fileService != null) {
            // The absolute path becomes the target File handed to the device file service.
            fileService.extractFile(fileName, new File(filePath), callback);
        }
    }

    /**
     * Call to archive a file
     *
     * @param unitId   Unit ID
     * @param fileName File base name
     * @param callback Result callback
     */
    @Override
    public void startSync(String unitId, String fileName, DeviceFileService.ArchiveCallback callback) throws InvalidUnitIDException, RemoteGdiServiceDeadException {
        if (TextUtils.isEmpty(unitId)) {
            logInvalidMac("archive");
            throw new InvalidUnitIDException();
        }
        if (!connected) {
            throw new RemoteGdiServiceDeadException();
        }

        Gdi gdi = Gdi.getInstance(context);
        DeviceFileService fileService = gdi.<DeviceFileService>getCapability(unitId, DeviceFileService.class);
        if (fileService != null) {
            // Archiving is delegated by base name; the callback is passed straight through.
            fileService.archiveFile(fileName, callback);
        }
    }

    @Override
    public void scheduleTransfer(
            String unitId,
            String fileName,
            String destDir,
            String baseName,
            byte fileType,
            byte subType,
            String transactionId,
            DownloadService.TransferCallback transferCallback) throws InvalidUnitIDException, RemoteGdiServiceDeadException {
        // Builds the destination as destDir/baseName and decides whether the saved file is posted.
        if (TextUtils.isEmpty(unitId)) {
            logInvalidMac("save");
            throw new InvalidUnitIDException();
        }
        if (!connected) {
            throw new RemoteGdiServiceDeadException();
        }

        Gdi gdi = Gdi.getInstance(context);
        DownloadService downloadService = gdi.<DownloadService>getCapability(unitId, DownloadService.class);
        if (downloadService != null) {
            File destFile = new File(destDir, baseName);

            final boolean postToServer;
            // Widening the byte sign-extends it, so a subtype above 0x7F becomes negative before
            // it is compared with the skip codes.
            final int code = subType;
            boolean skip = false;
            // A linear scan of skipTypes: a match clears postToServer, so a software update
            // subtype is saved with posting off, while any other subtype is saved with posting on.
            for (int type: skipTypes) {
                if (type == code) {
                    skip = true;
                    break;
                }
            }
            postToServer = !skip;

            downloadService.saveFile(fileName, destFile, fileType, subType, transactionId, 0L, postToServer, transferCallback);
        }
    }

    /**
     * Sends the sync state to the remote device
     *
     * @param macAddress device mac address
     * @param state  state of current handshake
     */
    @Override
    public void notifyProgress(String macAddress, HandshakeState state) {
        // A null state is dropped silently, an empty address is logged, and a disconnected host or
        // a missing sync state capability drops the state without notice.
        if (state != null) {
            if (!TextUtils.isEmpty(macAddress)) {
                if (connected) {
                    Gdi gdi = Gdi.getInstance(context);
                    SyncStateListener syncStateListener = gdi.<SyncStateListener>getCapability(macAddress, SyncStateListener.class);
                    if (syncStateListener != null) {
                        syncStateListener.setSyncState(state);
                    }
                }
            }
            else {
                logInvalidMac("sendSyncState");
            }
        }
    }
}
