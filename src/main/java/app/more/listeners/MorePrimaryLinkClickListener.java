package app.more.listeners;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.MoreActivity;

import app.util.CommonUtils;

public final class MorePrimaryLinkClickListener implements View.OnClickListener {
    public final MoreActivity activity;

    public MorePrimaryLinkClickListener(final MoreActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public final void onClick(View it) {

        // Asks for the passcode (kid mode) under familyRequestCode; the result opens family management.
        CommonUtils.showPasscodeOrFingerprint(activity, activity.getFamilyRequestCode(), null);
    }
}
