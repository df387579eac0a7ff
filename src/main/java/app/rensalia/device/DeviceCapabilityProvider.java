package app.rensalia.device;

import app.rensalia.auth.KeyStore2;
import g.e.g.status.SmartListener;

import java.util.List;
import java.util.Set;

/**
 * Provides what is made available to a device connected over GFDI: services, session handlers,
 * the key store and the supported flags.
 */
public interface DeviceCapabilityProvider {

    /**
     * @return the human-readable version name of the client.
     */
    String getVersionName();

    /**
     * @return the integer version code of the client.
     */
    int getVersionCode();

    List<SmartListener> getServices(DeviceInfo deviceInfo);

    /**
     * @return the session handlers for the device.
     */
    List<SessionHandler> getHandlers(DeviceInfo deviceInfo);

    /**
     * @return the key store for the provided connection ID.
     */
    KeyStore2 getConnectionState(String connectionId);

    /**
     * @return the flags that should be advertised to the device as being supported.
     */
    Set<Integer> getSupportedFlags(DeviceInfo deviceInfo);
}
