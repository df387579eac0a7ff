/*
 * Holds a leaderboard's step counts in three lists of ParticipantStepData. Moshi fills the lists
 * from the JSON keys named in the annotations, and the object is passed between Android components
 * as a Parcelable. The Parcel constructor reads the lists in the order writeToParcel writes them
 * (kid, guardian, then participant), so the two must change together. None of the three getters
 * returns null, even when a field is unset.
 */
package com.garmin.android.apps.vivokid.network.response.leaderboard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

@Keep
public class LeaderboardStepsResponse implements Parcelable {

    @Json(name = "kidStepsData")
    public List<ParticipantStepData> mKidStepsData;

    @Json(name = "guardianStepsData")
    public List<ParticipantStepData> mGuardianStepsData;

    @Json(name = "participantStepsData")
    public List<ParticipantStepData> mParticipantStepsData;

    /**
     * Each list is created empty before readList fills it, so after unparcelling none of the three
     * fields is null.
     */
    public LeaderboardStepsResponse(Parcel in) {
        mKidStepsData = new ArrayList<>();
        in.readList(mKidStepsData, ParticipantStepData.class.getClassLoader());
        mGuardianStepsData = new ArrayList<>();
        in.readList(mGuardianStepsData, ParticipantStepData.class.getClassLoader());
        mParticipantStepsData = new ArrayList<>();
        in.readList(mParticipantStepsData, ParticipantStepData.class.getClassLoader());
    }

    /**
     * When the field is null, a new empty list is returned but not stored, so anything a caller
     * adds to it is lost; the same holds for the other two getters.
     */
    public List<ParticipantStepData> getGuardianStepsData() {
        return mGuardianStepsData != null ? mGuardianStepsData : new ArrayList<>();
    }

    public List<ParticipantStepData> getKidStepsData() {
        return mKidStepsData != null ? mKidStepsData : new ArrayList<>();
    }

    public List<ParticipantStepData> getParticipantStepsData() {
        return mParticipantStepsData != null ? mParticipantStepsData : new ArrayList<>();
    }

    public static final Creator<LeaderboardStepsResponse> CREATOR = new Creator<LeaderboardStepsResponse>() {
        @Override
        public LeaderboardStepsResponse createFromParcel(Parcel in) {
            return new LeaderboardStepsResponse(in);
        }

        @Override
        public LeaderboardStepsResponse[] newArray(int size) {
            return new LeaderboardStepsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeList(mKidStepsData);
        parcel.writeList(mGuardianStepsData);
        parcel.writeList(mParticipantStepsData);
    }
}
