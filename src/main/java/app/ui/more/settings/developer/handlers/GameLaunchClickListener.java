/*
 * Adds moves to the selected kid through the game-settings screen's view model. It sends the
 * activity's current default minutes and moves as strings.
 */
package app.ui.more.settings.developer.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.settings.developer.DevMenuGameSettingsActivity;

import core.kid.KidProfile2;

public final class GameLaunchClickListener implements View.OnClickListener {
    public GameLaunchClickListener(DevMenuGameSettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The kid and both counts are read when the button is tapped. Values that the text
        // watchers stored a moment earlier are the ones sent.
        activity.getViewModel().addMoves((KidProfile2)this.activity.getKids().get(this.activity.kidIndex),
                String.valueOf(this.activity.defaultMinutes),
                String.valueOf(this.activity.defaultMoves));
    }

    public final DevMenuGameSettingsActivity activity;
}
