package device.discovery.prefs;

import device.discovery.DiscoveredDevice;

/**
 * Fixes the type argument to DiscoveredDevice and declares no members.
 */
public final class DiscoveredDeviceTypeToken extends g.f.d.a0.a<DiscoveredDevice> {
}
