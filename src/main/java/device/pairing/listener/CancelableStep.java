/*
 * Empty interface with no methods; CheckRegistrationOperation implements it.
 */
package device.pairing.listener;

public interface CancelableStep {

}
