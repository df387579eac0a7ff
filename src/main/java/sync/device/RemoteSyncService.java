package sync.device;

import com.garmin.android.lib.connectdevicesync.exception.InvalidUnitIDException;
import com.garmin.android.lib.connectdevicesync.exception.RemoteGdiServiceDeadException;

import g.e.a.handshake.callback.DeviceFileService.ArchiveCallback;
import g.e.a.handshake.callback.DeviceFileService.ExtractCallback;

/**
 * Interface for the Remote Sync Service.
 */
public interface RemoteSyncService {

    /**
     * Requests a sync with the remote device.
     *
     * @param unitId the unit ID of the remote device
     * @param remoteName the name of the remote device
     * @param callback the callback to receive the status of the sync request
     * @throws InvalidUnitIDException
     *             if given unit id is invalid
     * @throws RemoteGdiServiceDeadException if unable to communicate with the remote GDI service.
     */
    void startSync(
            String unitId,
            String remoteName,
            ArchiveCallback callback) throws InvalidUnitIDException, RemoteGdiServiceDeadException;

    /**
     * Takes the same unit id and name as startSync, plus an options string. Status goes to an
     * ExtractCallback rather than an ArchiveCallback, and the same two exceptions are declared.
     */
    void startSyncWithOptions(
            String unitId,
            String remoteName,
            String options,
            ExtractCallback callback) throws InvalidUnitIDException, RemoteGdiServiceDeadException;

    /**
     * Transfers bytes from the local application to a remote device.
     *
     * @param unitId The id of the remote device.
     * @param bytes The data to transfer to the remote device.
     * @param callback Callback for the request.
     * @throws InvalidUnitIDException if the unit ID given is invalid
     * @throws RemoteGdiServiceDeadException if unable to communicate with the remote GDI service.
     */
    void uploadData(String unitId, byte[] bytes, RemoteSyncService.UploadListener callback)
            throws InvalidUnitIDException, RemoteGdiServiceDeadException;

    /**
     * Callback for {@link #uploadData}.
     */
    interface UploadListener {
    }

    /**
     * Unlike the other methods it declares no checked exceptions, so an implementation cannot
     * report InvalidUnitIDException or RemoteGdiServiceDeadException from here.
     */
    String lookupName(String id, byte flag);
}
