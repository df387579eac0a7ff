/*
 * Pairs each kind of service with an optional GATT service UUID and an optional Multi-Link message
 * type. The pairs that have both are indexed in the static bidirectional map uuidToType, which is
 * built once when the enum initializes. hasUuidTypes tells whether a set of kinds includes any
 * kind backed by a UUID. Instances are passed as Parcelables by constant name.
 */
package ble.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableBiMap;

import java.util.EnumSet;
import java.util.Set;
import java.util.UUID;

import app.sdk.multilink.wearable.metrics.MetricsUuids;

/**
 * Indexes services by UUID and message type.
 */
public enum ServiceType implements Parcelable {

	/**
	 * The one-argument constructor leaves uuid null, so this entry and every other one-argument
	 * entry stay out of uuidToType and are ignored by hasUuidTypes.
	 */
	CONNECT_IQ(null),

	GFDI(app.multilink.channel.ServiceType.GFDI),

	NFC(app.multilink.channel.ServiceType.NFC),

	/**
	 * Only entries built with the two-argument constructor can carry a UUID and so enter
	 * uuidToType.
	 */
	REAL_TIME_HR(MetricsUuids.heartRateUuid, app.multilink.channel.ServiceType.REAL_TIME_HR),
	REAL_TIME_STEPS(MetricsUuids.stepsUuid, app.multilink.channel.ServiceType.REAL_TIME_STEPS),
	REAL_TIME_CALORIES(MetricsUuids.caloriesUuid, app.multilink.channel.ServiceType.REAL_TIME_CALORIES),
	REAL_TIME_FLOORS(MetricsUuids.floorsUuid, app.multilink.channel.ServiceType.REAL_TIME_FLOORS),
	REAL_TIME_INTENSITY(MetricsUuids.intensityUuid, app.multilink.channel.ServiceType.REAL_TIME_INTENSITY),
	REAL_TIME_HRV(MetricsUuids.hrvUuid, app.multilink.channel.ServiceType.REAL_TIME_HRV),
	REAL_TIME_STRESS(MetricsUuids.stressUuid, app.multilink.channel.ServiceType.REAL_TIME_STRESS),
	REAL_TIME_SPO2(MetricsUuids.spo2Uuid, app.multilink.channel.ServiceType.REAL_TIME_SPO2),
	REAL_TIME_BODY_BATTERY(MetricsUuids.bodyBatteryUuid, app.multilink.channel.ServiceType.REAL_TIME_BODY_BATTERY),
	REAL_TIME_RESPIRATION(MetricsUuids.respirationUuid, app.multilink.channel.ServiceType.REAL_TIME_RESPIRATION),

	KEEP_ALIVE(app.multilink.channel.ServiceType.KEEP_ALIVE),

	REAL_TIME_SPAM(app.multilink.channel.ServiceType.REAL_TIME_SPAM),
	ECHO(app.multilink.channel.ServiceType.ECHO);

	@Nullable
	public final UUID uuid;

	@Nullable
	public final app.multilink.channel.ServiceType messageType;

	@NonNull
	public static final ImmutableBiMap<UUID, app.multilink.channel.ServiceType> uuidToType;

	static {
		// ImmutableBiMap.Builder.build() rejects duplicate keys and duplicate values, so two
		// entries sharing a UUID or a message type would make enum initialization fail.
		final ImmutableBiMap.Builder<UUID, app.multilink.channel.ServiceType> uuidToTypeBuilder = ImmutableBiMap.builder();

		for (final ServiceType serviceType : values()) {
			if (serviceType.uuid != null && serviceType.messageType != null) {
				uuidToTypeBuilder.put(serviceType.uuid, serviceType.messageType);
			}
		}
		uuidToType = uuidToTypeBuilder.build();
	}

	ServiceType(@Nullable app.multilink.channel.ServiceType type) {
		this.uuid = null;
		this.messageType = type;
	}

	ServiceType(@Nullable UUID uuid, @Nullable app.multilink.channel.ServiceType type) {
		this.uuid = uuid;
		this.messageType = type;
	}

	public static boolean hasUuidTypes(@Nullable Set<ServiceType> serviceTypes) {
		if (serviceTypes == null) {
			return false;
		}

		// The UUID-backed kinds are recomputed on each call and intersected with the argument:
		// {GFDI, REAL_TIME_HR} yields true through REAL_TIME_HR, while {GFDI, ECHO} or an empty
		// set yields false.
		EnumSet<ServiceType> result = EnumSet.noneOf(ServiceType.class);
		for (ServiceType type : EnumSet.allOf(ServiceType.class)) {
			if (type.uuid != null) {
				result.add(type);
			}
		}

		result.retainAll(serviceTypes);
		return result.size() > 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the constant name is written, so valueOf in createFromParcel throws
		// IllegalArgumentException for a name that is no longer declared, for example after a
		// rename.
		dest.writeString(name());
	}

	public static final Parcelable.Creator<ServiceType> CREATOR = new Parcelable.Creator<ServiceType>(){
		@Override
		public ServiceType createFromParcel(Parcel source) {
			return ServiceType.valueOf(source.readString());
		}

		@Override
		public ServiceType[] newArray(int size) {
			return new ServiceType[size];
		}
	};
}
