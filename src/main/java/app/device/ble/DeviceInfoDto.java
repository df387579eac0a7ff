/*
 * Describes a connected device either by wrapping a DeviceProfile or from separately supplied
 * values, and exposes both forms through the DeviceInfo getters. Each getter reads the profile
 * when one is present and falls back to the plain fields otherwise, so the profile takes
 * precedence. Parcelling writes a tag of 1 or 2 to say which form follows, and CREATOR reads that
 * tag to pick the matching constructor.
 */
package app.device.ble;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.gfdi.configuration.Configuration;
import com.garmin.device.datatypes.DeviceProfile;

import java.util.Collections;
import java.util.Set;

import app.rensalia.device.DeviceInfo;

public final class DeviceInfoDto implements Parcelable, DeviceInfo {

    /**
     * Null only when the value constructor was used; its presence decides which source every
     * getter reads.
     */
    @Nullable
    public final DeviceProfile deviceProfile;

    // The following fields are used if deviceProfile is null
    public final long unitId;
    public final int productNumber;
    public final String macAddress;
    public final String deviceName;
    public final int softwareVersion;
    public final int connectionType;
    @NonNull
    public final Configuration configuration;

    /**
     * The plain fields take the profile's values, as callers read them as well as the getters;
     * getters that read a field directly instead of the profile see connectionType 0 and an empty
     * Configuration.
     */
    public DeviceInfoDto(@NonNull DeviceProfile deviceProfile) {
        this.deviceProfile = deviceProfile;

        this.unitId = deviceProfile.getUnitId();
        this.productNumber = deviceProfile.getProductNumber();
        this.macAddress = deviceProfile.getMacAddress();
        this.deviceName = deviceProfile.getDeviceName();
        this.softwareVersion = deviceProfile.getSoftwareVersion();
        this.connectionType = 0;
        this.configuration = new Configuration();
    }

    /**
     * Builds the value-only form: every getter then returns these fields, and profile-only
     * properties fall back to null, 0 or false.
     */
    public DeviceInfoDto(long unitId, int productNumber, @NonNull String macAddress, @NonNull String deviceName, int softwareVersion, int connectionType, @NonNull Configuration configuration) {
        this.deviceProfile = null;

        this.unitId = unitId;
        this.productNumber = productNumber;
        this.macAddress = macAddress;
        this.deviceName = deviceName;
        this.softwareVersion = softwareVersion;
        this.connectionType = connectionType;
        this.configuration = configuration;
    }

    @NonNull
    public Configuration getConfiguration() {
        // Falls back to this object's own field when there is no profile or the profile has no
        // configuration; a non-null result then depends on the constructors having set that field.
        if (this.deviceProfile != null && this.deviceProfile.getConfiguration() != null) {
            return this.deviceProfile.getConfiguration();
        } else {
            return this.configuration;
        }
    }

    /**
     * With a profile, the profile's type is returned, not the 0 that the profile constructor
     * stores in the field.
     */
    public int getConnectionType() {
        if (this.deviceProfile != null) {
            return this.deviceProfile.getConnectionType();
        } else {
            return this.connectionType;
        }
    }

    @NonNull
    public String getMacAddress() {
        if (this.deviceProfile != null) {
            return this.deviceProfile.getMacAddress();
        } else {
            return this.macAddress;
        }
    }

    @Nullable
    @Override
    public String getBleMacAddress() {
        // Tests getConnectionType(), which reads the profile when one is present. A value of 1
        // returns the main MAC; otherwise the profile's dual-pairing address is returned, or null
        // when there is no profile.
        if (getConnectionType() == 1) {
            return getMacAddress();
        } else if (this.deviceProfile != null) {
            return this.deviceProfile.getDualPairingMacAddress();
        } else {
            return null;
        }
    }

    /**
     * Returns 0 when there is no profile, because this property comes only from the profile.
     */
    @Override
    public int getBluetoothLimitation() {
        return this.deviceProfile != null ? this.deviceProfile.getBluetoothLimitation() :
                0;
    }

    @Nullable
    @Override
    public String getBtcMacAddress() {
        // Mirror of getBleMacAddress for connection type 2: that type returns the main MAC, other
        // types return the profile's dual-pairing address, and null is returned when there is no
        // profile.
        if (getConnectionType() ==
                2) {
            return getMacAddress();
        } else if (this.deviceProfile != null) {
            return this.deviceProfile.getDualPairingMacAddress();
        } else {
            return null;
        }
    }

