/*
 * Declares listener registration and removal, plus a check for whether scanning is running.
 */
package device.discovery;

public interface DiscoveryManager {

    void addListener(DiscoveryError listener);

    void removeListener(DiscoveredDevice2 ready);

    boolean isScanning();
}
