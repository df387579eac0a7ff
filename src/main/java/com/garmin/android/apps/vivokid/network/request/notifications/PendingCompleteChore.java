/*
 * Represents one chore a kid has marked as waiting for completion, used both as a Moshi JSON
 * element and as a Parcelable. Equality and hashing use only chore ID, kid ID and day. Two entries
 * for the same chore on the same day therefore match even when their completion flag, coin value
 * or timestamp differ, so hashed collections and list lookups treat them as one chore. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.garmin.android.apps.vivokid.network.request.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;
import com.google.common.primitives.UnsignedInteger;

import com.google.common.base.Objects;
import com.squareup.moshi.Json;

import java.util.Arrays;

@Keep
public class PendingCompleteChore implements Parcelable {

    public static final Creator<PendingCompleteChore> CREATOR = new Creator<PendingCompleteChore>() {
        @Override
        public PendingCompleteChore createFromParcel(Parcel in) {
            return new PendingCompleteChore(in);
        }

        @Override
        public PendingCompleteChore[] newArray(int size) {
            return new PendingCompleteChore[size];
        }
    };

    @Json (name = "familyChoreId")
    public String mFamilyChoreId;

    @Primitive
    @Json (name = "kidId")
    public int mKidId;

    @Json (name = "day")
    public String mDay;

    @Primitive
    @Json (name = "isKidComplete")
    public boolean mIsKidComplete;

    @Primitive
    @Json (name = "coinValue")
    public int mCoinValue;

    @Primitive
    @Json (name = "modifiedDate")
    public long mModifiedDate;

    public PendingCompleteChore (String familyChoreId, UnsignedInteger kidId, String day, boolean isKidComplete, int coinValue) {
        // The timestamp comes from the wall clock at construction; the Parcel constructor instead
        // restores the value that was written.
        mModifiedDate = System.currentTimeMillis();
        mFamilyChoreId = familyChoreId;
        mKidId = kidId.intValue();
        mDay = day;
        mIsKidComplete = isKidComplete;
        mCoinValue = coinValue;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || !(object instanceof PendingCompleteChore)) {
            return false;
        }

        PendingCompleteChore pendingCompleteChore = (PendingCompleteChore) object;
        return mKidId == pendingCompleteChore.mKidId &&
                Objects.equal(mFamilyChoreId, pendingCompleteChore.mFamilyChoreId) &&
                Objects.equal(mDay, pendingCompleteChore.mDay);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal entries share a hash code;
        // the int kid ID is boxed into the array.
        return Arrays.hashCode(new Object[] {mFamilyChoreId, mKidId, mDay});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mModifiedDate);
        dest.writeString(mFamilyChoreId);
        dest.writeInt(mKidId);
        dest.writeString(mDay);
        // The flag is written as an int, 1 for true and 0 for false, and on reading any nonzero
        // value means true.
        dest.writeInt(mIsKidComplete ? 1 : 0);
        dest.writeInt(mCoinValue);
    }

    public PendingCompleteChore(Parcel in) {
        mModifiedDate = in.readLong();
        mFamilyChoreId = in.readString();
        mKidId = in.readInt();
        mDay = in.readString();
        mIsKidComplete = in.readInt() != 0;
        mCoinValue = in.readInt();
    }
}
