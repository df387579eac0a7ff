/*
 * On click, asks for a passcode or fingerprint through CommonUtils. The request is tagged with the
 * activity's backgroundServicesItemId, and null is passed as the last argument.
 */
package app.ui.more.settings.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.settings.SettingsActivity;

import app.util.CommonUtils;

public final class BackgroundServicesClickListener implements View.OnClickListener {
    public BackgroundServicesClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * This listener starts the check only; it does not change the background services setting
     * itself.
     */
    public final void onClick(View view) {
        CommonUtils.showPasscodeOrFingerprint(activity, activity.backgroundServicesItemId, null);
    }

    public final SettingsActivity activity;
}
