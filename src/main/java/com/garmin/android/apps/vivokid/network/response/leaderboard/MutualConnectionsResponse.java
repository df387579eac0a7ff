/*
 * Wraps the list of MutualConnection entries found under the JSON key "connections" and lets it be
 * passed as a Parcelable. writeList writes each element, and the Parcel constructor rebuilds it
 * with MutualConnection's class loader.
 */
package com.garmin.android.apps.vivokid.network.response.leaderboard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MutualConnectionsResponse implements Parcelable {

    @Json(name = "connections")
    public List<MutualConnection> mConnections;

    /**
     * Starts with an empty list, so a response built in code has a list to add to rather than
     * null.
     */
    public MutualConnectionsResponse() {
        mConnections = new ArrayList<>();
    }

    public MutualConnectionsResponse(Parcel in) {
        mConnections = new ArrayList<>();
        in.readList(mConnections, MutualConnection.class.getClassLoader());
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by callers show up in this
     * response.
     */
    public List<MutualConnection> getConnections() {
        return mConnections;
    }

    public static final Creator<MutualConnectionsResponse> CREATOR = new Creator<MutualConnectionsResponse>() {
        @Override
        public MutualConnectionsResponse createFromParcel(Parcel in) {
            return new MutualConnectionsResponse(in);
        }

        @Override
        public MutualConnectionsResponse[] newArray(int size) {
            return new MutualConnectionsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeList(mConnections);
    }
}
