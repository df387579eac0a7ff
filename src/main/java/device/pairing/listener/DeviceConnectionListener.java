/*
 * Declares an empty interface with no methods to implement.
 */
package device.pairing.listener;

public interface DeviceConnectionListener {

}
