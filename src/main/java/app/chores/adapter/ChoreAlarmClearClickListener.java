/*
 * Removes the chore's alarm in the editor and redraws the alarm views for the empty state.
 */
package app.chores.adapter;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.dashboard.chores.EditChoreActivity;

public final class ChoreAlarmClearClickListener implements View.OnClickListener {
   public final EditChoreActivity activity;

   public ChoreAlarmClearClickListener(EditChoreActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      activity.alarmDto = null;
      activity.updateAlarmViews(activity.alarmDto);
   }
}
