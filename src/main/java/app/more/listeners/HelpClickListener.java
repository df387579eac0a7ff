/*
 * Starts the help screen from the More activity whenever the view is clicked.
 */
package app.more.listeners;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.MoreActivity;
import com.garmin.android.apps.vivokid.ui.more.help.HelpActivity;

public final class HelpClickListener implements View.OnClickListener {
    public final MoreActivity activity;

    public HelpClickListener(final MoreActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public final void onClick(View it) {
        HelpActivity.startHelp(activity);
    }
}
