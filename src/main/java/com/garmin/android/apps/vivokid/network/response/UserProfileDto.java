/*
 * Holds a user profile from a JSON response: identity, names, image URLs, visibility strings,
 * display flags, activity preferences and training figures, with each field bound by Moshi to the
 * key in its @Json annotation. Callers read or change a subset through getters and setters, and
 * getFirstName derives a first name from the full name. The class is also a Parcelable:
 * writeToParcel writes every field in a fixed order and the Parcel constructor reads them back in
 * exactly that order, so the two must always change together.
 */
package com.garmin.android.apps.vivokid.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

@Keep
public class UserProfileDto implements Parcelable {

    @Json(name = "id")
    public String mId;

    @Json(name = "displayName")
    public String mDisplayName;

    /**
     * getFirstName derives its result from this field only; mUserProfileFullName comes from a
     * separate key and is never consulted there.
     */
    @Json(name = "fullName")
    public String mFullName;

    @Json(name = "profileImageUrlLarge")
    public String mProfileImageUrlLarge;

    @Json(name = "profileImageUrlMedium")
    public String mProfileImageUrlMedium;

    @Json(name = "profileImageUrlSmall")
    public String mProfileImageUrlSmall;

    @Json(name = "userName")
    public String mUserName;

    @Json(name = "userProfileFullName")
    public String mUserProfileFullName;

    @Json(name = "profileId")
    public String mProfileId;

    @Json(name = "location")
    public String mLocation;

    @Json(name = "twitterUrl")
    public String mTwitterUrl;

    @Json(name = "bio")
    public String mBio;

    /**
     * Visibility settings are kept as raw strings, with no checking or conversion in this class.
     */
    @Json(name = "activityStartVisibility")
    public String mActivityStartVisibility;

    @Json(name = "activityHeartRateVisibility")
    public String mActivityHeartRateVisibility;

    @Json(name = "activityPowerVisibility")
    public String mActivityPowerVisibility;

    @Json(name = "activityMapVisibility")
    public String mActivityMapVisibility;

    @Json(name = "courseVisibility")
    public String mCourseVisibility;

    @Json(name = "profileVisibility")
    public String mProfileVisibility;

    /**
     * In the parcel, each boolean flag is written as the int 1 for true and 0 for false, and any
     * nonzero int is read back as true.
     */
    @Primitive
    @Json(name = "makeGolfScorecardsPrivate")
    public boolean mMakeGolfScorecardsPrivate;

    @Primitive
    @Json(name = "allowGolfLiveScoring")
    public boolean mAllowGolfLiveScoring;

    @Primitive
    @Json(name = "allowGolfScoringByConnections")
    public boolean mAllowGolfScoringByConnections;

    @Primitive
    @Json(name = "nameApproved")
    public boolean mNameApproved;

    /**
     * Filled from JSON, from the four-argument constructor or from a parcel; the constructor
     * stores the caller's list object itself, so later changes to that list show up here.
     */
    @Json(name = "userRoles")
    public List<String> mUserRoles;

    @Primitive
    @Json(name = "showLast12Months")
    public boolean mShowLast12Months;

    @Primitive
    @Json(name = "showLifetimeTotals")
    public boolean mShowLifetimeTotals;

    @Primitive
    @Json(name = "showUpcomingEvents")
    public boolean mShowUpcomingEvents;

    @Primitive
    @Json(name = "showRecentDevice")
    public boolean mShowRecentDevice;

    @Primitive
    @Json(name = "showRecentGear")
    public boolean mShowRecentGear;

    @Primitive
    @Json(name = "showRecentFavorites")
    public boolean mShowRecentFavorites;

    @Primitive
    @Json(name = "showPersonalRecords")
    public boolean mShowPersonalRecords;

    @Primitive
    @Json(name = "showGender")
    public boolean mShowGender;

    @Primitive
    @Json(name = "showAge")
    public boolean mShowAge;

    @Primitive
    @Json(name = "showAgeRange")
    public boolean mShowAgeRange;

    @Primitive
    @Json(name = "showHeight")
    public boolean mShowHeight;

