/*
 * Describes a reward a kid asked for, as one element of the approvals body. Equality and hashing
 * depend only on reward ID and kid ID, so the completion flag is ignored when entries are compared
 * or stored in hashed collections.
 */
package com.garmin.android.apps.vivokid.network.request.notifications;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;
import com.google.common.primitives.UnsignedInteger;

import com.google.common.base.Objects;
import com.squareup.moshi.Json;

import java.util.Arrays;

@Keep
public class RequestedReward {

    @Json (name = "familyRewardId")
    public String mFamilyRewardId;

    @Primitive
    @Json (name = "kidId")
    public int mKidId;

    @Primitive
    @Json (name = "isKidComplete")
    public boolean mIsKidComplete;

    public RequestedReward (String familyRewardId, UnsignedInteger kidId, boolean isKidComplete) {
        mFamilyRewardId = familyRewardId;
        // intValue keeps the unsigned bits, so a kid ID above Integer.MAX_VALUE becomes a negative
        // int.
        mKidId = kidId.intValue();
        mIsKidComplete = isKidComplete;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || !(object instanceof RequestedReward)) {
            return false;
        }

        RequestedReward requestedReward = (RequestedReward) object;
        return mKidId == requestedReward.mKidId && Objects.equal(mFamilyRewardId, requestedReward.mFamilyRewardId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {mFamilyRewardId, mKidId});
    }
}