    @NonNull
    @Override
    public Set<Integer> getConfigurationFlags() {
        // Reads getConfiguration(), which prefers the profile's configuration. Both constructors set
        // this object's own field to a non-null value.
        return getConfiguration() != null ? getConfiguration().getCapabilityFlagsAsSet() :
                Collections.emptySet();
    }

    /**
     * The MAC address also serves as the connection id.
     */
    @NonNull
    @Override
    public String getConnectionId() {
        return getMacAddress();
    }

    @NonNull
    @Override
    public String getDeviceName() {
        return this.deviceProfile != null ? this.deviceProfile.getDeviceName() :
                this.deviceName;
    }

    @Override
    public int getProductNumber() {
        return this.deviceProfile != null ? this.deviceProfile.getProductNumber() :
                this.productNumber;
    }

    @Override
    public int getSoftwareVersion() {
        return this.deviceProfile != null ? this.deviceProfile.getSoftwareVersion() :
                this.softwareVersion;
    }

    @Override
    public long getUnitId() {
        return this.deviceProfile != null ? this.deviceProfile.getUnitId() :
                this.unitId;
    }

    /**
     * False when there is no profile.
     */
    @Override
    public boolean isDualBluetoothConnection() {
        return this.deviceProfile != null && this.deviceProfile.isDualBluetoothConnection();
    }

    /**
     * Prints values through the getters, so the profile's values appear when a profile is present;
     * multiLinkSupported comes only from the profile and is false otherwise.
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .append("DeviceInfoDTO:\n")
                .append("  unitId:").append(getUnitId()).append("\n")
                .append("  productNumber:").append(getProductNumber()).append("\n")
                .append("  deviceName:").append(getDeviceName()).append("\n")
                .append("  softwareVersion:").append(getSoftwareVersion()).append("\n")
                .append("  configuration:").append(getConfiguration()).append("\n")
                .append("  dualBluetoothConnection:").append(isDualBluetoothConnection()).append("\n")
                .append("  multiLinkSupported:").append(this.deviceProfile != null && this.deviceProfile.isMultiLinkSupported()).append("\n")
                .append("  macAddress:").append(getMacAddress()).append("\n")
                .append("  connectionType:").append(getConnectionType()).append("\n")
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The tag lets CREATOR choose the constructor: 1 is followed by the profile alone, and 2
        // by the six plain values and then the configuration, in exactly this order.
        if (this.deviceProfile != null) {
            dest.writeInt(1);
            dest.writeParcelable(deviceProfile, flags);

        } else {
            dest.writeInt(2);
            dest.writeLong(unitId);
            dest.writeInt(productNumber);
            dest.writeString(macAddress);
            dest.writeString(deviceName);
            dest.writeInt(softwareVersion);
            dest.writeInt(connectionType);
            dest.writeParcelable(configuration, flags);
        }
    }

    public static final Creator<DeviceInfoDto> CREATOR = new Creator<DeviceInfoDto>() {
        @Override
        public DeviceInfoDto createFromParcel(Parcel in) {
            // Reads the tag first. The argument expressions under case 2 run left to right, so
            // they consume the values in the same order writeToParcel wrote them.
            switch (in.readInt()) {
                case 1:
                    // Restoring through the profile constructor resets connectionType to 0 and
                    // configuration to a new empty one, matching what that constructor set
                    // originally.
                    return new DeviceInfoDto((DeviceProfile) in.readParcelable(DeviceProfile.class.getClassLoader()));

                case 2:
                    return new DeviceInfoDto(in.readLong(), in.readInt(), in.readString(),
                            in.readString(), in.readInt(), in.readInt(),
                            (Configuration) in.readParcelable(Configuration.class.getClassLoader()));

                default:
                    // Any other tag cannot come from writeToParcel, which writes only 1 or 2, so
                    // reading stops here.
                    throw new IllegalStateException("Invalid storage type");
            }
        }

        @Override
        public DeviceInfoDto[] newArray(int size) {
            return new DeviceInfoDto[size];
        }
    };
}
