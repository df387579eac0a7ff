/*
 * Holds the UUID constants for the services and characteristics this package works with, and
 * decides which of a connected device's offered services get subscribers. BleConnectionManager
 * passes the device's service list and SubscriberRegistry.getRegisteredUuids() to
 * filterSupportedServices, then creates a subscriber for each UUID it returns. The checks run in a
 * fixed order, and the first that applies decides the result: the GFDI service, then blood
 * pressure, then cycling power, then a UUID family match, and last the registered UUIDs.
 */
package ble.connection;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import app.sdk.multilink.wearable.metrics.MetricsUuids;

/**
 * A collection of service UUIDs.
 *
 */
public class GattUuids {
	public static final UUID FALLBACK_SERVICE = UUID.fromString("6A4E3E10-667B-11E3-949A-0800200C9A66");
	public static final UUID FALLBACK_BROADCAST_UUID = UUID.fromString("0000FE1F-0000-1000-8000-00805f9b34fb");
	public static final UUID FALLBACK_BROADCAST_REQUEST_CHARACTERISTIC = UUID.fromString("6A4E4350-667B-11E3-949A-0800200C9A66");
	/** ConnectIQ Service UUID */
	public static final UUID CIQ_SERVICE_UUID = UUID.fromString("9B012401-BC30-CE9A-E111-0F67E491ABDE");
	public static final UUID CIQ_SERVICE_UUID_TEMP = UUID.fromString("6A4E2401-667B-11E3-949A-0800200C9A66");
	public static final UUID MAG_SERVICE_UUID = UUID.fromString("DF334C80-E6A7-D082-274D-78FC66F85E16");
	public static final UUID GB_SERVICE_UUID = UUID.fromString("4ACBCD28-7425-868E-F447-915C8F00D0CB");
	/** Data Channel UUID */
	public static final UUID DATA_CHANNEL_UUID = UUID.fromString("6A4E4C80-667B-11E3-949A-0800200C9A66");
	/** SYNC Channel UUID */
	public static final UUID SYNC_CHANNEL_UUID = UUID.fromString("6A4ECD28-667B-11E3-949A-0800200C9A66");
	public static final UUID AUX_CHANNEL_UUID = UUID.fromString("6A4E564B-667B-11E3-949A-0800200C9A66");
	public static final UUID SEND_USER_INFO_UUID = UUID.fromString("6A4E2403-667B-11E3-949A-0800200C9A66");
	public static final UUID CHNL_9_UUID = UUID.fromString("6A4E564C-667B-11E3-949A-0800200C9A66");
	/** Gfdi channel UUID */
	public static final UUID GFDI_SERVICE_UUID = UUID.fromString("00001001-7791-11E2-9452-F23C91AEC05E");
	/** Wi-Fi channel UUID */
	public static final UUID WIFI_SERVICE_UUID = UUID.fromString("16AA8022-3769-4C74-A755-877DDE3A2930");
	/**
	 * Holds the same value as MAG_SERVICE_UUID, so the two constants compare equal;
	 * WIFI_SERVICE_UUID_TEMP2 and GB_SERVICE_UUID likewise share one value.
	 */
	public static final UUID WIFI_SERVICE_UUID_TEMP = UUID.fromString("DF334C80-E6A7-D082-274D-78FC66F85E16");
	public static final UUID WIFI_SERVICE_UUID_TEMP2 = UUID.fromString("4ACBCD28-7425-868E-F447-915C8F00D0CB");
	public static final UUID VENDOR_SERVICE = UUID.fromString("6A4E8022-667B-11E3-949A-0800200C9A66");
	/**
	 * Taken from MetricsUuids when this class initializes, not parsed here.
	 */
	public static final UUID VENDOR_SERVICE_RCT = MetricsUuids.vendorServiceUuid;
	public static final UUID ACTIVITY_SERVICE_UUID = UUID.fromString("6A4E2600-667B-11E3-949A-0800200C9A66");
	public static final UUID ACTIVITY_SERVICE_DATA_CHAR_UUID = UUID.fromString("6A4E2601-667B-11E3-949A-0800200C9A66");
	public static final UUID ACTIVITY_SERVICE_REQUEST_CHAR_UUID = UUID.fromString("6A4E2602-667B-11E3-949A-0800200C9A66");

