/*
 * Bundles a family ID with three lists (chores awaiting completion, requested rewards and approved
 * rewards) into one JSON body that Moshi writes field by field.
 */
package com.garmin.android.apps.vivokid.network.request.notifications;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;
import com.google.common.primitives.UnsignedInteger;

import com.squareup.moshi.Json;

import java.util.List;

@Keep
public class ChoreRewardApprovals {

    @Primitive
    @Json (name = "familyId")
    public int mFamilyId;

    @Json (name = "choresPendingComplete")
    public List<PendingCompleteChore> mChoresPendingComplete;

    @Json (name = "rewardsRequested")
    public List<RequestedReward> mRewardsRequested;

    @Json (name = "rewardsApproved")
    public List<ApprovedReward> mRewardsApproved;

    public ChoreRewardApprovals (UnsignedInteger familyId, List<PendingCompleteChore> choresPendingComplete,
                                 List<RequestedReward> rewardsRequested, List<ApprovedReward> rewardsApproved) {
        // intValue keeps the unsigned bits, so a family ID above Integer.MAX_VALUE is written as a
        // negative int.
        mFamilyId = familyId.intValue();
        // The lists are stored as passed, not copied, so later changes by the caller show up in
        // the body.
        mChoresPendingComplete = choresPendingComplete;
        mRewardsRequested = rewardsRequested;
        mRewardsApproved = rewardsApproved;
    }
}
