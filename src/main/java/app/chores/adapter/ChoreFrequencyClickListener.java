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
      EditChoreActivity editActivity = this.activity;
      FamilyChores.ChoreFrequency frequency = editActivity.frequency;
      ArrayList<Integer> selectedDays = editActivity.selectedDays;

      // The last argument tells the frequency screen whether an alarm is currently set.
      editActivity.startActivityForResult(ChoreFrequencyActivity.createIntent(editActivity, frequency, selectedDays, editActivity.alarmDto != null), this.activity.daysRequestCode);
   }
}
