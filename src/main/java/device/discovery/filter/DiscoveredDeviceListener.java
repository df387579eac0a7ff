/*
 * A callback that is handed a discovered device through onDeviceDiscovered.
 */
package device.discovery.filter;

import device.discovery.DiscoveredDevice2;

public interface DiscoveredDeviceListener {
    void onDeviceDiscovered(DiscoveredDevice2 device);
}
