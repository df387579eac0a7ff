/*
 * Holds a client's connection settings: supported service types, client ID, connection type,
 * optional BTC UUID and a set of dedicated GFDI UUIDs. The five-argument constructor validates its
 * input: it adds the main GATT service UUID when GFDI is among the types, and it rejects a zero
 * client ID or an empty type set. The no-argument constructor checks nothing, and applyOverrides
 * uses it to build a copy. applyOverrides either returns the given configuration unchanged or
 * returns a new one whose service types come from the overrides. equals and hashCode cover the
 * same five fields, so configurations compare by value.
 */
package g.e.a.handshake;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vendor.sdk.gdi.config.ClientDefaults;
import ble.connection.GattUuids;
import ble.connection.ServiceType;
import app.logger.Glogger;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * Connection configuration of the client: supported service types, client ID,
 * BTC UUID and dedicated GFDI UUIDs.
 * <p>
 * The client ID ("client_uuid") and at least one supported service type
 * ("supported_service_types") are required.
 */
public final class ClientConfiguration {

    public static final org.slf4j.Logger log = Glogger.getLogger("GDI#ClientConfiguration");

    public Set<ServiceType> serviceTypes;
    /**
     * Final but mutable: the constructors add to this set rather than replace it, so it is never
     * null.
     */
    public final Set<UUID> dedicatedUuids = new HashSet<>();
    public long clientId;
    @Nullable
    public UUID btcUuid;
    /**
     * Only the no-argument constructor leaves this default in place; the validating constructor
     * sets it from its argument and applyOverrides copies it from the source configuration.
     */
    public int connectionType = ClientDefaults.CONNECTION_TYPE;

    public ClientConfiguration() {
    }

    /**
     * Getter for the supported service types.
     *
     * @return Supported service types
     */
    public Set<ServiceType> getServiceTypes() {
        return serviceTypes;
    }

    /**
     * Apply overrides to the provided configuration
     *
     * @param config   original configuration
     * @param override overrides to apply to original configuration (or null if no overrides exist)
     * @return original configuration with applied overrides (or the original configuration if no
     * overrides configuration was present)
     */
    public static ClientConfiguration applyOverrides(ClientConfiguration config,
                                                     @Nullable PairingKeys override) {

        // With no override, or with an override whose service type array is null, the same
        // instance is returned, not a copy.
        if (override == null) {
            // no overrides to apply
            return config;
        }

        if (override.serviceTypes == null) {
            return config;
        }

        ClientConfiguration clientConfiguration = new ClientConfiguration();
        // Dedicated UUIDs are copied only from config and the no-argument constructor adds none,
        // so the main service UUID is present only if config already held it, whatever the
        // override types are.
        clientConfiguration.dedicatedUuids.addAll(config.dedicatedUuids);

        // override service types
        if (override.serviceTypes.length > 0) {
            // A non-empty override array replaces the types, e.g. [GFDI] gives {GFDI} even if
            // config listed more; an empty array keeps a copy of config's types instead.
            clientConfiguration.serviceTypes = EnumSet.copyOf(Arrays.asList(override.serviceTypes));
        } else if (config.serviceTypes != null) {
            // use existing service types
            clientConfiguration.serviceTypes = EnumSet.copyOf(config.serviceTypes);
        }

        // use existing config details
        clientConfiguration.clientId = config.clientId;
        clientConfiguration.btcUuid = config.btcUuid;
        clientConfiguration.connectionType = config.connectionType;

        return clientConfiguration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClientConfiguration that = (ClientConfiguration) o;
        return clientId == that.clientId &&
                connectionType == that.connectionType &&
                Objects.equals(serviceTypes, that.serviceTypes) &&
                Objects.equals(dedicatedUuids, that.dedicatedUuids) &&
                Objects.equals(btcUuid, that.btcUuid);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, which keeps the two consistent.
        return Objects.hash(serviceTypes, dedicatedUuids, clientId, btcUuid, connectionType);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("clientId: ").append(clientId);
        builder.append("\n   BTC UUID: ").append(btcUuid);
        // A null type set leaves out the serviceTypes line and an empty one prints "none";
        // otherwise names are comma-joined, e.g. a set holding two types A and B prints "A,B".
        Enum<?>[] types = serviceTypes == null ? null : serviceTypes.toArray(new ServiceType[0]);
        if (types != null) {
            builder.append("\n   ").append("serviceTypes").append(": ");
            for (int i = 0; i < types.length; i++) {
                builder.append(types[i].name());
                if (i + 1 != types.length) {
                    builder.append(",");
                }
            }
            if (types.length == 0) {
                builder.append("none");
            }
        }
        final Set<UUID> uuids = dedicatedUuids;
        for (UUID uuid : uuids) {
            builder.append("\n   Dedicated GFDI UUID: ").append(uuid);
        }

        return builder.toString();
    }

    public ClientConfiguration(@NonNull Set<ServiceType> serviceTypes,
                               long clientId,
                               @NonNull Set<UUID> dedicatedUuids,
                               int connectionType,
                               @Nullable UUID btcUuid) {
        this.serviceTypes = serviceTypes;
        this.dedicatedUuids.addAll(dedicatedUuids);

        // The null check lets a null set reach the validation error below instead of failing here;
        // since this is a set, a UUID the caller already supplied is not added twice.
        if (serviceTypes != null && serviceTypes.contains(ServiceType.GFDI)) {
            this.dedicatedUuids.add(GattUuids.MAIN_SERVICE_UUID);
        }

        this.clientId = clientId;
        this.connectionType = connectionType;
        this.btcUuid = btcUuid;

        // Validation runs only after every field is assigned; the client ID is checked first, so
        // when both values are invalid only the client ID message is logged and thrown.
        if (this.clientId == 0) {
            String message = "Static App UUID (\"client_uuid\") required in client_config.xml";
            log.warn(message);
            throw new IllegalStateException(message);
        }

        if (this.serviceTypes == null || this.serviceTypes.isEmpty()) {
            String message = "At least one service must be supported (\"supported_service_types\")";
            log.warn(message);
            throw new IllegalStateException(message);
        }
    }

}
