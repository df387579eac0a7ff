/*
 * One user reached through a mutual connection, with a connect id, a display name and a flag
 * saying whether they already take part. Moshi fills it from JSON, and it travels between
 * components as a Parcelable. writeToParcel and the Parcel constructor use the same field order
 * (id, then name, then flag), so a change to one must be matched in the other.
 */
package com.garmin.android.apps.vivokid.network.response.leaderboard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

import com.squareup.moshi.Json;

@Keep
public class MutualConnection implements Parcelable {

    @Primitive
    @Json(name = "isAlreadyParticipant")
    public boolean mIsAlreadyParticipant;

    @Json(name = "participantName")
    public String mParticipantName;

    @Primitive
    @Json(name = "connectId")
    public long mConnectId;

    public MutualConnection(Parcel in) {
        mConnectId = in.readLong();
        mParticipantName = in.readString();
        // The flag travels as an int that writeToParcel writes as 1 or 0; any non-zero value reads
        // back as true.
        mIsAlreadyParticipant = in.readInt() != 0;
    }

    public long getConnectId() {
        return mConnectId;
    }

    public boolean getIsAlreadyParticipant() {
        return mIsAlreadyParticipant;
    }

    public String getParticipantName() {
        return mParticipantName;
    }

    public static final Creator<MutualConnection> CREATOR = new Creator<MutualConnection>() {
        @Override
        public MutualConnection createFromParcel(Parcel in) {
            return new MutualConnection(in);
        }

        @Override
        public MutualConnection[] newArray(int size) {
            return new MutualConnection[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeLong(mConnectId);
        parcel.writeString(mParticipantName);
        parcel.writeInt(mIsAlreadyParticipant ? 1 : 0);
    }
}
