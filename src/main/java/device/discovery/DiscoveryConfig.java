/*
 * A marker interface with no members of its own; every DiscoveryConfig is a DiscoveryEntry.
 */
package device.discovery;

public interface DiscoveryConfig extends DiscoveryEntry {
}
