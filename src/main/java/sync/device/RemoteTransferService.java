package sync.device;

import com.garmin.android.lib.connectdevicesync.exception.InvalidUnitIDException;
import com.garmin.android.lib.connectdevicesync.exception.RemoteGdiServiceDeadException;

import g.e.a.handshake.callback.DownloadService.TransferCallback;

/**
 * Schedules file transfers with a remote device.
 */
public interface RemoteTransferService {

    /**
     * Requests a transfer of a remote file.
     *
     * @param unitId         The unit id of the remote device
     * @param remoteFileName The name of the file on the remote system.
     * @param cl             The provider path to transfer
     * @param dir            The local filesystem directory to transfer the remote file to.
     * @param contentDomain  The content provider that owns the file on the remote device.
     * @param transferId     An identifier to attach to the transfer request.
     * @param remoteFilePath The full remote file path
     * @param listener       Invoked for statuses regarding the transfer.
     * @throws InvalidUnitIDException if the unitId requested is invalid.
     */
    void scheduleTransfer(
            final String unitId,
            final String remoteFileName,
            final String cl,
            final String dir,
            final byte contentDomain,
            final byte transferId,
            final String remoteFilePath,
            final TransferCallback listener) throws InvalidUnitIDException, RemoteGdiServiceDeadException;
}
