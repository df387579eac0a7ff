/*
 * Common base for the app's notification models: each provides an item id, a message, a tap intent
 * and an action intent, and is Parcelable so it can be passed in intents.
 */
package com.garmin.android.apps.vivokid.models.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Parcelable;

public abstract class VivokidNotification implements Parcelable {
    public abstract String getItemId();
    /**
     * Returns null by default; the subclasses shown override it to return their kid id as a
     * string.
     */
    public String getKidId(){
        return null;
    }
    public abstract String getMessage();
    public abstract PendingIntent getPendingIntent(Context ctx);
    public abstract PendingIntent getActionPendingIntent(Context ctx);
}
