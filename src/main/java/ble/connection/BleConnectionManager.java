package ble.connection;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import g.e.a.handshake.ClientConfiguration;
import g.e.a.b.bluetooth.BluetoothUtils;
import g.e.a.b.bluetooth.ObjectDescriber;
import app.device.connection.FailureCode;
import app.device.connection.HandshakeListener;
import app.core.logger.LoggerFactory;
import ble.connection2.BleConnection;
import ble.connection2.ConnectionFailure;
import ble.connection2.GattDevice;
import app.multilink.channel.MultiLinkUtils;
import org.slf4j.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Handles BLE connections and the service subscribers of connected devices.
 */
@TargetApi(18)
public class BleConnectionManager implements BleConnection.Callback2 {

	public final Logger log;

	@NonNull
	public final Context appContext;

	@NonNull
	public final HandshakeListener callback;

	/**
	 * Connections of devices that are being connected or are connected, by MAC address.
	 */
	public final HashMap<String, ConnectionRecord> connections = new HashMap<>();

	/**
	 * Constructs a service to manage BLE connectivity.
	 *
	 * @param context context of the caller; its application context is kept
	 * @param callback an interface through which connection information will be delivered
	 * @throws IllegalArgumentException if any parameter is null
	 */
	public BleConnectionManager(@NonNull final Context context, @NonNull final HandshakeListener callback) {
		super();
		if (context == null) {
			throw new IllegalArgumentException("context is null");
		}
		if (callback == null) {
			throw new IllegalArgumentException("callback is null");
		}
		log = LoggerFactory.getLogger(ObjectDescriber.describe("GDI#", "BleManager", this));
		appContext = context.getApplicationContext();
		this.callback = callback;
	}

	/**
	 * Disconnects every device and empties the map under the lock, whatever the mode. Persistent
	 * records are dropped too, so reconnectPersistent has nothing left to resume.
	 */
	public void closeAll(){
		synchronized (connections){
			Iterator<ConnectionRecord> iterator = connections.values().iterator();
			while (iterator.hasNext()){
				ConnectionRecord connection = iterator.next();
				connection.device.disconnect();
				// Removing through the iterator is what allows emptying the map while walking it;
				// removing from the map directly would throw ConcurrentModificationException.
				iterator.remove();
			}
		}
	}
	/**
	 * Stops automatic reconnection of this device but keeps its record; unknown or null addresses
	 * are ignored.
	 */
	public void disableAutoConnect(String mac){
		ConnectionRecord connection;
		synchronized (connections){
			connection = connections.get(mac);
		}
		if(connection!=null){
			connection.device.autoReconnect.set(false);
		}
	}

	/**
	 * Removes the connection of this device and disconnects it.
	 * @param deviceId MAC address of the device; ignored if there is no connection for it
	 */
	public void disconnect(String deviceId) {
		ConnectionRecord connection;
		synchronized (connections) {
			// The record is removed before disconnecting, so the later onDisconnected for this
			// device finds no record and reports nothing.
			connection = connections.remove(deviceId);
		}
		if (connection != null) {
			connection.device.disconnect();
		}
	}


	/**
	 * Cancels the current attempt of a persistent connection.
	 * Connections in any other mode are disconnected.
	 * @param deviceId device to reset
	 */
	public void reset(final String deviceId) {
		// The lock is reentrant, so calling disconnect below while holding it does not deadlock.
		synchronized (connections) {
			final ConnectionRecord connection = connections.get(deviceId);
			if (null == connection) {
				log.warn("Cannot reset [" + deviceId + "]; connection does not exist.");
				return;
			}
			if (connection.mode != 0) {
				log.warn("Attempt to reset non-NORMAL connection. Device is being disconnected");
				disconnect(deviceId);
			} else {
				connection.device.cancelAttempt();
			}
		}
	}

	/**
	 * Requests a persistent connection to a device, using the callback passed in the constructor.
	 *
	 * @param macAddress device MAC address, formatted {XX:XX:XX:XX:XX:XX}
	 *
	 * @param config the configuration for this connection
	 *
	 * @throws IllegalArgumentException if macAddress is null or empty
	 */
	public void requestPersistentConnection(
			@NonNull final String macAddress,
			@NonNull final ClientConfiguration config) {

		if (TextUtils.isEmpty(macAddress)) {
			throw new IllegalArgumentException("macAddress is invalid");
		}

		log.info("Persistent connection requested to [" + macAddress + "]");
		connect(macAddress, false, 0, callback, config);
	}

