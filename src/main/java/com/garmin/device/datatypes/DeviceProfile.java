/*
 * Holds a paired device's identity, firmware version, Bluetooth addresses and configuration flags,
 * and carries them between Android components as a Parcelable. Instances come from the full
 * constructor, from a copy constructor that can swap in new flags, or from a Parcel. writeToParcel
 * and the Parcel constructor must keep the same field order: unit id, product, name, version, MAC,
 * connection type, dual MAC, multi-link byte, flag count, flag array, limitation. The connection
 * type decides whether macAddress or the dual-pairing address is returned as the BLE or the
 * Classic address.
 */
package com.garmin.device.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.gfdi.configuration.Configuration;

import app.rensalia.device.DeviceInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DeviceProfile implements Parcelable, DeviceInfo {

    /**
     * Android uses this to rebuild profiles from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<DeviceProfile> CREATOR = new Creator<DeviceProfile>() {
        @Override
        public DeviceProfile createFromParcel(Parcel in) {
            return new DeviceProfile(in);
        }

        @Override
        public DeviceProfile[] newArray(int size) {
            return new DeviceProfile[size];
        }
    };
    public final long unitId;
    public final int productNumber;
    public final String deviceName;
    public final int softwareVersion;
    @NonNull public final String macAddress;
    public final int connectionType;
    /**
     * A private copy of the caller's set, handed out read-only by getConfigurationFlags.
     */
    @NonNull public final Set<Integer> configuration;
    public final String dualPairingMacAddress;
    public final boolean supportsMultiLink;
    /**
     * The only field that is not final.
     */
    public int bluetoothLimitation;

    /**
     * Copies every field from oldProfile. A null configurationFlags keeps the old flags, and any
     * other set replaces them.
     */
    public DeviceProfile(@NonNull DeviceProfile oldProfile,
                         @Nullable Set<Integer> configurationFlags) {
        this(
            oldProfile.getUnitId(),
            oldProfile.getProductNumber(),
            oldProfile.getDeviceName(),
            oldProfile.getSoftwareVersion(),
            oldProfile.getMacAddress(),
            oldProfile.getConnectionType(),
            configurationFlags == null ?
                oldProfile.getConfigurationFlags() : configurationFlags,
            oldProfile.getDualPairingMacAddress(),
            oldProfile.isMultiLinkSupported(),
            oldProfile.getBluetoothLimitation()
        );
    }

  public DeviceProfile(long unitId,
                       int productNumber,
                       @NonNull String deviceName,
                       int softwareVersion,
                       @NonNull String macAddress,
                       int connectionType,
                       @NonNull Set<Integer> configuration,
                       @Nullable String dualPairingMacAddress,
                       boolean supportsMultiLink,
                       int bluetoothLimitation) {
    // The annotation is not enforced at run time, so this explicit check is needed. Other
    // parameters are not checked, and a null configuration fails in the HashSet copy below.
    if (macAddress == null) {
      throw new IllegalArgumentException("macAddress is null");
    }

    this.unitId = unitId;
    this.productNumber = productNumber;
    this.deviceName = deviceName;
    this.softwareVersion = softwareVersion;
    this.macAddress = macAddress;
    this.connectionType = connectionType;
    // The copy means later changes to the caller's set do not reach this profile.
    this.configuration = new HashSet<>(configuration);
    this.dualPairingMacAddress = dualPairingMacAddress;
    this.supportsMultiLink = supportsMultiLink;
    this.bluetoothLimitation = bluetoothLimitation;
  }

  /**
   * Reads must follow exactly the order used by writeToParcel; any mismatch shifts every later
   * field.
   */
  public DeviceProfile(Parcel in) {
    unitId = in.readLong();
    productNumber = in.readInt();
    deviceName = in.readString();
    softwareVersion = in.readInt();
    macAddress = in.readString();
    connectionType = in.readInt();
    dualPairingMacAddress = in.readString();
    supportsMultiLink = in.readByte() != 0;

    // The explicit count sizes the array. readIntArray then checks it against the length that
    // writeIntArray stored, so the two must agree.
    int numConfigs = in.readInt();
    int[] configIds = new int[numConfigs];
    in.readIntArray(configIds);
    HashSet<Integer> configs = new HashSet<>();
    for (int configId : configIds) {
      configs.add(configId);
    }
    this.configuration = configs;
    // The limitation is read last, after the flags.
    this.bluetoothLimitation = in.readInt();
  }

  /**
   * For any type other than 1, this returns the dual-pairing address, which may be null.
   */
  @Override
  @Nullable
  public String getBleMacAddress() {
    // connection type 1 is BLE
    return getConnectionType() == 1
        ? macAddress : dualPairingMacAddress;
  }

  @Override
  public int getBluetoothLimitation() {
    return this.bluetoothLimitation;
  }

  /**
   * This mirrors getBleMacAddress. For a type-1 (BLE) profile it returns the dual-pairing address
   * instead.
   */
  @Override
  @Nullable
  public String getBtcMacAddress() {
    // connection type 2 is Bluetooth Classic
    return getConnectionType() == 2
        ? macAddress : dualPairingMacAddress;
  }

    /**
     * Builds a new Configuration from the flag set on every call.
     */
    @Deprecated
    @NonNull
    public Configuration getConfiguration() {
        return new Configuration(configuration);
    }

  @Override
  @NonNull
  public Set<Integer> getConfigurationFlags() {
    // A read-only view; to change the flags, build a new profile with the copy constructor.
    return Collections.unmodifiableSet(this.configuration);
  }

  @Override
  @NonNull
  public String getConnectionId() {
    // The primary MAC address serves as the connection id.
    return getMacAddress();
  }

  public int getConnectionType() {
    return connectionType;
  }

  public String getDeviceFullName() {
    return getDeviceName();
  }

  @Override
  @NonNull
  public String getDeviceName() {
    return deviceName;
  }

  public String getDualPairingMacAddress() {
    return dualPairingMacAddress;
  }

  @NonNull
  public String getMacAddress() {
    return macAddress;
  }

  @Override
  public int getProductNumber() {
    return productNumber;
  }

  @Override
  public int getSoftwareVersion() {
    return softwareVersion;
  }

  @Override
  public long getUnitId() {
    return unitId;
  }

  @Override
  public boolean isDualBluetoothConnection() {
    // Any non-null dual-pairing address counts, even an empty one.
    return this.dualPairingMacAddress != null;
  }

    public boolean isMultiLinkSupported() {
        return supportsMultiLink;
    }

  /*
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // MAC addresses, connection type and flags are left out of this text.
    StringBuilder sb = new StringBuilder();
    sb.append("RemoteDeviceProfile:").append("\n");
    sb.append("  unitId:").append(getUnitId()).append("\n");
    sb.append("  productNumber:").append(getProductNumber()).append("\n");
    sb.append("  deviceName:").append(getDeviceName()).append("\n");
    sb.append("  softwareVersion:").append(getSoftwareVersion()).append("\n");
    sb.append("  dualBluetoothConnection:").append(isDualBluetoothConnection()).append("\n");
    return sb.toString();
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(getUnitId());
    dest.writeInt(getProductNumber());
    dest.writeString(getDeviceName());
    dest.writeInt(getSoftwareVersion());
    dest.writeString(getMacAddress());
    dest.writeInt(getConnectionType());
    dest.writeString(getDualPairingMacAddress());
    // The boolean is written as one byte, and the reader treats any nonzero byte as true.
    dest.writeByte(supportsMultiLink ? (byte) 0x01 : (byte) 0x00);

    // Flags go out in set iteration order. The reader puts them back into a set, so order does not
    // matter.
    int[] configIds = new int[this.configuration.size()];
    int i = 0;
    for (int id : this.configuration) {
      configIds[i++] = id;
    }
    dest.writeInt(configIds.length);
    dest.writeIntArray(configIds);
    dest.writeInt(getBluetoothLimitation());
  }
}
