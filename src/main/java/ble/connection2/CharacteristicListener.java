/*
 * Callback that receives a changed characteristic value from a GattDevice, with the service and
 * characteristic UUIDs identifying the source.
 */
package ble.connection2;

import java.util.UUID;

public interface CharacteristicListener {
    void onValueChanged(GattDevice device, UUID service, UUID characteristic, byte[] value);
}
