package app.device.tag;

/**
 * Marker interface with no members; implementing it adds no behaviour.
 */
public interface DeviceTag {
}
