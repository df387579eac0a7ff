/*
 * Process-wide singleton that wires up the connection stack. On first creation it registers
 * subscriber factories for the BLE services named in the client configuration, enables keep-alive,
 * builds the ConnectionManager and adds an auth state callback. initialize stores a configuration
 * and returns the instance, while getInstance creates the instance lazily from the stored
 * configuration and fails if none was stored. Capability lookups by MAC address are forwarded to
 * core.bleHelper, and instance creation and the static fields are guarded by the static lock.
 */
package g.e.a.handshake;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.connection.ConnectionManager;
import ble.connection.GattUuids;
import ble.connection.ServiceType;
import ble.connection.SubscriberRegistry;
import g.e.a.d.keepalive.KeepAlive;
import app.multilink.MultiLinkSession.MultiLinkSessionFactory;
import g.e.a.ble.RealTimeSubscriber.RealTimeSubscriberFactory;
import app.rensalia.device.DeviceCapabilityProvider;
import app.multilink.channel.MultiLinkUtils;
import app.logger.Glogger;

import gfdi.client.core.transport.subscriber.GfdiSubscribers;

import com.garmin.android.gfdi.AuthRegistry;
import com.garmin.android.gfdi.DefaultAuthStateCallback;
import com.garmin.device.datatypes.capabilities.CapabilitiesRegistry;

import java.util.Set;
import java.util.UUID;

public final class Gdi implements CapabilitiesRegistry {

	// -------------------------------------------------------------------------------
	// Fields
	// -------------------------------------------------------------------------------

	public static final org.slf4j.Logger logger = Glogger.getLogger("GDI#Gdi");
	/**
	 * Zero-length array used only as a monitor for instance and clientConfig.
	 */
	public static final byte[] lock = new byte[0];
	@Nullable
	public static Gdi instance = null;
	@Nullable
	public static ClientConfiguration clientConfig = null;

	@Nullable
	public DeviceCapabilityProvider hostConfig;

	@NonNull
	public ConnectionManager core;

	// -------------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------------

	public Gdi(@NonNull Context context, @NonNull final ClientConfiguration clientConfig) {

		logger.info("Gdi initialize start");
		final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

		Set<ServiceType> serviceTypes = clientConfig.getServiceTypes();
		// The multilink factory is registered for every configuration.
		SubscriberRegistry.registerFactory(MultiLinkUtils.MULTILINK_SERVICE_UUID, new MultiLinkSessionFactory());

		for (UUID syncUuid: clientConfig.dedicatedUuids) {
			// The GFDI service UUID gets a subscriber over the GB and MAG characteristics; any
			// other dedicated UUID gets one over the sync and data channels.
			if (GattUuids.GFDI_SERVICE_UUID.equals(syncUuid)) {
				SubscriberRegistry.registerFactory(GattUuids.GFDI_SERVICE_UUID, GfdiSubscribers.createGfdiSubscriber(GattUuids.GFDI_SERVICE_UUID, GattUuids.GB_SERVICE_UUID, GattUuids.MAG_SERVICE_UUID));
			} else {
				SubscriberRegistry.registerFactory(syncUuid, GfdiSubscribers.createGfdiSubscriber(syncUuid, GattUuids.SYNC_CHANNEL_UUID, GattUuids.DATA_CHANNEL_UUID));
			}
		}
		
		// Real-time subscribers are registered only when ServiceType.hasUuidTypes holds for the
		// configured service types.
		if (ServiceType.hasUuidTypes(serviceTypes)) {
			SubscriberRegistry.registerFactory(GattUuids.VENDOR_SERVICE_RCT, new RealTimeSubscriberFactory());
		}
		
		KeepAlive.enable(clientConfig.connectionType);
		this.core = new ConnectionManager(context, clientConfig);
		
		AuthRegistry.getInstance().addCallback(new DefaultAuthStateCallback(context));
		
		logger.info("Gdi initialize end");
	}

	// -------------------------------------------------------------------------------
	// Public Methods
	// -------------------------------------------------------------------------------

	@NonNull
	public static Gdi getInstance(@NonNull final Context context){
		// Creation happens at most once under the lock; later calls return the same instance
		// whatever context is passed.
		synchronized (lock) {
			if(instance == null){
				if(clientConfig != null) {
					instance = new Gdi(context, clientConfig);
				}else{
					logger.warn("GdiClientConfiguaration has not bee set.");
					throw new IllegalStateException("App must call initialize or setClientConfig before accessing Gdi");
				}
			}
			return instance;
		}
	}
	
	public void setHostConfig(@Nullable DeviceCapabilityProvider hostConfig) {
		// Replacing or clearing an existing host configuration is logged as an error but still
		// happens.
		if (this.hostConfig != null) {
			if (hostConfig != null) {
				logger.error("Overwriting non-null HostConfiguration");
			} else {
				logger.error("Disabling non-null HostConfiguration");
			}
		}
		this.hostConfig = hostConfig;
	}

	/**
	 * {@inheritDoc}
	 */
	@Nullable
	@Override
	public <T> T getCapability(@Nullable String macAddress, @NonNull Class<T> clazz) {
		// Empty addresses return null before core is touched.
		if (TextUtils.isEmpty(macAddress)) {
			return null;
		}
		return core.bleHelper.getCapability(macAddress, clazz);
	}

	/**
	 * Stores the given client configuration if no instance has been created yet
	 * and returns the instance.
	 */
	@NonNull
	public static Gdi initialize(@NonNull final Context context, @Nullable ClientConfiguration clientConfig){
		synchronized (lock){
			// Once an instance exists, the given configuration is ignored; a null configuration
			// keeps any earlier one, and with none stored getInstance throws. The lock is
			// reentrant, so the nested getInstance call does not block.
			if(instance == null) {
				if(clientConfig != null){
					Gdi.clientConfig = clientConfig;
				}
			}
			return getInstance(context);
		}
	}
}