    @Primitive
    @Json(name = "showWeight")
    public boolean mShowWeight;

    @Primitive
    @Json(name = "showWeightClass")
    public boolean mShowWeightClass;

    @Primitive
    @Json(name = "showActivityClass")
    public boolean mShowActivityClass;

    @Primitive
    @Json(name = "showVO2Max")
    public boolean mShowVo2Max;

    /**
     * The only int that is not a flag, so writeToParcel writes it unchanged instead of as 1 or 0.
     */
    @Primitive
    @Json(name = "motivation")
    public int mMotivation;

    @Json(name = "otherMotivation")
    public String mOtherMotivation;

    @Json(name = "primaryActivity")
    public String mPrimaryActivity;

    @Json(name = "otherPrimaryActivity")
    public String mOtherPrimaryActivity;

    /**
     * Like the other two string lists, this one is replaced by a fresh ArrayList when read from a
     * parcel, so it is non-null afterwards.
     */
    @Json(name = "favoriteActivityTypes")
    public List<String> mFavoriteActivityTypes;

    @Json(name = "otherActivity")
    public String mOtherActivity;

    @Primitive
    @Json(name = "userPro")
    public boolean mUserPro;

    @Json(name = "personalWebsite")
    public String mPersonalWebsite;

    @Json(name = "facebookUrl")
    public String mFacebookUrl;

    /**
     * Training figures are doubles and go through the parcel unchanged via writeDouble and
     * readDouble.
     */
    @Json(name = "swimmingTrainingSpeed")
    @Primitive
    public double mSwimmingTrainingSpeed;

    @Json(name = "cyclingTrainingSpeed")
    @Primitive
    public double mCyclingTrainingSpeed;

    @Json(name = "cyclingMaxAvgPower")
    @Primitive
    public double mCyclingMaxAvgPower;

    @Json(name = "runningTrainingSpeed")
    @Primitive
    public double mRunningTrainingSpeed;

    @Json(name = "cyclingClassification")
    public String mCyclingClassification;

    @Json(name = "favoriteCyclingActivityTypes")
    public List<String> mFavoriteCyclingActivityTypes;