	/**
	 * Disconnects ALL connections. Connections which are not persistent are also cleared from the connections list.
	 */
	public void disconnectAll() {
		Map<String, ConnectionRecord> oldConnections;

		// Persistent records (mode 0) stay in the map so reconnectPersistent can resume them.
		// Every record, kept or not, is disconnected below, outside the lock.
		synchronized (connections) {
			// create copy
			oldConnections = new HashMap<>(connections);

			for (final Map.Entry<String, ConnectionRecord> connection : oldConnections.entrySet()) {
				// keep only persistent connections
				if (connection.getValue().mode != 0) {
					connections.remove(connection.getKey());
				}
			}
		}

		for (final Map.Entry<String, ConnectionRecord> connection : oldConnections.entrySet()) {
			connection.getValue().device.disconnect();
		}
	}

	/**
	 * Resumes connecting to all devices that have a persistent connection record.
	 */
	public void reconnectPersistent() {
		Set<ConnectionRecord> normalConnections;

		synchronized (connections) {
			// Copied under the lock because connect takes the same lock and may replace entries.
			normalConnections = new HashSet<>(connections.values());
		}

		for (final ConnectionRecord connection : normalConnections) {
			if (connection.mode == 0) {
				// For a live mode-0 record this only starts it if it is NOT_STARTED; a TERMINATED
				// one is replaced by a new BleConnection.
				connect(connection.device.macAddress, false, connection.mode, connection.callback, connection.config);
			}
		}
	}

	/**
	 * Internal helper that upgrades, downgrades or creates connection records for connections in either pairing or persistent mode,
	 * then starts connecting when Bluetooth is enabled and the connection has not been started yet.
	 *
	 * Reports {@link FailureCode#CONNECTION_ALREADY_IN_PROGRESS} to <code>callback</code> if <code>mode</code> is for an illegal action.
	 */
	public void connect(
			@NonNull final String macAddress,
			final boolean dupe,
			final int mode,
			@NonNull final HandshakeListener callback,
			@NonNull final ClientConfiguration config) {

		final ConnectionRecord connection;
		synchronized (connections) {
			ConnectionRecord lookup = connections.get(macAddress);

			if (lookup != null) {
				// Rules for a device that already has a live record: pairing (1) replaces a probe
				// (2) or persistent (0) record, and any other pairing or probe request is refused.
				// A TERMINATED record is never refused and is replaced below.
				if ((mode == 1 || mode == 2) && lookup.device.getState() != BleConnection.ConnectionState.TERMINATED) {

					if (mode == 1 && lookup.mode == 2) {
						// remove from collection to close
						log.info("Upgrading connection to pairing for [" + macAddress + "]");
						ConnectionRecord remove = connections.remove(macAddress);
						if (remove != null) {
							remove.device.disconnect();
						}
					} else if (mode == 1 && lookup.mode == 0) {
						log.warn("Downgrading connection to pairing for [" + macAddress + "]");
						ConnectionRecord remove = connections.remove(macAddress);
						if (remove != null) {
							remove.device.disconnect();
						}
					} else {
						// illegal request on a running connection
						callback.onHandshakeFailed(macAddress, FailureCode.CONNECTION_ALREADY_IN_PROGRESS);
						return;
					}

					// create a new connection below
					lookup = null;
				}

				// mode is checked first, so a lookup cleared above for modes 1 and 2 is never
				// dereferenced here. Example: a pairing record becoming persistent keeps its
				// BleConnection and gets a new record with autoReconnect on.
				if (mode == 0 && lookup.mode != mode) {
					log.info("Upgrading connection to persistent for [" + macAddress + "]");

					int oldMode = lookup.mode;
					ClientConfiguration oldConfig = lookup.config;

					lookup = new ConnectionRecord(lookup.device, callback, mode, config);
					connections.put(macAddress, lookup);

					// The running attempt is cancelled only when the persistent config differs
					// from the pairing one; equal configs keep the link up.
					if (oldMode == 1 && !config.equals(oldConfig)) {
						// If the configuration has changed, we must disconnect the connection.
						log.warn("Different config between pairing and persistent. Must disconnect and reconnect.\noldConfig="+oldConfig.toString()+"\nnewConfig="+config.toString());
						lookup.device.cancelAttempt();
					}
				}
			}

			// if we have no reference to the connection or it's terminated, create a new one
			if (lookup == null || lookup.device.getState() == BleConnection.ConnectionState.TERMINATED) {
				lookup = new ConnectionRecord(new BleConnection(appContext, macAddress, dupe), callback, mode, config);
				connections.put(macAddress, lookup);
			}

			connection = lookup;
		}
		// With Bluetooth off, or with a connection already started, only the record is kept and
		// nothing is started here.
		if (BluetoothUtils.isBluetoothEnabled(appContext) && connection.device.getState() == BleConnection.ConnectionState.NOT_STARTED) {
			try {
				// An IllegalStateException from starting is only logged; the record stays in the
				// map.
				connection.device.connect();
			} catch (final IllegalStateException e) {
				log.warn("Failed to ble connect", e);
			}
		}
	}

