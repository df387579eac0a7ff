/*
 * Opens the due-time screen with the current due time, which may be null, and whether an alarm is
 * set. The result comes back under timeRequestCode.
 */
package app.chores.adapter;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.dashboard.chores.ChoreDueTimeActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.EditChoreActivity;

public final class ChoreDueTimeClickListener implements View.OnClickListener {
   public final EditChoreActivity activity;

   public ChoreDueTimeClickListener(EditChoreActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      activity.startActivityForResult(ChoreDueTimeActivity.Companion.createIntent(activity, activity.dueTime, activity.alarmDto != null), this.activity.timeRequestCode);
   }
}
