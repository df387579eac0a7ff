/*
 * Opens the adventure picker for the selected kid. It builds the selectable adventure list, finds
 * the kid's current world among the AdventureType values to preselect it, and starts the picker
 * for a result under the activity's adventureRequestCode.
 */
package app.ui.more.settings.developer.handlers;

import android.content.Intent;
import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.settings.developer.AdventureSelectionDevMenuActivity;
import com.garmin.android.apps.vivokid.ui.more.settings.developer.DevMenuGameSettingsActivity;
import com.garmin.android.apps.vivokid.ui.util.SelectableListAdapter;
import com.garmin.android.apps.vivokid.util.enums.AdventureType;

import core.kid.KidProfile2;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;

public final class SelectAdventureClickListener implements View.OnClickListener {
    public SelectAdventureClickListener(DevMenuGameSettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        ArrayList<SelectableListAdapter.SelectableListItem> selectableList = AdventureType.Companion.getSelectableItems();
        KidProfile2 profile = (KidProfile2)activity.getKids().get(this.activity.kidIndex);
        // The kid's current world is mapped to an AdventureType by its part number.
        AdventureType adventure = AdventureType.Companion.findByPartNumber(profile.getCurrentWorld());
        // This is the position in AdventureType.values(), or -1 when the match is not among those
        // values, for example null. It lines up with selectableList only while getSelectableItems
        // lists adventures in values() order.
        int index = ArraysKt.indexOf(AdventureType.values(), adventure);
        // The last two strings are the picker's description and title.
        Intent intent = AdventureSelectionDevMenuActivity.Companion.newIntent(this.activity, selectableList, index, profile, "Select the adventure map to explore.", "Adventure");
        // The picker's result comes back to the activity tagged with adventureRequestCode.
        this.activity.startActivityForResult(intent, this.activity.adventureRequestCode);
    }

    public final DevMenuGameSettingsActivity activity;
}
