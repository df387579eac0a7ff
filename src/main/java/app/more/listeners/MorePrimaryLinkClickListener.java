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

        // familyRequestCode is read at click time, so a value set after construction is used.
        CommonUtils.openUrl(activity, activity.familyRequestCode, null);
    }
}
