/*
 * Adds an alarm to the chore being edited, after checking that the chore can carry one.
 * Every-other-week chores and chores without a due time get an explanatory dialog instead. In all
 * other cases the editor's alarm is replaced and its views are redrawn.
 */
package app.chores.adapter;

import android.view.View;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.response.AlarmDays;
import com.garmin.android.apps.vivokid.network.response.AlarmDto;
import com.garmin.android.apps.vivokid.network.response.AlarmMode;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.EditChoreActivity;
import com.garmin.android.apps.vivokid.util.enums.AlarmIconType;
import com.garmin.proto.generated.FamilyChores;

import java.util.ArrayList;

import org.joda.time.LocalTime;

public final class ChoreAlarmClickListener implements View.OnClickListener {
   public final EditChoreActivity activity;

   public ChoreAlarmClickListener(EditChoreActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      FamilyChores.ChoreFrequency frequency = activity.frequency;

      // These checks run in order, so an every-other-week chore with no due time gets the
      // not-supported message.
      if (frequency == FamilyChores.ChoreFrequency.EVERY_OTHER_WEEK) {
         ConfirmationDialogFragment.showMessageWithPositive(activity.getSupportFragmentManager(), this.activity.getString(R.string.not_supported), this.activity.getString(R.string.every_other_week_no_reminder), this.activity.getString(R.string.lbl_ok));
      } else if (activity.dueTime == null) {
         ConfirmationDialogFragment.showMessageWithPositive(activity.getSupportFragmentManager(), this.activity.getString(R.string.time_is_required), this.activity.getString(R.string.to_add_alarm_chore), this.activity.getString(R.string.lbl_ok));
      } else {
         AlarmDto originalAlarm = activity.getOriginalAlarm();
         AlarmDto alarm;
         // Reusing a saved alarm copies it through the AlarmDto constructor, so changes made in
         // the editor do not touch the original object.
         if (originalAlarm != null) {
            alarm = new AlarmDto(originalAlarm);
         } else {
            LocalTime dueTime = activity.dueTime;
            if (dueTime == null) {
               dueTime = new LocalTime();
            }

            // A new alarm starts ON at the due time, with the chore's selected days and the
            // reminder icon. For example, 07:30 gives getMillisOfDay 27,000,000, and dividing by
            // 60000 gives 450.
            alarm = new AlarmDto();
            alarm.setAlarmMode(AlarmMode.ON);
            // Alarm time is stored as minutes of the day
            alarm.setAlarmTime(dueTime.getMillisOfDay() / 60000);
            ArrayList<Integer> selectedDays = activity.selectedDays;
            alarm.setAlarmDays(AlarmDays.fromCalendarDays(selectedDays));
            alarm.setAlarmImageId(AlarmIconType.REMINDER_ALARM.getId());
         }

         activity.alarmDto = alarm;
         activity.updateAlarmViews(activity.alarmDto);
      }
   }
}
