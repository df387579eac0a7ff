package com.garmin.android.apps.vivokid.network.request.leaderboard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.common.primitives.Longs$LongArrayAsList;

import g.f.a.b.d.n.f_2;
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
     * The input list must not be null. The ids are copied, so later changes to the caller's list
     * don't reach this request.
     */
    public SetParticipantsRequest(List<Long> participantIds) {
        long[] ids;
        if (participantIds instanceof Longs$LongArrayAsList) {
            // Copy the backing range directly from a primitive-array-backed list.
            Longs$LongArrayAsList arrayAsList = (Longs$LongArrayAsList) participantIds;
            // Only the list's start..end window of the shared array is copied. For example, a view
            // with start 1 and end 3 over [5, 6, 7, 8] gives [6, 7].
            ids = Arrays.copyOfRange(arrayAsList.array, arrayAsList.start, arrayAsList.end);
        } else {
            // The list is snapshotted once before the loop. Each element is unboxed through
            // Number, so a null element cannot be converted.
            Object[] values = participantIds.toArray();
            int length = values.length;
            ids = new long[length];
            for (int i = 0; i < length; i++) {
                Object value = values[i];
                f_2.checkNotNull1(value);
                ids[i] = ((Number) value).longValue();
            }
        }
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
        // This must read exactly what writeToParcel wrote; a null array written there comes back
        // as null.
        mParticipantIds = in.createLongArray();
    }
}
