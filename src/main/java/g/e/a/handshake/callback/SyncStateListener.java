package g.e.a.handshake.callback;

import g.e.a.handshake.HandshakeState;

/**
 * Shared parent of DownloadService and DeviceFileService, so every implementation of them must
 * also report sync state.
 */
public interface SyncStateListener {
    /**
     * Sets the synchronization state for the remote device.
     *
     * @param state Internal device sync state.
     */
    void setSyncState(HandshakeState state);
}