	/**
	 * Refers to the same UUID object as CIQ_SERVICE_UUID, so the two compare equal with both ==
	 * and equals.
	 */
	public static final UUID MAIN_SERVICE_UUID = CIQ_SERVICE_UUID;

	public static final UUID EARLIER_RCT_SERVICE_UUID = UUID.fromString("6A4E5000-667B-11E3-949A-0800200C9A66");
	public static final UUID RCT_TX_UUID = UUID.fromString("6A4E544F-667B-11E3-949A-0800200C9A66");

	/** Bluetooth Standard Blood Pressure Service UUID */
	public static final UUID BLOOD_PRESSURE_SERVICE_UUID = UUID.fromString("00001810-0000-1000-8000-00805F9B34FB");
	/** Bluetooth Standard Blood Pressure Measurement characteristic UUID */
	public static final UUID BLOOD_PRESSURE_MEASUREMENT_UUID = UUID.fromString("00002A35-0000-1000-8000-00805F9B34FB");
	/** Bluetooth Standard Date Time characteristic UUID */
	public static final UUID DATE_TIME_UUID = UUID.fromString("00002A08-0000-1000-8000-00805F9B34FB");

	/** Bluetooth Cycling Power Service UUID */
	public static final UUID CYCLING_POWER_SERVICE_UUID = UUID.fromString("00001818-0000-1000-8000-00805f9b34fb");
	/** Bluetooth Cycling Power Measurement characteristic UUID */
	public static final UUID CYCLING_POWER_MEASUREMENT_UUID = UUID.fromString("00002A66-0000-1000-8000-00805F9B34FB");

	/**
	 * Selects the services of a device to subscribe to. If none of the known services is present,
	 * the device's services that are in <code>registeredServiceUUIDs</code> are selected.
	 */
	public static Set<UUID> filterSupportedServices(final Collection<UUID> serviceUUIDs,
													final @Nullable Collection<UUID> registeredServiceUUIDs) {
		// With no offered services the result is Collections.emptySet(), which is immutable,
		// unlike the HashSet returned by every later branch.
		if(null == serviceUUIDs || serviceUUIDs.isEmpty()) {
			return Collections.emptySet();
		}
		// When GFDI is offered, every offered service is returned, including ones without a
		// registered factory, and all later checks are skipped.
		if(serviceUUIDs.contains(GFDI_SERVICE_UUID)) {
			return new HashSet<>(serviceUUIDs);
		}
		// Blood pressure takes precedence over cycling power when a device offers both, and each
		// of these branches returns just that one UUID.
		if(serviceUUIDs.contains(BLOOD_PRESSURE_SERVICE_UUID)) {
			return new HashSet<>(Collections.singleton(BLOOD_PRESSURE_SERVICE_UUID));
		}
		if(serviceUUIDs.contains(CYCLING_POWER_SERVICE_UUID)) {
			return new HashSet<>(Collections.singleton(CYCLING_POWER_SERVICE_UUID));
		}
		// UUID.toString() yields lowercase hex, so upper-casing is needed to match these uppercase
		// affixes: ACTIVITY_SERVICE_UUID prints as 6a4e2600-667b-11e3-949a-0800200c9a66, and
		// upper-cased it starts with the prefix and ends with the suffix.
		final String UUID_SUFFIX = "-667B-11E3-949A-0800200C9A66";
		final String UUID_PREFIX = "6A4E";
		final Set<UUID> filteredServices = new HashSet<>();
		for(final UUID uuid : serviceUUIDs) {
			final String uuidStr = uuid.toString().toUpperCase();
			// CIQ_SERVICE_UUID and WIFI_SERVICE_UUID are added by exact match because they fall
			// outside the prefix and suffix family.
			if( (uuidStr.startsWith(UUID_PREFIX) && uuidStr.endsWith(UUID_SUFFIX))
					|| uuid.equals(CIQ_SERVICE_UUID) || uuid.equals(WIFI_SERVICE_UUID)) {
				filteredServices.add(uuid);
			}
		}
		// Registered UUIDs are consulted only when the family match found nothing; a null
		// registered collection then gives an empty result.
		if(filteredServices.isEmpty()) {
			for(final UUID uuid : serviceUUIDs) {
				if(null != registeredServiceUUIDs && registeredServiceUUIDs.contains(uuid)) {
					filteredServices.add(uuid);
				}
			}
		}
		return filteredServices;
	}
}
