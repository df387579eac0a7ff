/*
 * Carries the opt-in answer: an opt-in status, a global flag, a consent status and the consent
 * texts to show. It is decoded by Moshi and passed on as a Parcelable, with the enums handled by
 * the CommonUtils read and write helpers and the content list by ConsentContent.CREATOR.
 * getConsentContent substitutes an empty list when none was decoded.
 */
package com.garmin.android.apps.vivokid.network.response.family;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

import app.util.CommonUtils;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * Response for the opt-in status, with consent status and consent content.
 */
@Keep
public class GetOptInStatusResponse implements Parcelable {

    @Json(name = "status")
    public OptInStatus mStatus;
    @Primitive
    @Json(name = "globalOptIn")
    public boolean mGlobalOptIn;
    @Json(name = "consentStatus")
    public ConsentStatus mConsentStatus;
    @Json(name = "consentContent")
    public List<ConsentContent> mConsentContent;

    /**
     * Field order here must mirror writeToParcel: status, the global flag as an int, consent
     * status, then the content list.
     */
    public GetOptInStatusResponse(Parcel in) {
        mStatus = CommonUtils.readEnum(in, OptInStatus.class);
        mGlobalOptIn = in.readInt() != 0;
        mConsentStatus = CommonUtils.readEnum(in, ConsentStatus.class);
        mConsentContent = in.createTypedArrayList(ConsentContent.CREATOR);
    }

    public List<ConsentContent> getConsentContent() {
        // Returns a new empty list when the field is null, so callers can iterate without a null
        // check, but additions to that list are not stored.
        return mConsentContent != null ? mConsentContent : new ArrayList<>();
    }

    public ConsentStatus getConsentStatus() {
        return mConsentStatus;
    }

    public boolean getGlobalOptIn() {
        return mGlobalOptIn;
    }

    public OptInStatus getStatus() {
        return mStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        CommonUtils.writeEnum(dest, mStatus);
        dest.writeInt(mGlobalOptIn ? 1 : 0);
        CommonUtils.writeEnum(dest, mConsentStatus);
        dest.writeTypedList(mConsentContent);
    }

    public static final Creator<GetOptInStatusResponse> CREATOR
            = new Creator<GetOptInStatusResponse>() {
        public GetOptInStatusResponse createFromParcel(Parcel in) {
            return new GetOptInStatusResponse(in);
        }

        public GetOptInStatusResponse[] newArray(int size) {
            return new GetOptInStatusResponse[size];
        }
    };

    @SuppressWarnings("unused")
    public enum ConsentStatus {
        @Json(name = "NONE") NONE,
        @Json(name = "EXPIRED") EXPIRED,
        @Json(name = "REVOKED") REVOKED,
        @Json(name = "GRANTED") GRANTED
    }

    /**
     * JSON names differ from the constant names here: "NEVER_OPTED_IN" decodes to UNSPECIFIED,
     * "ACTIVE_JR_OPT_IN" to ACTIVE and "NON_ACTIVE_OPT_IN" to INACTIVE.
     */
    public enum OptInStatus {
        @Json(name = "NEVER_OPTED_IN") UNSPECIFIED,
        @Json(name = "ACTIVE_JR_OPT_IN") ACTIVE,
        @Json(name = "NON_ACTIVE_OPT_IN") INACTIVE
    }
}
