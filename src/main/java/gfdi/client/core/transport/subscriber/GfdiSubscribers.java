/*
 * Builds a factory per requested GATT service; each call of the factory's create makes a new
 * GfdiServiceSubscriber bound to that call's context and GATT device, reading from one
 * characteristic and writing to another of the same service.
 */
package gfdi.client.core.transport.subscriber;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garmin.android.gfdi.framework.GfdiServiceSubscriber;

import java.util.UUID;

import ble.connection.ServiceSubscriber;
import ble.connection2.GattDevice;
import g.e.a.handshake.ClientConfiguration;

/**
 * Factories of GFDI subscribers: each connection gets a GfdiServiceSubscriber that reads from
 * one characteristic and writes to another of the given service.
 */
public final class GfdiSubscribers {

    /**
     * Holds only static factories, so no instance is made.
     */
    private GfdiSubscribers() {
    }

    @NonNull
    public static ServiceSubscriber.SubscriberFactory createGfdiSubscriber(@NonNull final UUID service,
                                                                         @NonNull final UUID readCharacteristic,
                                                                         @NonNull final UUID writeCharacteristic) {
        return new ServiceSubscriber.SubscriberFactory() {
            @Override
            public ServiceSubscriber create(@NonNull Context context,
                                            @NonNull ClientConfiguration configuration,
                                            @NonNull GattDevice gatt) {
                // Each create call returns a fresh subscriber, and the UUIDs come from the
                // enclosing call, so one factory serves a single service.
                return new GfdiServiceSubscriber(context, gatt, service, readCharacteristic, writeCharacteristic);
            }
        };
    }
}
