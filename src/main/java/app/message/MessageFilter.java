/*
 * A capability provider that also judges, per DeviceInfo, whether it accepts and supports a
 * device.
 */
package app.message;

import app.rensalia.device.DeviceCapabilityProvider;
import app.rensalia.device.DeviceInfo;

public interface MessageFilter extends DeviceCapabilityProvider {
    boolean accepts(DeviceInfo deviceInfo);

    boolean supports(DeviceInfo deviceInfo);
}
