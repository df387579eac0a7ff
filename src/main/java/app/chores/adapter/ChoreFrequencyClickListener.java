/*
 * Opens the frequency screen with the editor's current frequency, its selected days and whether an
 * alarm is set. The chosen schedule comes back under daysRequestCode.
 */
package app.chores.adapter;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.dashboard.chores.ChoreFrequencyActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.EditChoreActivity;
import com.garmin.proto.generated.FamilyChores;

import java.util.ArrayList;

public final class ChoreFrequencyClickListener implements View.OnClickListener {
   public final EditChoreActivity activity;

   public ChoreFrequencyClickListener(EditChoreActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      FamilyChores.ChoreFrequency frequency = activity.frequency;
      ArrayList<Integer> selectedDays = activity.selectedDays;

      activity.startActivityForResult(ChoreFrequencyActivity.createIntent(activity, frequency, selectedDays, activity.alarmDto != null), this.activity.daysRequestCode);
   }
}
