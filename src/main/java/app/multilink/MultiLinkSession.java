/*
 * Runs Multi-Link for one GATT device and starts per-service handlers over it. initialize
 * registers a DeviceManager and creates the MultiLinkCommunicator, then chains futures that read
 * the info page's service list, connect the characteristics and finish through ConnectFunction; on
 * success it records the services in connectedServices and calls discoverServices.
 * discoverServices tries to start a handler for each configured service the device lists, from
 * MultiLinkRegistry or, for GFDI and Real-Time services, a MultiLinkShim wrapping an ordinary
 * subscriber. onDeviceDisconnect drops the services entry, closes the communicator, notifies each
 * handler and terminates the DeviceManager.
 */
package app.multilink;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garmin.android.gfdi.framework.DeviceManager;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListenableFuture;

import g.e.a.handshake.ClientConfiguration;
import g.e.a.handshake.Gdi;
import g.e.a.b.bluetooth.ObjectDescriber;
import app.core.logger.LoggerFactory;
import app.multilink.channel.ConnectFunction;
import app.multilink.channel.InfoPageReader;
import app.multilink.channel.MultiLinkCommunicator;
import app.multilink.channel.RegistrationCallback;
import app.multilink.channel.ServiceList;
import app.multilink.channel.ServiceType;

import ble.connection.GattUuids;
import ble.connection.ServiceSubscriber;
import ble.connection.SubscriberRegistry;
import ble.connection2.GattDevice;