	public void disconnectAll(String unused) {
	}

	@Override
	public void onConnectedDevice(BleConnection device, GattDevice gatt) {
		String macAddress = device.macAddress;
		ConnectionRecord connection;
		synchronized (connections) {
			connection = connections.get(macAddress);
		}
		if (connection == null) {
			return;
		}
		// Services offered by the device, narrowed by GattUuids.filterSupportedServices; an empty
		// set ends in BLE_NO_SERVICE_SUBSCRIBER.
		Set<UUID> services = GattUuids.filterSupportedServices(gatt.getServices(), SubscriberRegistry.getRegisteredUuids());
		// Mode 2 initializes at most one service: the first configured service that is both
		// offered and registered, else Multi-Link if offered and registered. With several
		// candidates, HashSet order decides which one.
		if (connection.mode == 2) {
			// probe a single service: a registered GFDI service of the configuration, else Multi-Link
			Set<UUID> candidates = new HashSet<>(connection.config.dedicatedUuids);
			candidates.retainAll(services);
			UUID probeService = null;
			for (UUID uuid : candidates) {
				if (SubscriberRegistry.isRegistered(uuid)) {
					log.debug("Probing device on GFDI service: " + uuid);
					probeService = uuid;
					break;
				}
			}
			// Multi-Link is chosen if it is registered and the device offers it.
			if (probeService == null && services.contains(MultiLinkUtils.MULTILINK_SERVICE_UUID)
					&& SubscriberRegistry.isRegistered(MultiLinkUtils.MULTILINK_SERVICE_UUID)) {
				log.debug("Probing device on Multi-Link service");
				probeService = MultiLinkUtils.MULTILINK_SERVICE_UUID;
			}
			if (probeService == null) {
				log.warn("No GFDI compatible services on this device.");
				connection.device.disconnect();
				connection.callback.onHandshakeFailed(gatt.getMacAddress(), FailureCode.BLE_NO_SERVICE_SUBSCRIBER);
				return;
			}
			initializeSubscribers(connection, gatt, Collections.singleton(probeService));
			return;
		}
		initializeSubscribers(connection, gatt, services);
	}

	@Override
	public void onDisconnected(BleConnection device, int status) {
		String macAddress = device.macAddress;
		ConnectionRecord connection;
		synchronized (connections) {
			connection = connections.get(macAddress);
		}
		// Nothing is reported once the record has been removed, for example after disconnect or
		// closeAll.
		if (connection != null) {
			connection.callback.onDeviceDisconnected(macAddress, status);
		}
	}

