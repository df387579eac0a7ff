/*
 * Wraps participant IDs in a primitive long array that Moshi sends under participantConnectIds,
 * and that can also move between Android components as a Parcelable. The list constructor and the
 * Parcel constructor both fill the same array, and writeToParcel writes it in the long-array form
 * that createLongArray reads back.
 */
package com.garmin.android.apps.vivokid.network.request.leaderboard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.common.primitives.Longs;

import com.squareup.moshi.Json;

import java.util.Arrays;
import java.util.List;

@Keep
public class SetParticipantsRequest implements Parcelable {

    public static final Creator<SetParticipantsRequest> CREATOR = new Creator<SetParticipantsRequest>() {
        @Override
        public SetParticipantsRequest createFromParcel(Parcel in) {
            return new SetParticipantsRequest(in);
        }

        @Override
        public SetParticipantsRequest[] newArray(int size) {
            return new SetParticipantsRequest[size];
        }
    };

    @Json (name = "participantConnectIds")
    public long[] mParticipantIds;

    /**
     * The array keeps the order of the list, so the server receives the IDs in the order the
     * caller supplied them.
     */
    public SetParticipantsRequest(List<Long> participantIds) {
        long[] ids;
        // Longs.toArray copies the list into a new array; a null element cannot be converted.
        ids = Longs.toArray(participantIds);
        mParticipantIds = ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLongArray(mParticipantIds);
    }

    public SetParticipantsRequest(Parcel in) {
        mParticipantIds = in.createLongArray();
    }
}