    /**
     * Sets only the user name, profile full name, profile id and roles; every other field keeps
     * its Java default, which is null for objects, false for flags and 0 for numbers.
     */
    public UserProfileDto(final String userName,
                          final String userProfileFullName, final String profileId,
                          final List<String> userRoles) {
        mUserName = userName;
        mUserProfileFullName = userProfileFullName;
        mProfileId = profileId;
        mUserRoles = userRoles;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    /**
     * Returns the first whitespace-separated word of mFullName, or null when mFullName is null.
     * "first middle last" gives "first". A leading space, as in " first", makes split return an
     * empty first element, so the result is "". A name made only of spaces splits into an empty
     * array, so the whole string is returned unchanged.
     */
    public String getFirstName() {
        if (mFullName == null) {
            return null;
        }
        final String[] parts = mFullName.split("\\s+");
        return parts.length > 0 ? parts[0] : mFullName;
    }

    public String getFullName() {
        return mFullName;
    }

    public boolean getIsNameApproved() {
        return mNameApproved;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getProfileId() {
        return mProfileId;
    }

    public String getProfileImageUrlLarge() {
        return mProfileImageUrlLarge;
    }

    public String getProfileImageUrlMedium() {
        return mProfileImageUrlMedium;
    }

    public String getProfileImageUrlSmall() {
        return mProfileImageUrlSmall;
    }

    public String getUserName() {
        return mUserName;
    }

    /**
     * Returns the stored list itself, so any changes a caller makes appear in this object and in
     * the next parcel written from it.
     */
    public List<String> getUserRoles() {
        return mUserRoles;
    }

    /**
     * Each setter replaces one field without any checks; the new value is what the next
     * writeToParcel call writes.
     */
    public void setDisplayName(final String displayName) {
        mDisplayName = displayName;
    }

    public void setFullName(final String fullName) {
        mFullName = fullName;
    }

    public void setId(final String id) {
        mId = id;
    }

    public void setIsNameApproved(final boolean isNameApproved) {
        mNameApproved = isNameApproved;
    }

    public void setLocation(final String location) {
        mLocation = location;
    }

    public void setProfileId(final String profileId) {
        mProfileId = profileId;
    }

    public void setProfileImageUrlLarge(final String profileImageUrlLarge) {
        mProfileImageUrlLarge = profileImageUrlLarge;
    }

    public void setProfileImageUrlMedium(final String profileImageUrlMedium) {
        mProfileImageUrlMedium = profileImageUrlMedium;
    }

    public void setProfileImageUrlSmall(final String profileImageUrlSmall) {
        mProfileImageUrlSmall = profileImageUrlSmall;
    }

    public void setUserName(final String userName) {
        mUserName = userName;
    }

    //pragma mark - Parcelable

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * The write order has nothing to do with declaration order, but it is the parcel format: the
     * Parcel constructor must read each value at the same position with the matching type, or
     * every later field is misread.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeDouble(mRunningTrainingSpeed);
        dest.writeDouble(mSwimmingTrainingSpeed);
        dest.writeInt(mShowRecentDevice ? 1 : 0);
        dest.writeString(mTwitterUrl);
        dest.writeString(mBio);
        dest.writeString(mActivityStartVisibility);
        dest.writeDouble(mCyclingTrainingSpeed);
        dest.writeInt(mShowHeight ? 1 : 0);
        dest.writeString(mId);
        dest.writeInt(mShowRecentFavorites ? 1 : 0);
        dest.writeInt(mMakeGolfScorecardsPrivate ? 1 : 0);
        dest.writeString(mActivityHeartRateVisibility);
        dest.writeString(mProfileVisibility);
        dest.writeInt(mNameApproved ? 1 : 0);
        dest.writeString(mOtherMotivation);
        dest.writeInt(mShowAgeRange ? 1 : 0);
        dest.writeInt(mShowLifetimeTotals ? 1 : 0);
        // writeStringList writes the list's size and then each string; the reader fills a list
        // that the caller supplies.
        dest.writeStringList(mFavoriteCyclingActivityTypes);
        dest.writeString(mCyclingClassification);
        dest.writeString(mOtherPrimaryActivity);
        dest.writeStringList(mUserRoles);
        dest.writeString(mProfileId);
        dest.writeInt(mShowActivityClass ? 1 : 0);
        dest.writeString(mProfileImageUrlSmall);
        dest.writeInt(mShowRecentGear ? 1 : 0);
        dest.writeInt(mShowLast12Months ? 1 : 0);
        dest.writeInt(mShowGender ? 1 : 0);
        dest.writeString(mDisplayName);
        dest.writeString(mPersonalWebsite);
        dest.writeInt(mMotivation);
        dest.writeString(mPrimaryActivity);
        dest.writeString(mFacebookUrl);
        dest.writeInt(mUserPro ? 1 : 0);
        dest.writeStringList(mFavoriteActivityTypes);
        dest.writeString(mCourseVisibility);
        dest.writeString(mFullName);
        dest.writeInt(mShowWeightClass ? 1 : 0);
        dest.writeInt(mAllowGolfScoringByConnections ? 1 : 0);
        dest.writeString(mUserName);
        dest.writeInt(mShowVo2Max ? 1 : 0);
        dest.writeInt(mAllowGolfLiveScoring ? 1 : 0);
        dest.writeString(mProfileImageUrlMedium);
        dest.writeString(mOtherActivity);
        dest.writeInt(mShowUpcomingEvents ? 1 : 0);
        dest.writeInt(mShowAge ? 1 : 0);
        dest.writeString(mProfileImageUrlLarge);
        dest.writeString(mLocation);
        dest.writeInt(mShowPersonalRecords ? 1 : 0);
        dest.writeString(mActivityMapVisibility);
        dest.writeString(mUserProfileFullName);
        dest.writeDouble(mCyclingMaxAvgPower);
        dest.writeInt(mShowWeight ? 1 : 0);
        dest.writeString(mActivityPowerVisibility);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild objects from a parcel;
     * createFromParcel hands the parcel to the Parcel constructor, and newArray only allocates an
     * empty array.
     */
    public static final Parcelable.Creator<UserProfileDto> CREATOR =
            new Parcelable.Creator<UserProfileDto>() {
                @Override
                public UserProfileDto createFromParcel(final Parcel pc) {
                    return new UserProfileDto(pc);
                }

                @Override
                public UserProfileDto[] newArray(final int size) {
                    return new UserProfileDto[size];
                }
            };

    /**
     * Must mirror writeToParcel step by step. For example, swapping the two leading readDouble
     * calls would quietly exchange the running and swimming speeds, and moving a readString ahead
     * of a readDouble would shift every later value.
     */
    public UserProfileDto(final Parcel in) {
        this.mRunningTrainingSpeed = in.readDouble();
        this.mSwimmingTrainingSpeed = in.readDouble();
        this.mShowRecentDevice = in.readInt() != 0;
        this.mTwitterUrl = in.readString();
        this.mBio = in.readString();
        this.mActivityStartVisibility = in.readString();
        this.mCyclingTrainingSpeed = in.readDouble();
        this.mShowHeight = in.readInt() != 0;
        this.mId = in.readString();
        this.mShowRecentFavorites = in.readInt() != 0;
        this.mMakeGolfScorecardsPrivate = in.readInt() != 0;
        this.mActivityHeartRateVisibility = in.readString();
        this.mProfileVisibility = in.readString();
        this.mNameApproved = in.readInt() != 0;
        this.mOtherMotivation = in.readString();
        this.mShowAgeRange = in.readInt() != 0;
        this.mShowLifetimeTotals = in.readInt() != 0;
        // A new list is created before each readStringList because that call fills an existing
        // list instead of returning one; as a result the field is non-null afterwards.
        mFavoriteCyclingActivityTypes = new ArrayList<>();
        in.readStringList(mFavoriteCyclingActivityTypes);
        this.mCyclingClassification = in.readString();
        this.mOtherPrimaryActivity = in.readString();
        mUserRoles = new ArrayList<>();
        in.readStringList(mUserRoles);
        this.mProfileId = in.readString();
        this.mShowActivityClass = in.readInt() != 0;
        this.mProfileImageUrlSmall = in.readString();
        this.mShowRecentGear = in.readInt() != 0;
        this.mShowLast12Months = in.readInt() != 0;
        this.mShowGender = in.readInt() != 0;
        this.mDisplayName = in.readString();
        this.mPersonalWebsite = in.readString();
        // Read with a plain readInt, matching the unconverted writeInt in writeToParcel.
        this.mMotivation = in.readInt();
        this.mPrimaryActivity = in.readString();
        this.mFacebookUrl = in.readString();
        this.mUserPro = in.readInt() != 0;
        mFavoriteActivityTypes = new ArrayList<>();
        in.readStringList(mFavoriteActivityTypes);
        this.mCourseVisibility = in.readString();
        this.mFullName = in.readString();
        this.mShowWeightClass = in.readInt() != 0;
        this.mAllowGolfScoringByConnections = in.readInt() != 0;
        this.mUserName = in.readString();
        this.mShowVo2Max = in.readInt() != 0;
        this.mAllowGolfLiveScoring = in.readInt() != 0;
        this.mProfileImageUrlMedium = in.readString();
        this.mOtherActivity = in.readString();
        this.mShowUpcomingEvents = in.readInt() != 0;
        this.mShowAge = in.readInt() != 0;
        this.mProfileImageUrlLarge = in.readString();
        this.mLocation = in.readString();
        this.mShowPersonalRecords = in.readInt() != 0;
        this.mActivityMapVisibility = in.readString();
        this.mUserProfileFullName = in.readString();
        // These last reads end the format; any field appended in writeToParcel has to be appended
        // here as well, in the same position.
        mCyclingMaxAvgPower = in.readDouble();
        mShowWeight = in.readInt() != 0;
        mActivityPowerVisibility = in.readString();
    }

}
