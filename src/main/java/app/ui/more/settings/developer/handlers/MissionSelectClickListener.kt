/*
 * Click handler that opens a mission picker from the advanced developer settings, passing along
 * the activity's mission list, current selection and kid, plus a warning that starting a new
 * mission discards current progress.
 */
package app.ui.more.settings.developer.handlers

import android.view.View
import com.garmin.android.apps.vivokid.ui.more.settings.developer.DevMenuAdvancedSettingsActivity
import com.garmin.android.apps.vivokid.ui.more.settings.developer.MissionSelectionDevMenuActivity
import com.garmin.android.apps.vivokid.ui.more.settings.developer.showErrorMessage
import com.garmin.android.apps.vivokid.ui.util.SelectableListAdapter

class MissionSelectClickListener(private val activity: DevMenuAdvancedSettingsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // An empty mission list is reported as a failed load instead of opening a picker with
        // nothing to choose.
        if (!activity.missionItems.isEmpty()) {
            // Inside run the activity is the receiver, so missionItems, selectedMissionIndex, kid,
            // adventureName and missionRequestId below are read from it.
            activity.run {
                // The chosen mission comes back in the activity's result under missionRequestId.
                startActivityForResult(
                    MissionSelectionDevMenuActivity.createIntent(
                        activity,
                        missionItems as ArrayList<SelectableListAdapter.SelectableListItem>,
                        selectedMissionIndex,
                        kid,
                        "$adventureName\nIf a new mission is started, all progess in the current mission will be lost.",
                        "Mission"
                    ), missionRequestId
                )
            }
        } else {
            activity.showErrorMessage("Mission list failed to load.")
        }
    }

}
