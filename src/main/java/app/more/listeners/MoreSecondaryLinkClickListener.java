package app.more.listeners;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.MoreActivity;

import app.util.CommonUtils;

public final class MoreSecondaryLinkClickListener implements View.OnClickListener {
    public final MoreActivity activity;

    public MoreSecondaryLinkClickListener(final MoreActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public final void onClick(View it) {

        // Asks for the passcode (kid mode) under shopAccessoriesRequestCode; the result opens the store.
        CommonUtils.showPasscodeOrFingerprint(activity, activity.getShopAccessoriesRequestCode(), null);
    }
}
