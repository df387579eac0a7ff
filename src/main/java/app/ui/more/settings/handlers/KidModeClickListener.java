/*
 * Starts a passcode or fingerprint check through CommonUtils for the kid mode item. The request is
 * tagged with the activity's kidModeItemId, and null is passed as the last argument.
 */
package app.ui.more.settings.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.settings.SettingsActivity;

import app.util.CommonUtils;

// Parent = SettingsActivity
public final class KidModeClickListener implements View.OnClickListener {
    public KidModeClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        CommonUtils
                .showPasscodeOrFingerprint(activity, activity.kidModeItemId, null);
    }

    public final SettingsActivity activity;
}
