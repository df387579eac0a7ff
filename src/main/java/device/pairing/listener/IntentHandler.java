/*
 * Empty interface with no methods; DeviceResetOperation declares it as implemented.
 */
package device.pairing.listener;

public interface IntentHandler {

}
