/*
 * Contract for the host a sync strategy drives: it combines the remote sync and transfer services
 * with per-device queries keyed by MAC address, device registration by id with time info, and
 * progress reporting through handshake states.
 */
package sync.device;

import com.garmin.android.lib.connectdevicesync.exception.InvalidUnitIDException;
import com.garmin.android.lib.connectdevicesync.exception.RemoteGdiServiceDeadException;
import com.garmin.device.datatypes.DeviceProfile;

import g.e.a.handshake.HandshakeState;
import g.e.a.handshake.callback.PairingCallbacks;

public interface DeviceSyncHost extends RemoteSyncService, RemoteTransferService {
    boolean isPaired(String macAddress);
    boolean isReady();
    void removeDevice(String macAddress);
    void registerDevice(String deviceId, PairingCallbacks.TimeInfo timeInfo) throws InvalidUnitIDException, RemoteGdiServiceDeadException;
    DeviceProfile getDeviceProfile(String macAddress);

    void notifyProgress(String macAddress, HandshakeState state);

    long getDeviceId(String macAddress);
}
