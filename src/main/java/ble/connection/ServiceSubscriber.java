package ble.connection;

import android.content.Context;

import androidx.annotation.NonNull;

import g.e.a.handshake.ClientConfiguration;
import ble.connection2.GattDevice;

import java.util.UUID;

/**
 * Defines a subscriber to a service of a connected device.
 */
public interface ServiceSubscriber {

	/**
	 * Called once per connection for each service UUID it is registered under in
	 * SubscriberRegistry; returning null means that service gets no subscriber.
	 */
	public static interface SubscriberFactory {

		public ServiceSubscriber create(
				@NonNull final Context context,
				@NonNull final ClientConfiguration configuration,
				@NonNull final GattDevice gatt);
	}

	/**
	 * Initializes a service with the characteristics discovered on it.
	 *
	 * @param serviceUuid the UUID of the service to be initialized
	 * @param characteristicUuids the characteristic UUIDs discovered for this service
	 * @return true if initialization succeeded
	 */
	public boolean initialize(UUID serviceUuid, UUID[] characteristicUuids);

	/**
	 * Informs this subscriber that the device to which this subscriber is associated has disconnected.
	 */
	public void onDeviceDisconnect();
}
