/*
 * Builds a notification about a family reward for a kid from a push payload. The constructor reads
 * the kid and reward ids, keeps the family reward from RewardsDao and the kid from KidCache, and
 * forms the message. Tapping it opens a three-screen back stack that ends on the coins transfer
 * screen, and there is no action intent. The family reward travels in the Parcel, while the kid's
 * reward request is fetched again from RewardsDao each time getPendingIntent runs.
 */
package com.garmin.android.apps.vivokid.models.notifications;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.models.reward.Reward;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.coins.CoinsTransferActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.rewards.KidRewardsActivity;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;

import app.cache.db.KidCache;
import app.cache.db.RewardsDao;

import core.kid.KidProfile2;
import family.model.RewardRequest;

import java.util.Map;

public class RewardGrantedNotification extends VivokidNotification {

    public KidProfile2 mKid;
    public String mRewardID;
    public String mMessage;
    public UnsignedInteger mKidID;
    public FamilyChores.FamilyReward mFamilyReward;
    public int mNotificationID;
    public static String KEY_REWARD_GRANTED = "REWARD_GRANTED";

    public RewardGrantedNotification(Map<String, String> bundle, Context ctx, int notificationID) {
        // Throws if kid-id is absent or is not a valid unsigned 32-bit decimal.
        this.mKidID = UnsignedInteger.valueOf(bundle.get("kid-id"));
        this.mRewardID = bundle.get("family-reward-id");
        this.mNotificationID = notificationID;
        // The reward is kept in a field because getPendingIntent needs it to build the Reward; a
        // reward uuid that is not in the map leaves it null.
        this.mFamilyReward = (FamilyChores.FamilyReward) RewardsDao.getInstance().getFamilyRewardsByUuid().get(mRewardID);
        mKid = KidCache.getInstance().getKid(mKidID);
        // Unless both the kid and the reward are found, mMessage stays null.
        if (mKid != null && mFamilyReward != null) {
            mMessage = ctx.getString(R.string.reward_approved_for_kid, mKid.getName(), mFamilyReward.getName());
        }
    }

    public UnsignedInteger getKidID() {
        return mKidID;
    }

    public String getRewardID() {
        return mRewardID;
    }

    @Override
    public String getItemId() {
        return mRewardID;
    }

    @Override
    public String getKidId() {
        return mKidID.toString();
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    @Override
    public PendingIntent getPendingIntent(Context ctx) {
        Intent rewardsIntent = KidRewardsActivity
                .createIntent(ctx, this.mKid, true);
        // The request is looked up by kid id and reward uuid when the intent is built, so it
        // reflects RewardsDao's contents at tap time, not at construction.
        RewardRequest kidReward = (RewardRequest) RewardsDao.getInstance().getKidRewards(mKidID).get(mRewardID);
        Intent coinsIntent = CoinsTransferActivity.createIntent(ctx, new Reward(mFamilyReward, kidReward));
        Intent kidHubIntent = KidHubActivity.createIntent(ctx);
        TaskStackBuilder stack = TaskStackBuilder.create(ctx);
        // This order sets the back stack: Back from the coins transfer screen goes to the rewards
        // list, then to the kid hub.
        stack
                .addNextIntent(kidHubIntent)
                .addNextIntent(rewardsIntent)
                .addNextIntent(coinsIntent);
        return stack.getPendingIntent(mNotificationID, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public PendingIntent getActionPendingIntent(Context ctx) {
        // Returns null, whereas the chore and reward-request notifications return a broadcast
        // intent here.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mFamilyReward is written last and read last; keep this order in step with the Parcel
        // constructor.
        dest.writeString(this.mMessage);
        dest.writeSerializable(this.mKidID);
        dest.writeString(this.mRewardID);
        dest.writeSerializable(this.mKid);
        dest.writeInt(this.mNotificationID);
        dest.writeSerializable(this.mFamilyReward);
    }

    public RewardGrantedNotification(Parcel in) {
        this.mMessage = in.readString();
        this.mKidID = (UnsignedInteger) in.readSerializable();
        this.mRewardID = in.readString();
        this.mKid = (KidProfile2) in.readSerializable();
        this.mNotificationID = in.readInt();
        this.mFamilyReward = (FamilyChores.FamilyReward) in.readSerializable();
    }

    public static final Parcelable.Creator<RewardGrantedNotification> CREATOR = new Parcelable.Creator<RewardGrantedNotification>() {
        @Override
        public RewardGrantedNotification createFromParcel(Parcel source) {
            return new RewardGrantedNotification(source);
        }

        @Override
        public RewardGrantedNotification[] newArray(int size) {
            return new RewardGrantedNotification[size];
        }
    };
}
