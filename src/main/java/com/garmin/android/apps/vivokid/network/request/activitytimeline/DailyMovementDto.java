/*
 * Parcelable holder for one DailyMovementPayloadDto; it keeps no data of its own and hands
 * parceling to the payload's own Parcelable support.
 */
package com.garmin.android.apps.vivokid.network.request.activitytimeline;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class DailyMovementDto implements Parcelable {
    public DailyMovementPayloadDto payload;

    public DailyMovementDto() {

    }

    public DailyMovementPayloadDto getPayload() {
        return payload;
    }

    public void setPayload(DailyMovementPayloadDto payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "DailyMovementDto{"
                + "payload=" + payload
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The payload's writeToParcel runs here; a null payload is written as a null marker that
        // the Parcel constructor reads back as null.
        dest.writeParcelable(payload,flags);
    }

    public DailyMovementDto(Parcel in) {
        // The payload's class loader is passed so its CREATOR can be found when unparceling.
        payload = (DailyMovementPayloadDto) in.readParcelable(DailyMovementPayloadDto.class.getClassLoader());
    }

    public static final Creator<DailyMovementDto> CREATOR = new Creator<DailyMovementDto>() {
        @Override
        public DailyMovementDto createFromParcel(Parcel source) {
            return new DailyMovementDto(source);
        }

        @Override
        public DailyMovementDto[] newArray(int size) {
            return new DailyMovementDto[size];
        }
    };
}
