/*
 * On any broadcast it receives, records in the default shared preferences that boot completed and
 * at what time, then opens BootStartupActivity.
 */
package com.garmin.android.apps.vivokid.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garmin.android.apps.vivokid.ui.notifications.BootStartupActivity;

public class BootStartupReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Intent bootStartIntent = new Intent(context, BootStartupActivity.class);
        // NEW_TASK is required to start an activity from a receiver's non-activity context; the
        // other flags keep it out of history, recents and transitions.
        bootStartIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // save that it was booted
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously, so both values are stored before the activity starts.
        prefs.edit()
            .putBoolean("BOOT_COMPLETE", true)
            .putLong("BOOT_COMPLETE_TIME", System.currentTimeMillis())
            .commit();

        context.startActivity(bootStartIntent);
    }

}
