/*
 * A marker interface with no members, extended by DiscoveryConfig.
 */
package device.discovery;

public interface DiscoveryEntry {
}
