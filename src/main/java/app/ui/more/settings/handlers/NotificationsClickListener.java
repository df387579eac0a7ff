/*
 * Starts a passcode or fingerprint check through CommonUtils, tagged with the activity's
 * notificationsItemId, with null as the last argument. The constructor argument is the settings
 * activity.
 */
package app.ui.more.settings.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.settings.SettingsActivity;

import app.util.CommonUtils;

public final class NotificationsClickListener implements View.OnClickListener {
    public NotificationsClickListener(SettingsActivity switchButtonid) {
        this.activity = switchButtonid;
    }

    public final void onClick(View view) {
        CommonUtils.showPasscodeOrFingerprint(activity, activity.notificationsItemId, null);
    }

    public final SettingsActivity activity;
}
