/*
 * Opens the developer menu from the More screen on each click, without waiting for a result.
 */
package app.more.listeners;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.MoreActivity;
import com.garmin.android.apps.vivokid.ui.more.settings.developer.DeveloperMenuActivity;

public final class DeveloperMenuClickListener implements View.OnClickListener {

    public final MoreActivity activity;

    public DeveloperMenuClickListener(final MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.startActivity(DeveloperMenuActivity.Companion.createIntent(activity));
    }
}
