/*
 * Describes one BLE device found by a scan: MAC address, display name, product number,
 * service-data option bits, passkey, last-seen time and unit id. It passes between components as a
 * Parcelable. Two instances are equal when their MAC addresses match ignoring case.
 */
package app.device.ble;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public class BleDevice implements Parcelable
{
	public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() 
	{
		public BleDevice createFromParcel(Parcel in) 
		{
			return new BleDevice(in);
		}

		public BleDevice[] newArray(int size) 
		{
			return new BleDevice[size];
		}
	};
	public final String macAddress;
	public final String friendlyName;
	public final String productNumber;
	public final int serviceDataOptions;
	public String passkey;
	public long lastSeenTime = -1L;
	public long unitId = -1L;

	public BleDevice(@NonNull String macAddress, @Nullable String friendlyName, @Nullable String passkey, int serviceDataOptions, @NonNull String productNumber, long lastSeenTime, long unitId)
	{
		this.macAddress = macAddress;
		// A null or empty name falls back to the MAC address; the parcel constructor does not
		// apply this and reads the name as written.
		this.friendlyName = !TextUtils.isEmpty(friendlyName) ? friendlyName : macAddress;
		this.passkey = passkey;
		this.serviceDataOptions = serviceDataOptions;
		this.productNumber = productNumber;
		this.lastSeenTime = lastSeenTime;
		this.unitId = unitId;
	}

	public BleDevice(Parcel parcel) 
	{
		// Reads in the same order writeToParcel writes, so the two must change together.
		this.macAddress = parcel.readString();
		this.friendlyName = parcel.readString();
		this.passkey = parcel.readString();
		this.productNumber = parcel.readString();
		this.serviceDataOptions = parcel.readInt();
		this.lastSeenTime = parcel.readLong();
		this.unitId = parcel.readLong();
	}

	public boolean isGdiAuthenticationEnabled() 
	{
		// Tests bit 0x10 of the option bits; for example, 0x13 gives 0x10, so true, while 0x0F
		// gives 0, so false.
		return (this.serviceDataOptions & 0x10) == 16;
	}

	public boolean equals(Object obj) 
	{
		if (obj instanceof BleDevice) 
		{
			BleDevice other = (BleDevice)obj;
			return this.macAddress.equalsIgnoreCase(other.macAddress);
		}
		return false;
	}

	public int hashCode()
	{
		// Upper-casing in Locale.ROOT puts MACs that differ only in case on the same hash whatever
		// the device locale, consistent with equals.
		return this.macAddress.toUpperCase(Locale.ROOT).hashCode();
	}

	public String toString() {
		try
		{
			// The passkey itself is masked; areFurtherCredentialsNeeded is true when the passkey
			// is null or empty.
			return "BLEDevice.toString():\n" + "  friendlyName:" + (this.friendlyName != null ? this.friendlyName : "null") + "\n" + "  macAddress:" + (this.macAddress != null ? this.macAddress : "null") + "\n" + "  unitId:" + unitId + "\n" + "  passkey:" + (this.passkey != null ? "***" : "null") + "\n" + "  productNumber:" + (this.productNumber != null ? this.productNumber : "null") + "\n" + "  areFurtherCredentialsNeeded:" + TextUtils.isEmpty(this.passkey) + "\n" + "  isGDIAuthenticationEnabled:" + this.isGdiAuthenticationEnabled() + "\n" + "  serviceDataOptions:" + this.serviceDataOptions + "\n";
		}
		catch (Exception ex) {
			return "";
		}
	}

	public int describeContents() 
	{
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) 
	{
		parcel.writeString(this.macAddress);
		parcel.writeString(this.friendlyName);
		parcel.writeString(this.passkey);
		parcel.writeString(this.productNumber);
		parcel.writeInt(this.serviceDataOptions);
		parcel.writeLong(this.lastSeenTime);
		parcel.writeLong(this.unitId);
	}
}
