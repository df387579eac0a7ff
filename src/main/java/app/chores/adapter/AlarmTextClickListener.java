/*
 * Opens the alarm message editor from the chore editor, with the same inputs as the icon picker.
 * The result comes back under reminderRequestCode rather than iconRequestCode.
 */
package app.chores.adapter;

import android.view.View;

import com.garmin.android.apps.vivokid.network.response.AlarmDto;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.EditChoreActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.alarms.AlarmTextActivity;
import com.garmin.android.apps.vivokid.util.enums.AlarmIconType;
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType;

import app.util2.DeviceUtil;

import org.joda.time.LocalTime;

public final class AlarmTextClickListener implements View.OnClickListener {
   public final EditChoreActivity activity;

   public AlarmTextClickListener(EditChoreActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      GarminDeviceType deviceType = DeviceUtil.getDeviceTypeOrDefault(EditChoreActivity.getKidFromActivity(this.activity).getKidId());
      AlarmDto alarm = this.activity.alarmDto;
      // The icon id and message come from the editor's alarm and are both null when no alarm is
      // set.
      AlarmIconType iconType = AlarmIconType.Companion.fromId(alarm != null ? alarm.getAlarmImageId() : null);
      AlarmDto currentAlarm = activity.alarmDto;
      String message;
      if (currentAlarm != null) {
         message = currentAlarm.getAlarmMessage();
      } else {
         message = null;
      }

      LocalTime dueTime = activity.dueTime;
      if (dueTime == null) {
         dueTime = new LocalTime();
      }

      // createIntent here takes the message before the icon type, the reverse of the icon picker's
      // order, so keep the arguments in this order.
      activity.startActivityForResult(AlarmTextActivity.Companion.createIntent(activity, message, iconType, activity.formatTime(dueTime), deviceType), this.activity.reminderRequestCode);
   }
}
