/*
 * Holds one device's wellness record as Moshi decodes it from the JSON keys named in each @Json
 * annotation, and carries it between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel handle the fields in the same order, so CREATOR can rebuild an instance from
 * what writeToParcel produced. The battery status string is kept as received and is mapped to the
 * BatteryStatus enum only when getBatteryStatus is called.
 */
package com.garmin.android.apps.vivokid.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

import com.squareup.moshi.Json;

/**
 * Wellness device information
 */
@Keep
public class WellnessDeviceInfo implements Parcelable {

    @Json(name = "id")
    @Primitive
    public long mId;

    @Json(name = "lastSyncDate")
    @Primitive
    public long mLastSyncDate;

    @Json(name = "activatedTimestampGMT")
    @Primitive
    public long mActivationTimestamp;

    @Json(name = "userProfilePK")
    @Primitive
    public long mUserProfilePk;

    @Json(name = "batteryLevel")
    @Primitive
    public int mBatteryLevel;

    @Json(name = "batteryStatus")
    public String mBatteryStatus;

    @Json(name = "batteryLow")
    @Primitive
    public boolean mIsBatteryLow;

    @Json(name = "applicationInstallationPK")
    @Primitive
    public long mApplicationInstallationPk;

    @Json(name = "wellnessDeviceStatus")
    @Primitive
    public int mWellnessDeviceStatus;

    @Json(name = "creationDate")
    @Primitive
    public long mCreationDate;

    @Json(name = "updateDate")
    @Primitive
    public long mUpdatedDate;

    /**
     * isAtOrBelow relies on the declared order UNKNOWN, NEW, GOOD, OK, LOW, CRITICAL, so
     * reordering or inserting constants changes its results.
     */
    public enum BatteryStatus {
        UNKNOWN ("unknown"),
        NEW("new"),
        GOOD("good"),
        OK("ok"),
        LOW("low"),
        CRITICAL("critical") ;

        /**
         * Matches case-insensitively, so "Low" yields LOW. A null or unrecognised string matches
         * no constant and falls through to UNKNOWN, so this never returns null.
         */
        public static BatteryStatus fromStatus(String status) {
            for (BatteryStatus batteryStatus : BatteryStatus.values()) {
                if (batteryStatus.getStatus().equalsIgnoreCase(status)) {
                    return batteryStatus;
                }
            }

            return UNKNOWN;
        }

        public String mStatus;

        BatteryStatus(String status) {
            mStatus = status;
        }

        public String getStatus() {
            return mStatus;
        }

        /**
         * True when this constant is declared at or after the argument. For example,
         * LOW.isAtOrBelow(LOW) and CRITICAL.isAtOrBelow(LOW) are true, while OK.isAtOrBelow(LOW)
         * is false.
         */
        public Boolean isAtOrBelow(BatteryStatus lowOrCritical){
            return compareTo(lowOrCritical)>=0;
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or moving a field on one side only
     * misaligns every later read.
     */
    public WellnessDeviceInfo(Parcel in) {
        mId = in.readLong();
        mLastSyncDate = in.readLong();
        mActivationTimestamp = in.readLong();
        mUserProfilePk = in.readLong();
        mBatteryLevel = in.readInt();
        mBatteryStatus = in.readString();
        mIsBatteryLow = in.readInt() != 0;
        mApplicationInstallationPk = in.readLong();
        mWellnessDeviceStatus = in.readInt();
        mCreationDate = in.readLong();
        mUpdatedDate = in.readLong();
    }

    public BatteryStatus getBatteryStatus() {
        return BatteryStatus.fromStatus(mBatteryStatus);
    }

    public long getID() {
        return mId;
    }

    public Long getLastSyncDate() {
        return mLastSyncDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeLong(mLastSyncDate);
        dest.writeLong(mActivationTimestamp);
        dest.writeLong(mUserProfilePk);
        dest.writeInt(mBatteryLevel);
        dest.writeString(mBatteryStatus);
        // The boolean travels as an int, 1 or 0, which the constructor turns back with a non-zero
        // test.
        dest.writeInt(mIsBatteryLow ? 1 : 0);
        dest.writeLong(mApplicationInstallationPk);
        dest.writeInt(mWellnessDeviceStatus);
        dest.writeLong(mCreationDate);
        dest.writeLong(mUpdatedDate);
    }

    public static final Parcelable.Creator<WellnessDeviceInfo> CREATOR
            = new Parcelable.Creator<WellnessDeviceInfo>() {
        public WellnessDeviceInfo createFromParcel(Parcel in) {
            return new WellnessDeviceInfo(in);
        }

        public WellnessDeviceInfo[] newArray(int size) {
            return new WellnessDeviceInfo[size];
        }
    };
}
