/*
 * Describes one approved reward for the body built by ChoreRewardApprovals, and stamps the
 * wall-clock time in milliseconds when the object is created.
 */
package com.garmin.android.apps.vivokid.network.request.notifications;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;
import com.google.common.primitives.UnsignedInteger;

import com.squareup.moshi.Json;

@Keep
public class ApprovedReward {

    @Json (name = "familyRewardId")
    public String mFamilyRewardId;

    @Primitive
    @Json (name = "kidId")
    public int mKidId;

    @Json (name = "uuid")
    public String mUUID;

    @Primitive
    @Json (name = "coinValue")
    public int mCoinValue;

    @Primitive
    @Json (name = "modifiedDate")
    public long mModifiedDate = System.currentTimeMillis();

    public ApprovedReward (String familyRewardId, UnsignedInteger kidId, String uuid, int coinValue) {
        mFamilyRewardId = familyRewardId;
        mKidId = kidId.intValue();
        mUUID = uuid;
        // The coin value is stored as zero or negative whatever sign the caller passes: 5 and -5
        // both become -5.
        mCoinValue = -Math.abs(coinValue);
    }
}
