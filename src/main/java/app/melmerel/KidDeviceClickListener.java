/*
 * Asks the user to confirm with a passcode or fingerprint on each click, tagging the request with
 * the kid device activity's confirmRequestCode and passing no extra data.
 */
package app.melmerel;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.melmerel.KidDeviceActivity;

import app.util.CommonUtils;

public final class KidDeviceClickListener implements View.OnClickListener {
    public final KidDeviceActivity activity;

    public KidDeviceClickListener(KidDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CommonUtils.showPasscodeOrFingerprint(this.activity, this.activity.confirmRequestCode, null);
    }
}
