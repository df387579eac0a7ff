/*
 * Keeps one subscriber factory per service UUID in a process-wide concurrent map, which
 * BleConnectionManager queries when a device connects. It reads the registered UUIDs to filter a
 * device's services, checks single UUIDs while probing, and asks for one subscriber per chosen
 * service.
 */
package ble.connection;

import android.content.Context;

import androidx.annotation.NonNull;

import g.e.a.handshake.ClientConfiguration;
import ble.connection2.GattDevice;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the registered subscriber factories by service UUID.
 *
 * @see ble.connection.ServiceSubscriber
 */
public final class SubscriberRegistry {

    public final static ConcurrentHashMap<UUID, ServiceSubscriber.SubscriberFactory> factories
        = new ConcurrentHashMap<UUID, ServiceSubscriber.SubscriberFactory>();

    public static void registerFactory(UUID service, ServiceSubscriber.SubscriberFactory factory) {
        if(service == null) {
            throw new IllegalArgumentException("uuid is null");
        } else if(factory == null) {
            throw new IllegalArgumentException("factory is null");
        }

        // Registering a UUID again replaces its earlier factory.
        factories.put(service, factory);
    }

    public static ServiceSubscriber createSubscriber(
        @NonNull final Context context,
        @NonNull final UUID service,
        @NonNull final ClientConfiguration configuration,
        @NonNull final GattDevice gatt) {

        if(context == null) {
            throw new IllegalArgumentException("context is null");
        } else if(configuration == null) {
            throw new IllegalArgumentException("configuration is null");
        } else if(gatt == null) {
            throw new IllegalArgumentException("gatt is null");
        }

        ServiceSubscriber.SubscriberFactory factory = factories.get(service);
        // Returns null when no factory is registered for the service, and initializeSubscribers
        // then skips that service.
        return (factory == null) ? null : factory.create(context, configuration, gatt);
    }

    public static Set<UUID> getRegisteredUuids() {
        // Returns a copy, so registrations made later do not show up in a result already returned.
        return new HashSet<UUID>(factories.keySet());
    }

    public static boolean isRegistered(UUID serviceUuid) {
        return factories.containsKey(serviceUuid);
    }
}
