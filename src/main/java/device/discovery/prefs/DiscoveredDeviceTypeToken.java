/*
 * A Gson type token that captures DiscoveredDevice as its type, for use in deserialization.
 */
package device.discovery.prefs;

import device.discovery.DiscoveredDevice;

public final class DiscoveredDeviceTypeToken extends com.google.gson.reflect.TypeToken<DiscoveredDevice> {
}
