/*
 * Opens the advanced developer settings screen for the kid now selected on the game settings
 * screen. The kid is read from the activity's kid list at kidIndex when the click happens.
 */
package app.ui.more.settings.developer.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.settings.developer.DevMenuAdvancedSettingsActivity;
import com.garmin.android.apps.vivokid.ui.more.settings.developer.DevMenuGameSettingsActivity;

import core.kid.KidProfile2;

public final class OpenAdvancedSettingsClickListener implements View.OnClickListener {
    public OpenAdvancedSettingsClickListener(DevMenuGameSettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // kidIndex has to be a valid position in getKids(); get throws for any index outside the
        // list.
        this.activity.startActivity(DevMenuAdvancedSettingsActivity.Companion.createIntent(this.activity,
                (KidProfile2)this.activity.getKids().get(this.activity.kidIndex)));
    }

    public final DevMenuGameSettingsActivity activity;
}
