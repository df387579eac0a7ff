/*
 * Holds the text of one consent as decoded by Moshi: copy blocks and links for the grant screen, a
 * parallel set for the revoke screen, button labels, locale, type id and version. Instances move
 * between Android components as Parcelables, and the nested lists are written and rebuilt through
 * the CREATORs of ConsentCopyBlock and ConsentLink. The four list getters turn a missing list into
 * an empty one, while the string getters hand back whatever was decoded, null included.
 */
package com.garmin.android.apps.vivokid.network.response.family;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * Data for the content and legal links for a consent.
 */
@Keep
public class ConsentContent implements Parcelable {

    @Json(name = "consentCopyBlocks")
    public List<ConsentCopyBlock> mConsentContentBlocks;
    @Json(name = "consentLinks")
    public List<ConsentLink> mConsentLinks;
    @Json(name = "consentTypeId")
    public String mTypeId;
    @Json(name = "description")
    public String mDescription;
    @Json(name = "grantButton")
    public String mGrantButton;
    @Json(name = "headline")
    public String mHeader;
    @Json(name = "locale")
    public String mLocale;
    @Json(name = "rejectButton")
    public String mRejectButton;
    @Json(name = "revokeCancelButton")
    public String mRevokeCancelButton;
    @Json(name = "revokeConsentButton")
    public String mRevokeConsentButton;
    @Json(name = "revokeCopyBlocks")
    public List<ConsentCopyBlock> mRevokeContentBlocks;
    @Json(name = "revokeHeadline")
    public String mRevokeHeader;
    @Json(name = "revokeLinks")
    public List<ConsentLink> mRevokeLinks;
    @Json(name = "version")
    public String mVersion;

    /**
     * Reads in the same sequence writeToParcel writes, with the revoke blocks placed between the
     * revoke-consent button and the revoke headline, so any change to the order must be made in
     * both places. A list written as null comes back as null from createTypedArrayList.
     */
    public ConsentContent(Parcel in) {
        mConsentContentBlocks = in.createTypedArrayList(ConsentCopyBlock.CREATOR);
        mConsentLinks = in.createTypedArrayList(ConsentLink.CREATOR);
        mTypeId = in.readString();
        mDescription = in.readString();
        mGrantButton = in.readString();
        mHeader = in.readString();
        mLocale = in.readString();
        mRejectButton = in.readString();
        mRevokeCancelButton = in.readString();
        mRevokeConsentButton = in.readString();
        mRevokeContentBlocks = in.createTypedArrayList(ConsentCopyBlock.CREATOR);
        mRevokeHeader = in.readString();
        mRevokeLinks = in.createTypedArrayList(ConsentLink.CREATOR);
        mVersion = in.readString();
    }

    public List<ConsentCopyBlock> getConsentContentBlocks() {
        // When the field is null, a fresh empty list is returned on each call, so items added to
        // it are not kept on this object. A non-null field is returned itself, so changes made to
        // it are kept.
        return mConsentContentBlocks != null ? mConsentContentBlocks : new ArrayList<>();
    }

    public List<ConsentLink> getConsentLinks() {
        return mConsentLinks != null ? mConsentLinks : new ArrayList<>();
    }

    public String getDescription() {
        return mDescription;
    }

    public String getGrantButton() {
        return mGrantButton;
    }

    public String getHeader() {
        return mHeader;
    }

    public String getLocale() {
        return mLocale;
    }

    public String getRejectButton() {
        return mRejectButton;
    }

    public String getRevokeCancelButton() {
        return mRevokeCancelButton;
    }

    public String getRevokeConsentButton() {
        return mRevokeConsentButton;
    }

    public List<ConsentCopyBlock> getRevokeContentBlocks() {
        return mRevokeContentBlocks != null ? mRevokeContentBlocks : new ArrayList<>();
    }

    public String getRevokeHeader() {
        return mRevokeHeader;
    }

    public List<ConsentLink> getRevokeLinks() {
        return mRevokeLinks != null ? mRevokeLinks : new ArrayList<>();
    }

    public String getTypeId() {
        return mTypeId;
    }

    public String getVersion() {
        return mVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList calls writeToParcel on each element, so the element classes' own field
        // order becomes part of this parcel's layout.
        dest.writeTypedList(mConsentContentBlocks);
        dest.writeTypedList(mConsentLinks);
        dest.writeString(mTypeId);
        dest.writeString(mDescription);
        dest.writeString(mGrantButton);
        dest.writeString(mHeader);
        dest.writeString(mLocale);
        dest.writeString(mRejectButton);
        dest.writeString(mRevokeCancelButton);
        dest.writeString(mRevokeConsentButton);
        dest.writeTypedList(mRevokeContentBlocks);
        dest.writeString(mRevokeHeader);
        dest.writeTypedList(mRevokeLinks);
        dest.writeString(mVersion);
    }

    /**
     * Rebuilds an instance through the Parcel constructor; GetOptInStatusResponse also uses it to
     * rebuild its list of contents.
     */
    public static final Creator<ConsentContent> CREATOR
            = new Creator<ConsentContent>() {
        public ConsentContent createFromParcel(Parcel in) {
            return new ConsentContent(in);
        }

        public ConsentContent[] newArray(int size) {
            return new ConsentContent[size];
        }
    };
}