import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MultiLinkSession implements ServiceSubscriber {

    public final GattDevice gatt;
    public final ClientConfiguration config;
    public final org.slf4j.Logger logger;
    public final Context context;
    /**
     * Filled by discoverServices and walked by onDeviceDisconnect over a copy-on-write snapshot,
     * so a handler added during that walk is not notified in it.
     */
    public final CopyOnWriteArrayList<MultiLinkHandler> handlers = new CopyOnWriteArrayList<>();

    // Services reported by each connected device, keyed by MAC address
    public static final ConcurrentHashMap<String, Collection<ServiceType>> connectedServices =
        new ConcurrentHashMap<>();

    /**
     * Set by initialize; onDeviceDisconnect closes it and nulls the field, while callbacks already
     * in flight keep their own reference.
     */
    public MultiLinkCommunicator communicator;
    public DeviceManager deviceManager;

    public MultiLinkSession(Context context, GattDevice gatt, ClientConfiguration config,
                            SessionCallbacks callbacks) {
        if (context == null) throw new IllegalArgumentException("context is null");
        if (gatt == null) throw new IllegalArgumentException("gatt is null");
        if (config == null) throw new IllegalArgumentException("config is null");

        logger = LoggerFactory.getLogger(ObjectDescriber.describe("GDI#",
            "MultiLinkSubscriber", this, gatt.getMacAddress()));

        // Keeps the application context, which lives as long as the process, rather than the
        // possibly shorter-lived context passed in.
        this.context = context.getApplicationContext();
        this.gatt = gatt;
        this.config = config;
    }

    /**
     * Returns false only when DeviceManager.register gives null; otherwise returns true at once,
     * before any future completes, so later failures reach only the log in onFailure.
     */
    @Override
    public boolean initialize(UUID service, UUID[] characteristics) {
        // This runs before the async chain starts, so a null result stops initialize here.
        deviceManager = DeviceManager.register(context, gatt.getMacAddress(), 1);
        if (deviceManager == null) {
            return false;
        }
        deviceManager.setSupportsMultiLink(true);
        this.communicator = new MultiLinkCommunicator(gatt, config.clientId);
        // Local copy captured by the lambda and callbacks, so they keep using this communicator
        // even after onDeviceDisconnect nulls the field.
        MultiLinkCommunicator activeCommunicator = this.communicator;
        ListenableFuture infoFuture = new InfoPageReader(activeCommunicator.gatt).discoverServices();
        // With directExecutor each stage runs on the thread that completes the previous future;
        // connectCharacteristic starts only after the service list is read, and a failed read
        // skips it and fails connectFuture too.
        ListenableFuture connectFuture = Futures.transformAsync(infoFuture,
            (AsyncFunction<ServiceList, Object>) serviceList ->
                activeCommunicator.connectCharacteristic(characteristics, serviceList),
            MoreExecutors.directExecutor());
        Futures.addCallback(connectFuture, new RegistrationCallback(activeCommunicator), MoreExecutors.directExecutor());
        Futures.addCallback(Futures.transformAsync(connectFuture, new ConnectFunction(infoFuture),
                MoreExecutors.directExecutor()),
            new FutureCallback<ServiceList>() {
                @Override
                public void onSuccess(ServiceList result) {
                    // This can still be null if the device has disconnected. In that case the
                    // capability is not set.
                    if (deviceManager != null) {
                        deviceManager.setGenericCapability(MultiLinkCommunicator.class, activeCommunicator);
                    }
                    // Overwrites any entry an earlier session left under the same MAC address.
                    connectedServices.put(gatt.getMacAddress(), result.services);
                    discoverServices(activeCommunicator, result);
                }

                @Override
                public void onFailure(Throwable t) {
                    logger.error("Failed to start Multi-Link channel", t);
                }
            }, MoreExecutors.directExecutor());

        return true;
    }

    public final void discoverServices(MultiLinkCommunicator communicator, ServiceList availServices) {
        final List<ServiceType> services = availServices.services;
        // EnumSet iterates in enum declaration order, not config order, which decides the type
        // passed to onConnected for the shared Real-Time handler.
        EnumSet<ServiceType> realTimeServices = EnumSet.noneOf(ServiceType.class);
        // Visits config.serviceTypes in order; types with no Multi-Link message type, or ones the
        // device did not list, are skipped.
        for (ble.connection.ServiceType type : config.serviceTypes) {
            final ServiceType service = type.messageType;
            if (service == null) {
                continue;
            }
            if (!services.contains(service)) {
                logger.trace("Device does not support " + service);
                continue;
            }

            // Services with a Real-Time characteristic are handled together below
            ImmutableBiMap<ServiceType, UUID> uuidsByService =
                ble.connection.ServiceType.uuidToType.inverse();
            // Any service with a UUID in uuidToType goes to the one shared Real-Time handler
            // instead of getting its own.
            if (uuidsByService.get(service) != null) {
                realTimeServices.add(service);
                continue;
            }

            MultiLinkHandler handler;
            if (ServiceType.GFDI == service) {
                final Set<UUID> gdiDedicatedService = new HashSet<>(gatt.getServices());
                // Intersection of the device's GATT services with the configured dedicated UUIDs;
                // for example services {A, B} and dedicated {B, C} leave {B}, which turns GFDI
                // over Multi-Link off.
                gdiDedicatedService.retainAll(config.dedicatedUuids);

                if (!gdiDedicatedService.isEmpty()) {
                    final UUID gdiUuid = gdiDedicatedService.iterator().next();
                    logger.debug("Device has dedicated GFDI service for " + gdiUuid
                        + ". Disabling GFDI over Multi-Link");
                    handler = null;
                } else {
                    UUID[] chars = new UUID[] {GattUuids.SYNC_CHANNEL_UUID, GattUuids.DATA_CHANNEL_UUID};
                    // The shim presents MAIN_SERVICE_UUID with the sync and data characteristics,
                    // which MultiLinkShim.findProtocol maps back to GFDI.
                    handler = createHandler(communicator, GattUuids.MAIN_SERVICE_UUID, chars);
                }
            } else {
                handler = MultiLinkRegistry.create(context, service, communicator);
            }

            if (handler == null) {
                logger.debug("No Multi-Link handler for " + service.name());
                continue;
            }
            // Added before onConnected, so a handler whose onConnected throws is still told about
            // disconnect; that exception leaves discoverServices and later services are not
            // started.
            handlers.add(handler);
            handler.onConnected(service);
        }
        
        if (realTimeServices.size() > 0) {
            // A device exposing the Real-Time service directly gets no Multi-Link handler for any
            // of the deferred services.
            if (gatt.getServices().contains(GattUuids.VENDOR_SERVICE_RCT)) {
                logger.info("Device has dedicated Real-Time service. Disabling Real-Time over Multi-Link");
            } else {
                List<UUID> uuids = new ArrayList<>();
                for (ServiceType service : realTimeServices) {
                    UUID uuid = ble.connection.ServiceType.uuidToType
                        .inverse().get(service);
                    if (uuid == null) {
                        continue;
                    }
                    uuids.add(uuid);
                }
                // All Real-Time characteristics share one shim; for example two deferred types
                // give a two-UUID array, one handler and one onConnected call.
                UUID[] chars = uuids.toArray(new UUID[uuids.size()]);
                MultiLinkHandler handler = createHandler(communicator, GattUuids.VENDOR_SERVICE_RCT,
                    chars);
                if (handler != null) {
                    handlers.add(handler);
                    // Only the first type in declaration order is passed;
                    // MultiLinkShim.onConnected ignores the argument and initializes its
                    // subscriber with all its characteristics.
                    handler.onConnected(realTimeServices.iterator().next());
                }
            }
        }
    }

    /**
     * Wraps the channel in a MultiLinkShim so a SubscriberRegistry subscriber can use it as its
     * GattDevice, and sets the shim's handler, which its onConnected needs. Returns null and drops
     * the shim when the registry gives no subscriber.
     */
    public final MultiLinkHandler createHandler(MultiLinkCommunicator  communicator, UUID service,
                                                UUID[] chars) {
        MultiLinkShim shim = new MultiLinkShim(communicator, service, chars);
        ServiceSubscriber handler = SubscriberRegistry.createSubscriber(context, service,
            config, shim);
        if (handler != null) {
            shim.handler = handler;
            return shim;
        }
        return null;
    }

    @Override
    public void onDeviceDisconnect() {
        connectedServices.remove(gatt.getMacAddress());
        if (communicator != null) {
            communicator.close();
            communicator = null;
        }

        // Each handler is called in its own try, so one failure is logged and the rest are still
        // notified.
        for (MultiLinkHandler handler : handlers) {
            try {
                handler.onDeviceDisconnect();
            } catch (Exception e) {
                logger.error("Failed to disconnect handler", e);
            }
        }

        // The field is cleared before terminate, so a success callback that runs afterwards sees
        // null and skips setGenericCapability.
        DeviceManager deviceManager = this.deviceManager;
        this.deviceManager = null;
        if (deviceManager != null) {
            deviceManager.terminate();
            Gdi.getInstance(context).core.log.debug(gatt.getMacAddress());
        }
    }

    public static class MultiLinkSessionFactory
        implements ServiceSubscriber.SubscriberFactory {

        @Override
        public ServiceSubscriber create(@NonNull Context context,
                                        @NonNull ClientConfiguration config,
                                        @NonNull GattDevice gatt) {
            return new MultiLinkSession(context, gatt, config, null);
        }
    }
}