	/**
	 * Creates and initializes a subscriber for each of the given services that has a registered factory.
	 */
	public final void initializeSubscribers(ConnectionRecord connection, GattDevice gatt, Set<UUID> services) {
		boolean noSubscriber = true;
		for (UUID uuid : services) {
			final ServiceSubscriber subscriber = SubscriberRegistry.createSubscriber(appContext, uuid, connection.config, gatt);
			if (subscriber != null) {
				// Each subscriber gets its own disconnect hook before initialize, so it hears
				// about disconnects even if a later step fails.
				final BleConnection.Callback2 hook = new BleConnection.Callback2() {
					@Override
					public void onDisconnected(BleConnection device, int status) {
						device.callbacks.remove(this);
						subscriber.onDeviceDisconnect();
					}

					@Override
					public void onConnectedDevice(BleConnection device, GattDevice gatt) {}

					@Override
					public void onFailed(BleConnection device, ConnectionFailure failure) {}
				};
				connection.device.addCallback(hook);
				List<UUID> characteristics = gatt.getCharacteristics(uuid);
				// The first failed initialize stops the loop. The remaining services get no
				// subscriber, and onConnected is never reported.
				if (!subscriber.initialize(uuid, characteristics.toArray(new UUID[characteristics.size()]))) {
					log.warn("Initialize subscriber [" + subscriber.getClass().getSimpleName() + "] failed");
					connection.device.callbacks.remove(hook);
					connection.device.cancelAttempt();
					connection.callback.onHandshakeFailed(gatt.getMacAddress(), FailureCode.BLE_SUBSCRIBER_INIT_FAILED);
					return;
				}
				noSubscriber = false;
			}
		}
		// True when no service had a registered factory, including when the set is empty.
		if (noSubscriber) {
			log.warn("No subscribers found for any services.");
			connection.device.cancelAttempt();
			connection.callback.onHandshakeFailed(gatt.getMacAddress(), FailureCode.BLE_NO_SERVICE_SUBSCRIBER);
		} else {
			log.info("Subscribers found.");
			connection.callback.onHandshakeStart(gatt.getMacAddress());
		}
	}

	@Override
	public void onFailed(BleConnection device, ConnectionFailure failure) {
		FailureCode code;
		// cases follow the declaration order of ConnectionFailure
		switch (failure.ordinal()) {
			// Mapping is by ordinal, so it depends on the declaration order of ConnectionFailure.
			// Reordering its constants swaps failure codes, and any constant past the tenth throws
			// IllegalStateException.
			case 0:
				code = FailureCode.BLE_NOT_AVAILABLE;
				break;
			case 1:
				code = FailureCode.BLE_SCAN_FAILURE;
				break;
			case 2:
				code = FailureCode.BLE_SCAN_TIMEOUT;
				break;
			case 3:
				code = FailureCode.BLE_NULL_GATT_HANDLE;
				break;
			case 4:
				code = FailureCode.BLE_CONNECT_GATT_TIMEOUT;
				break;
			case 5:
				code = FailureCode.BLE_CONNECTION_STATE_FAILURE;
				break;
			case 6:
				code = FailureCode.AUTHENTICATION_EXCEPTION;
				break;
			case 7:
				code = FailureCode.BLE_DISCOVER_SERVICE_FAILURE;
				break;
			case 8:
				code = FailureCode.BLE_SERVICE_DISCOVERY_TIMEOUT;
				break;
			case 9:
				code = FailureCode.BLE_PREMATURE_DISCONNECT;
				break;
			default:
				throw new IllegalStateException("unknown ConnectionFailure: " + failure);
		}
		String macAddress = device.macAddress;
		ConnectionRecord connection;
		synchronized (connections) {
			connection = connections.get(macAddress);
		}
		if (connection != null) {
			connection.callback.onHandshakeFailed(macAddress, code);
		}
	}

	/**
	 * Connection of one device with its callback, mode and configuration.
	 */
	public class ConnectionRecord {

		public final BleConnection device;
		/** 0: persistent (NORMAL), 1: pairing, 2: pairing that probes a single service */
		public final int mode;
		public final HandshakeListener callback;
		public final ClientConfiguration config;

		public ConnectionRecord(
				@NonNull final BleConnection device,
				@NonNull final HandshakeListener callback,
				final int mode,
				final ClientConfiguration config) {

			this.device = device;
			this.device.addCallback(BleConnectionManager.this);
			// Only persistent records reconnect automatically after a drop.
			this.device.autoReconnect.set(mode == 0);
			this.mode = mode;
			this.callback = callback;
			this.config = config;
		}
	}
}
