/*
 * Receives scan results together with their criteria and discovery callback, plus a signal when
 * the scan completes.
 */
package device.discovery.scan;

import device.discovery.DiscoveryCallback;
import device.discovery.filter.DiscoveryCriteria;

public interface ScanCallback2 {

    void onDeviceResult(DiscoveryCriteria criteria, DiscoveryCallback discoveryManager);

    void onScanComplete();
}
