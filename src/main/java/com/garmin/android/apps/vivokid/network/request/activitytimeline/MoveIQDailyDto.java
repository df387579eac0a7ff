/*
 * Outer wrapper holding one DailyMovementDto in the field DailyMovement, parceled by handing off
 * to that object's Parcelable support; toString prints null when the field is absent.
 */
package com.garmin.android.apps.vivokid.network.request.activitytimeline;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class MoveIQDailyDto implements Parcelable {
    public DailyMovementDto DailyMovement;

    public MoveIQDailyDto() {

    }

    public DailyMovementDto getDailyMovement() {
        return DailyMovement;
    }

    public void setDailyMovement(DailyMovementDto dailyMovement) {
        DailyMovement = dailyMovement;
    }

    @Override
    public String toString() {
        return "MoveIQDTO [ dailyMovementDTO=" + (DailyMovement != null ? DailyMovement.toString() : "null") + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are passed as 0 rather than the caller's flags; this single entry is all the
        // Parcel constructor reads back.
        dest.writeParcelable(this.DailyMovement, 0);
    }

    public MoveIQDailyDto(Parcel in) {
        // This class's loader is used to find DailyMovementDto's CREATOR; a null entry comes back
        // as null.
        this.DailyMovement = in.readParcelable(MoveIQDailyDto.class.getClassLoader());
    }

    public static final Creator<MoveIQDailyDto> CREATOR = new Creator<MoveIQDailyDto>() {
        @Override
        public MoveIQDailyDto createFromParcel(Parcel source) {
            return new MoveIQDailyDto(source);
        }

        @Override
        public MoveIQDailyDto[] newArray(int size) {
            return new MoveIQDailyDto[size];
        }
    };
}
