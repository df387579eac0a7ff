/*
 * Opens a selectable list of the kids passed at construction, preselecting the activity's current
 * kidIndex. It starts the list for a result under the activity's kidRequestCode.
 */
package app.ui.more.settings.developer.handlers;

import android.content.Intent;
import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.settings.developer.DevMenuGameSettingsActivity;
import com.garmin.android.apps.vivokid.ui.util.SelectableListActivity;

import java.util.ArrayList;

public final class SelectKidClickListener implements View.OnClickListener {
    public SelectKidClickListener(DevMenuGameSettingsActivity activity, ArrayList kids) {
        this.activity = activity;
        // This list is stored once. Each click shows this list and does not read the activity's
        // kid list again.
        this.kids = kids;
    }

    public final void onClick(View view) {
        // kidIndex is read at click time, so the preselection follows the activity's latest value.
        int selectedIndex = this.activity.kidIndex;
        String description = "Select a kid to play as.";
        Intent intent = SelectableListActivity.Companion.createIntent(activity, kids, selectedIndex, description, "Kid", true);
        this.activity.startActivityForResult(intent, this.activity.kidRequestCode);
    }

    public final DevMenuGameSettingsActivity activity;
    public final ArrayList kids;
}
