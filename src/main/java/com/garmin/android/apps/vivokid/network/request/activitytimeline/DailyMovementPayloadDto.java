/*
 * Holds one day of movement samples for a user profile, with start and end times as GMT and local
 * strings, and splits the raw movementValues pairs into parallel timestamp and value arrays.
 * getTimestamps and getValues each build and cache their array on first call, so movementValues
 * must be set beforehand and later changes to it are not seen. Parceling writes the scalar fields
 * and movementValues in a fixed order that the Parcel constructor reads back; the cached arrays
 * are not parceled and are rebuilt after unparceling.
 */
package com.garmin.android.apps.vivokid.network.request.activitytimeline;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;

@Keep
public class DailyMovementPayloadDto implements Parcelable {
    @Primitive
    public int userProfilePK;
    public String calendarDate;
    public String startTimestampGMT;
    public String endTimestampGMT;
    public String startTimestampLocal;
    public String endTimestampLocal;
    /**
     * Each inner list is expected to be a pair of timestamp then value; a list of any other size
     * leaves zero at that index in both derived arrays.
     */
    public List<List<Double>> movementValues;
    /**
     * Caches for getTimestamps and getValues, filled lazily and never written to a Parcel.
     */
    public long[] timestamps;
    public double[] values;

    public DailyMovementPayloadDto() {

    }

    public String getCalendarDate() {
        return calendarDate;
    }

    public String getEndTimestampGMT() {
        return endTimestampGMT;
    }

    public String getEndTimestampLocal() {
        return endTimestampLocal;
    }

    /**
     * Both start strings are parsed with the same pattern in the device's default zone and the
     * result is local minus GMT: GMT 14:00:00.000 and local 09:00:00.000 give -18,000,000 ms,
     * minus five hours. If either parse yields null, 0 is returned.
     */
    public long getLocalOffsetInMillis() {
        BaseDateTime gmtTimestamp = CommonUtils.parseDateTime(startTimestampGMT, "yyyy-MM-dd'T'HH:mm:ss.SSS", DateTimeZone.getDefault());
        BaseDateTime localTimestamp = CommonUtils.parseDateTime(startTimestampLocal, "yyyy-MM-dd'T'HH:mm:ss.SSS", DateTimeZone.getDefault());
        return gmtTimestamp != null && localTimestamp != null ? localTimestamp.getMillis() - gmtTimestamp.getMillis() : 0;
    }

    /**
     * Counts every pair, malformed ones included, so it equals the length of both derived arrays.
     */
    public int getSize() {
        return movementValues.size();
    }

    public String getStartTimestampGMT() {
        return startTimestampGMT;
    }

    public String getStartTimestampLocal() {
        return startTimestampLocal;
    }

    public long[] getTimestamps() {
        if (timestamps == null) {
            timestamps = new long[movementValues.size()];
            List<Double> values;
            for (int i = 0; i < movementValues.size(); i++) {
                values = movementValues.get(i);
                if (values != null && values.size() == 2) {
                    // Timestamps arrive as Doubles and are truncated to long; [[1000.0, 3.5],
                    // [2000.0]] yields timestamps [1000, 0].
                    timestamps[i] = values.get(0).longValue();
                }
            }
        }
        return timestamps;
    }

    public int getUserProfilePK() {
        return userProfilePK;
    }

    public double[] getValues() {
        if (values == null) {
            values = new double[movementValues.size()];
            List<Double> timestamps;
            for (int i = 0; i < movementValues.size(); i++) {
                timestamps = movementValues.get(i);
                if (timestamps != null && timestamps.size() == 2) {
                    // Same walk as getTimestamps but taking the second element; [[1000.0, 3.5],
                    // [2000.0]] yields values [3.5, 0.0].
                    values[i] = timestamps.get(1);
                }
            }
        }
        return values;
    }

    /**
     * Past the CommonUtils check, the day is valid only when at least one pair exists; a malformed
     * pair still counts because its slot holds 0.
     */
    public boolean isValid() {
        return CommonUtils.newHolder(CommonUtils.requireNonNull(this))
                && getTimestamps() != null
                && getTimestamps().length > 0
                && getValues() != null
                && getValues().length > 0;
    }

    public void setCalendarDate(String calendarDate) {
        this.calendarDate = calendarDate;
    }

    public void setEndTimestampGMT(String endTimestampGMT) {
        this.endTimestampGMT = endTimestampGMT;
    }

    public void setEndTimestampLocal(String endTimestampLocal) {
        this.endTimestampLocal = endTimestampLocal;
    }

    public void setStartTimestampGMT(String startTimestampGMT) {
        this.startTimestampGMT = startTimestampGMT;
    }

    public void setStartTimestampLocal(String startTimestampLocal) {
        this.startTimestampLocal = startTimestampLocal;
    }

    public void setUserProfilePK(int userProfilePK) {
        this.userProfilePK = userProfilePK;
    }

    @Override
    public String toString() {
        return "DailyMovementPayloadDto{"
                + "userProfilePK=" + userProfilePK
                + ", calendarDate='" + calendarDate + '\''
                + ", startTimestampGMT='" + startTimestampGMT + '\''
                + ", endTimestampGMT='" + endTimestampGMT + '\''
                + ", startTimestampLocal='" + startTimestampLocal + '\''
                + ", endTimestampLocal='" + endTimestampLocal + '\''
                + ", movementValues=" + movementValues
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userProfilePK);
        dest.writeString(this.calendarDate);
        dest.writeString(this.startTimestampGMT);
        dest.writeString(this.endTimestampGMT);
        dest.writeString(this.startTimestampLocal);
        dest.writeString(this.endTimestampLocal);
        // The nested lists are copied into ArrayLists so writeSerializable gets Serializable
        // types; null inner lists stay null and a null outer list is written as null.
        ArrayList<ArrayList<Double>> arrayList = null;
        if (movementValues != null) {
            arrayList = new ArrayList<>();
            for (List<Double> list : movementValues) {
                arrayList.add(list == null ? null : new ArrayList<>(list));
            }
        }
        // Kept as the last write because the Parcel constructor reads the fields back in exactly
        // this order.
        dest.writeSerializable(arrayList);
    }

    public DailyMovementPayloadDto(Parcel in) {
        this.userProfilePK = in.readInt();
        this.calendarDate = in.readString();
        this.startTimestampGMT = in.readString();
        this.endTimestampGMT = in.readString();
        this.startTimestampLocal = in.readString();
        this.endTimestampLocal = in.readString();
        // Casts back what writeToParcel stored; a null leaves movementValues null.
        ArrayList<ArrayList<Double>> arrayList = (ArrayList<ArrayList<Double>>) in.readSerializable();
        if (arrayList != null)
            this.movementValues = new ArrayList<>(arrayList);
    }

    public static final Creator<DailyMovementPayloadDto> CREATOR = new Creator<DailyMovementPayloadDto>() {
        @Override
        public DailyMovementPayloadDto createFromParcel(Parcel source) {
            return new DailyMovementPayloadDto(source);
        }

        @Override
        public DailyMovementPayloadDto[] newArray(int size) {
            return new DailyMovementPayloadDto[size];
        }
    };
}
