package app.device.tag;

import app.device.ble.DeviceDetails;
import app.device.ble.DeviceInfoDto;

/**
 * Receives the outcome of a pairing run: the device's details and info (either may be null) and
 * the failure, which is null when pairing succeeded.
 */
public interface DeviceTag<E extends Exception> {
    void onPairingResult(DeviceDetails deviceDetails, DeviceInfoDto deviceInfo, E failure);
}
