/*
 * A read-only view of a discovered device: its name, serial, MAC address and product numbers, its
 * BluetoothDevice, unit id and RSSI.
 */
package device.discovery;

import android.bluetooth.BluetoothDevice;

public interface DiscoveredDevice2 {
    String getName();
    String getSerialNumber();
    String getMacAddress();
    String getProductNumber();
    BluetoothDevice getBluetoothDevice();
    Long getUnitId();
    Integer getRssi();
}
