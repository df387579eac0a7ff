/*
 * Builds the notification for a kid's reward request from a push payload. The kid and reward ids
 * come from the map and the kid from KidCache, while the reward from RewardsDao supplies only its
 * name for the message and is not stored. Tapping opens the kid's rewards list above the kid hub.
 * The action intent broadcasts this parceled object to NotificationActionService's receiver under
 * REWARD_REQUESTED_NOTIFICATION_EXTRA_KEY. Both PendingIntents are keyed by mNotificationID.
 */
package com.garmin.android.apps.vivokid.models.notifications;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.services.notifications.NotificationActionService;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.rewards.KidRewardsActivity;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;

import app.cache.db.KidCache;
import app.cache.db.RewardsDao;

import core.kid.KidProfile2;

import java.util.Map;

public class RewardRequestedNotification extends VivokidNotification {
    public static String KEY_REWARD_REQUEST = "REWARD_REQUEST";
    public static final String REWARD_REQUESTED_NOTIFICATION_EXTRA_KEY = "REWARD_REQUESTED_NOTIFICATION_EXTRA_KEY";
    public KidProfile2 mKid;
    public String mRewardID;
    public String mMessage;
    public UnsignedInteger mKidID;
    public int mNotificationID;

    public RewardRequestedNotification(Map<String, String> bundle, Context ctx, int notificationID) {
        // Throws if kid-id is missing, is not numeric, or falls outside the unsigned 32-bit range.
        this.mKidID = UnsignedInteger.valueOf(bundle.get("kid-id"));
        this.mRewardID = bundle.get("family-reward-id");
        this.mNotificationID = notificationID;
        // Only the reward's name is used, and the object is dropped once the constructor ends, so
        // it is not part of the Parcel.
        FamilyChores.FamilyReward reward = (FamilyChores.FamilyReward) RewardsDao.getInstance().getFamilyRewardsByUuid().get(mRewardID);
        mKid = KidCache.getInstance().getKid(mKidID);
        // The message stays null if either the kid or the reward is not cached.
        if (mKid != null && reward != null) {
            mMessage = ctx.getString(R.string.kid_requested_reward, mKid.getName(), reward.getName());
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

    public int getNotificationID() {
        return mNotificationID;
    }

    @Override
    public PendingIntent getPendingIntent(Context ctx) {
        Intent rewardsIntent = KidRewardsActivity
                .createIntent(ctx, this.mKid, true);
        Intent kidHubIntent = KidHubActivity.createIntent(ctx);
        TaskStackBuilder stack = TaskStackBuilder.create(ctx);
        // The kid hub comes first, so Back from the rewards list returns to it.
        stack
                .addNextIntent(kidHubIntent)
                .addNextIntent(rewardsIntent);
        // The request code mNotificationID keeps the intents of different notifications apart;
        // with FLAG_UPDATE_CURRENT, a repeated id reuses the existing intent and refreshes its
        // extras.
        return stack.getPendingIntent(mNotificationID, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public PendingIntent getActionPendingIntent(Context ctx) {
        Intent broadcastIntent = new Intent(ctx, NotificationActionService.Receiver.class);
        broadcastIntent.setAction(NotificationActionService.Companion.getRewardRequestedAction());
        // The receiver gets the values written by writeToParcel, including the cached kid, rather
        // than looking them up again.
        broadcastIntent.putExtra(REWARD_REQUESTED_NOTIFICATION_EXTRA_KEY, this);
        return PendingIntent.getBroadcast(ctx, mNotificationID, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the Parcel constructor; mKidID and mKid are written with
        // Java serialization.
        dest.writeString(this.mMessage);
        dest.writeSerializable(this.mKidID);
        dest.writeString(this.mRewardID);
        dest.writeSerializable(this.mKid);
        dest.writeInt(this.mNotificationID);
    }

    public RewardRequestedNotification(Parcel in) {
        this.mMessage = in.readString();
        this.mKidID = (UnsignedInteger) in.readSerializable();
        this.mRewardID = in.readString();
        this.mKid = (KidProfile2) in.readSerializable();
        this.mNotificationID = in.readInt();
    }

    public static final Parcelable.Creator<RewardRequestedNotification> CREATOR = new Parcelable.Creator<RewardRequestedNotification>() {
        @Override
        public RewardRequestedNotification createFromParcel(Parcel source) {
            return new RewardRequestedNotification(source);
        }

        @Override
        public RewardRequestedNotification[] newArray(int size) {
            return new RewardRequestedNotification[size];
        }
    };
}
