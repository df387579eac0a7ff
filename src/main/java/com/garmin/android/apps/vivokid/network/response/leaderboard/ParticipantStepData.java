/*
 * One participant's leaderboard entry, filled by Moshi from JSON, passed around as a Parcelable,
 * and serving the avatar and leaderboard interfaces it implements. For the avatar id and the image
 * cache key, it first looks the participant up in KidCache by id. A kid held in that cache gets
 * values from its cached profile; anyone else falls back to the response fields or to null.
 */
package com.garmin.android.apps.vivokid.network.response.leaderboard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.models.account.AvatarUser;
import com.garmin.android.apps.vivokid.network.adapters.Primitive;
import com.garmin.android.apps.vivokid.ui.challenges.LeaderboardParticipant;
import com.google.common.primitives.UnsignedInteger;

import app.cache.db.KidCache;
import app.util2.ProfileImages;
import core.kid.KidProfile2;
import com.squareup.moshi.Json;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

@Keep
public class ParticipantStepData implements Parcelable,
        AvatarUser, LeaderboardParticipant {

    @Json(name = "displayName")
    public String mDisplayName;

    @Json(name = "imageUrl")
    public String mImageUrl;

    @Primitive
    @Json(name = "id")
    public long mId;

    @Primitive
    @Json(name = "steps")
    public int mSteps;

    @Primitive
    @Json(name = "hasPrivate")
    public boolean mPrivacyEnabled;

    @Primitive
    @Json(name = "hasNoDevice")
    public boolean mHasNoDevice;

    @Json(name = "lastSyncDate")
    public String mLastSyncDate;

    @Json(name = "avatarId")
    public Integer mAvatarId;

    /**
     * Fields are read in exactly the order writeToParcel writes them. The two booleans travel as 1
     * or 0 ints, and the nullable avatar id travels as a Serializable so that null survives the
     * round trip.
     */
    public ParticipantStepData(Parcel in) {
        mDisplayName = in.readString();
        mImageUrl = in.readString();
        mId = in.readLong();
        mSteps = in.readInt();
        mPrivacyEnabled = in.readInt() != 0;
        mHasNoDevice = in.readInt() != 0;
        mLastSyncDate = in.readString();
        mAvatarId = (Integer) in.readSerializable();
    }

    /**
     * The id is narrowed to int for the cache lookup. A cached kid's avatar id takes priority over
     * mAvatarId. Either way the int bits are read as unsigned, so a stored -1 comes back as
     * 4294967295. Returns null when the kid is not cached and mAvatarId is null.
     */
    @Override
    public UnsignedInteger getAvatarId() {
        KidProfile2 cymeVio = KidCache.getInstance().findKidByConnectId((int) getId());
        if (cymeVio != null) {
            return UnsignedInteger.fromIntBits(cymeVio.getAvatar().getAvatarId());
        }
        return mAvatarId == null ? null : UnsignedInteger.fromIntBits(mAvatarId);
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public boolean getHasNoDevice() {
        return mHasNoDevice;
    }

    @Override
    public long getId() {
        return mId;
    }

    @Override
    public String getImageUrl() {
        return mImageUrl;
    }

    @Override
    public String getName() {
        return mDisplayName;
    }

    /**
     * Parses the text as ISO date, hour, minute, second and millis in UTC, then moves it to the
     * device's default zone, so 12:00:00.000 UTC shows as 14:00 in a UTC+2 zone. Null or empty
     * text gives null; text in any other form makes Joda throw IllegalArgumentException.
     */
    @Override
    public DateTime getLastSyncDate() {
        if (mLastSyncDate != null && !mLastSyncDate.isEmpty()) {
            return ISODateTimeFormat.dateHourMinuteSecondMillis()
                    .withZoneUTC().parseDateTime(mLastSyncDate)
                    .withZone(DateTimeZone.getDefault());
        }

        return null;
    }

    @Override
    public boolean getHasDevice() {
        return !mHasNoDevice;
    }

    @Override
    public boolean isPrivate() {
        return mPrivacyEnabled;
    }

    public boolean getPrivacyEnabled() {
        return mPrivacyEnabled;
    }

    @Override
    public Integer getSteps() {
        return mSteps;
    }

    public static final Creator<ParticipantStepData> CREATOR = new Creator<ParticipantStepData>() {
        @Override
        public ParticipantStepData createFromParcel(Parcel in) {
            return new ParticipantStepData(in);
        }

        @Override
        public ParticipantStepData[] newArray(int size) {
            return new ParticipantStepData[size];
        }
    };

    /**
     * Only a participant found in KidCache has a profile image key; for anyone else this returns
     * null.
     */
    @Override
    public String getImageCacheKey() {
        KidProfile2 cymeVio = KidCache.getInstance().findKidByConnectId((int) getId());
        return cymeVio == null ? null : ProfileImages.getProfileImageKey(cymeVio);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mDisplayName);
        parcel.writeString(mImageUrl);
        parcel.writeLong(mId);
        parcel.writeInt(mSteps);
        parcel.writeInt(mPrivacyEnabled ? 1 : 0);
        parcel.writeInt(mHasNoDevice ? 1 : 0);
        parcel.writeString(mLastSyncDate);
        parcel.writeSerializable(mAvatarId);
    }
}
