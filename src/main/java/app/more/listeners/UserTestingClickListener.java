/*
 * Opens the user-testing screen from the More activity on each click, without waiting for a
 * result.
 */
package app.more.listeners;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.MoreActivity;
import com.garmin.android.apps.vivokid.ui.more.UserTestingActivity;

public final class UserTestingClickListener implements View.OnClickListener {

    public final MoreActivity activity;

    public UserTestingClickListener(final MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.startActivity(UserTestingActivity.Companion.createIntent(activity));
    }
}
