/*
 * Pairs a device id with an integer connection state so the two can travel together through a
 * Parcel; the state is stored as given, with no range check.
 */
package com.garmin.android.apps.vivokid.models.device;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceConnectionState implements Parcelable {

    public long deviceId;
    public int connectionState;

    /**
     * The arguments come state first, then id, which is the reverse of the field order; two int
     * arguments compile in either position, so a swapped call is not caught.
     */
    public DeviceConnectionState(int connectionState, long deviceId) {
        this.connectionState = connectionState;
        this.deviceId = deviceId;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The state is written before the id, matching the order in which the Parcel constructor
        // reads them.
        dest.writeInt(this.connectionState);
        dest.writeLong(this.deviceId);
    }

    public DeviceConnectionState(Parcel in) {
        this.connectionState = in.readInt();
        this.deviceId = in.readLong();
    }

    public static final Parcelable.Creator<DeviceConnectionState> CREATOR = new Parcelable.Creator<DeviceConnectionState>() {
        @Override
        public DeviceConnectionState createFromParcel(Parcel source) {
            return new DeviceConnectionState(source);
        }

        @Override
        public DeviceConnectionState[] newArray(int size) {
            return new DeviceConnectionState[size];
        }
    };
}
