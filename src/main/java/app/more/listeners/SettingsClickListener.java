/*
 * Starts the settings screen from the More activity whenever the view is clicked.
 */
package app.more.listeners;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.MoreActivity;
import com.garmin.android.apps.vivokid.ui.more.settings.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final MoreActivity activity;

    public SettingsClickListener(final MoreActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public final void onClick(View it) {
        SettingsActivity.Companion.start(activity);
    }
}
