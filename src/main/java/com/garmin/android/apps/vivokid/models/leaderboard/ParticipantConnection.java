/*
 * Wraps a mutual connection as a selectable entry, keeping its name and connect id along with two
 * flags: the selection at creation and the current one. The caller changes the current flag with
 * setIsSelected, and hasSelectionChanged reports whether it now differs from the starting flag.
 * Both flags survive a Parcel round trip.
 */
package com.garmin.android.apps.vivokid.models.leaderboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.android.apps.vivokid.network.response.leaderboard.MutualConnection;

public class ParticipantConnection implements Parcelable {

    public String mName;
    public long mConnectId;
    public boolean mIsSelected;
    public boolean mWasSelected;

    /**
     * Both flags start from getIsAlreadyParticipant, so a fresh instance reports no change;
     * mWasSelected is not reassigned anywhere else in this class.
     */
    public ParticipantConnection(MutualConnection connection) {
        mName = connection.getParticipantName();
        mConnectId = connection.getConnectId();
        mIsSelected = connection.getIsAlreadyParticipant();
        mWasSelected = connection.getIsAlreadyParticipant();
    }

    public long getConnectId() {
        return mConnectId;
    }

    public boolean getIsSelected() {
        return mIsSelected;
    }

    public String getName() {
        return mName;
    }

    /**
     * Returns true only after the current flag has been flipped an odd number of times, so
     * selecting and then deselecting gives false again.
     */
    public boolean hasSelectionChanged() {
        return mIsSelected != mWasSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.mIsSelected = isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
        dest.writeLong(this.mConnectId);
        // Booleans travel as the ints 1 and 0, and the Parcel constructor reads any nonzero value
        // back as true.
        dest.writeInt(this.mIsSelected ? 1 : 0);
        dest.writeInt(this.mWasSelected ? 1 : 0);
    }

    public ParticipantConnection(Parcel in) {
        this.mName = in.readString();
        this.mConnectId = in.readLong();
        this.mIsSelected = in.readInt() != 0;
        this.mWasSelected = in.readInt() != 0;
    }

    public static final Parcelable.Creator<ParticipantConnection> CREATOR = new Parcelable.Creator<ParticipantConnection>() {
        @Override
        public ParticipantConnection createFromParcel(Parcel source) {
            return new ParticipantConnection(source);
        }

        @Override
        public ParticipantConnection[] newArray(int size) {
            return new ParticipantConnection[size];
        }
    };
}
