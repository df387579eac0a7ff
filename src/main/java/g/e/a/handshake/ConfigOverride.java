package g.e.a.handshake;

import androidx.annotation.Nullable;

import ble.connection.ServiceType;

/**
 * Overrides applied to a ClientConfiguration by ClientConfiguration.applyOverrides: the service
 * types to support instead of the configured ones (null: no override).
 */
public final class ConfigOverride {
    @Nullable
    public ServiceType[] serviceTypes;

    public ConfigOverride(@Nullable ServiceType[] serviceTypes) {
        this.serviceTypes = serviceTypes;
    }
}
