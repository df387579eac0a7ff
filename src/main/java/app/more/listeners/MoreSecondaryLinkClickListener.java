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

        // secondaryLinkUrl is read on each click, so the latest value on the activity is opened.
        CommonUtils.openUrl(activity, activity.secondaryLinkUrl, null);
    }
}
