/*
 * Maps the alarm switch in the chore editor onto the editor's current alarm, setting its mode to
 * ON when checked and OFF when unchecked.
 */
package app.chores.adapter;

import android.widget.CompoundButton;

import com.garmin.android.apps.vivokid.network.response.AlarmDto;
import com.garmin.android.apps.vivokid.network.response.AlarmMode;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.EditChoreActivity;

public final class AlarmEnabledChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final EditChoreActivity activity;

   public AlarmEnabledChangeListener(EditChoreActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      AlarmDto alarm = this.activity.alarmDto;
      // With no alarm attached the toggle changes nothing; otherwise the shared alarm object is
      // changed in place and no view update is triggered here.
      if (alarm != null) {
         AlarmMode mode;
         if (isChecked) {
            mode = AlarmMode.ON;
         } else {
            mode = AlarmMode.OFF;
         }

         alarm.setAlarmMode(mode);
      }

   }
}
