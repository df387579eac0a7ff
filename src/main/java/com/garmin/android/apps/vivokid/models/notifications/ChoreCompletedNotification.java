/*
 * Turns a chore-completion push payload into a notification. The constructor reads the kid id,
 * chore id and day from the map, looks up the kid and the chore in the local caches, and builds
 * the display text. getPendingIntent opens the chores screen over the kid hub, and
 * getActionPendingIntent sends the whole object, parceled, to NotificationActionService's
 * receiver. Both PendingIntents use mNotificationID as the request code, so each notification id
 * gets its own intent, while a repeated id updates the extras of the earlier one.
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
import com.garmin.android.apps.vivokid.ui.dashboard.chores.ChoresActivity;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;

import app.cache.db.ChoreStore;
import app.cache.db.KidCache;
import app.util.CommonUtils;

import core.kid.KidProfile2;

import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class ChoreCompletedNotification extends VivokidNotification {
    public static final String KEY_CHORE_COMPLETION = "CHORE_COMPLETION";
    public static final String CHORE_COMPLETED_NOTIFICATION_EXTRA_KEY = "CHORE_COMPLETED_NOTIFICATION_EXTRA_KEY";
    public KidProfile2 mKid;
    public String mFamilyChoreID;
    public String mMessage;
    public UnsignedInteger mKidID;
    public DateTime mDay;
    public int mNotificationID;

    public ChoreCompletedNotification(Map<String, String> bundle, Context ctx, int notificationID) {
        this.mNotificationID = notificationID;
        // UnsignedInteger.valueOf throws if kid-id is missing, is not a base-10 number, or exceeds
        // the unsigned 32-bit range, so the payload must carry a valid value.
        mKidID = UnsignedInteger.valueOf(bundle.get("kid-id"));
        mFamilyChoreID = bundle.get("family-chore-id");
        // The date string is parsed with the yyyy-MM-dd pattern in the device's default time zone.
        mDay = CommonUtils.parseDateTime(bundle.get("chore-date"), "yyyy-MM-dd", DateTimeZone.getDefault());
        mKid = KidCache.getInstance().getKid(mKidID);
        FamilyChores.FamilyChore chore = (FamilyChores.FamilyChore) ChoreStore.getInstance().getAllFamilyChores().get(mFamilyChoreID);
        // If either cache lookup misses, mMessage stays null and getMessage returns null.
        if (mKid != null && chore != null) {
            mMessage = ctx.getString(R.string.marked_chore_as_complete, mKid.getName(), chore.getName());
        }
    }

    @Override
    public PendingIntent getPendingIntent(Context ctx) {
        Intent choresIntent = ChoresActivity.createIntent(ctx, mKid, true);
        Intent kidHubIntent = KidHubActivity.createIntent(ctx);
        // This creates a stack in the task, child has parent as back.
        TaskStackBuilder stack = TaskStackBuilder.create(ctx);
        // The kid hub is added first so that Back from the chores screen lands on it.
        stack.addNextIntent(kidHubIntent).addNextIntent(choresIntent);
        // FLAG_UPDATE_CURRENT keeps an existing PendingIntent for this request code and replaces
        // its extras with these.
        return stack.getPendingIntent(mNotificationID, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public DateTime getDay() {
        return mDay;
    }

    public String getFamilyChoreID() {
        return mFamilyChoreID;
    }

    @Override
    public String getItemId() {
        return mFamilyChoreID;
    }

    public UnsignedInteger getKidID() {
        return mKidID;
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
    public PendingIntent getActionPendingIntent(Context ctx) {
        // The extra holds this object, so the receiver gets the fields written by writeToParcel
        // rather than doing a fresh cache lookup.
        Intent broadcastIntent = new Intent(ctx, NotificationActionService.Receiver.class);
        broadcastIntent.setAction(NotificationActionService.Companion.getChoreCompletedAction());
        broadcastIntent.putExtra(CHORE_COMPLETED_NOTIFICATION_EXTRA_KEY, this);
        return PendingIntent.getBroadcast(ctx, mNotificationID, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order differs from the field declaration order and must match the Parcel
        // constructor; mKidID, mDay and mKid go through Java serialization.
        dest.writeString(this.mMessage);
        dest.writeSerializable(this.mKidID);
        dest.writeString(this.mFamilyChoreID);
        dest.writeSerializable(this.mDay);
        dest.writeSerializable(this.mKid);
        dest.writeInt(this.mNotificationID);
    }

    public ChoreCompletedNotification(Parcel in) {
        this.mMessage = in.readString();
        this.mKidID = (UnsignedInteger) in.readSerializable();
        this.mFamilyChoreID = in.readString();
        this.mDay = (DateTime) in.readSerializable();
        this.mKid = (KidProfile2) in.readSerializable();
        this.mNotificationID = in.readInt();
    }

    public static final Parcelable.Creator<ChoreCompletedNotification> CREATOR = new Parcelable.Creator<ChoreCompletedNotification>() {
        @Override
        public ChoreCompletedNotification createFromParcel(Parcel source) {
            return new ChoreCompletedNotification(source);
        }

        @Override
        public ChoreCompletedNotification[] newArray(int size) {
            return new ChoreCompletedNotification[size];
        }
    };
}
