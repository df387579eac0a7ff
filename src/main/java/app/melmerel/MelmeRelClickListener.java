/*
 * Runs the same confirmation step for MelmeRelActivity: a click asks for a passcode or fingerprint
 * under its requestAuthorization code, with no extra data.
 */
package app.melmerel;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.melmerel.MelmeRelActivity;

import app.util.CommonUtils;

public final class MelmeRelClickListener implements View.OnClickListener {
    public final MelmeRelActivity activity;

    public MelmeRelClickListener(MelmeRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CommonUtils.showPasscodeOrFingerprint(this.activity, this.activity.requestAuthorization, null);
    }
}
