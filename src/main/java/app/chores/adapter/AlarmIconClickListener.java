/*
 * Opens the alarm icon picker from the chore editor. It fills the picker from the editor's current
 * state, and the picked icon comes back through onActivityResult under iconRequestCode. The inputs
 * are the kid's device type, the icon and message of any current alarm, and the due time as text.
 */
package app.chores.adapter;

import android.view.View;

import app.util2.DeviceUtil;

import com.garmin.android.apps.vivokid.network.response.AlarmDto;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.EditChoreActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.alarms.AlarmBandIconActivity;
import com.garmin.android.apps.vivokid.util.enums.AlarmIconType;
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType;

import org.joda.time.LocalTime;

public final class AlarmIconClickListener implements View.OnClickListener {
   public final EditChoreActivity activity;

   public AlarmIconClickListener(EditChoreActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      GarminDeviceType deviceType = DeviceUtil.getDeviceTypeOrDefault(EditChoreActivity.getKidFromActivity(this.activity).getKidId());
      AlarmDto alarm = activity.alarmDto;
      // Without an alarm the icon id passed to fromId is null, and so is the message below.
      AlarmIconType iconType = AlarmIconType.Companion.fromId(alarm != null ? alarm.getAlarmImageId() : null);
      AlarmDto currentAlarm = this.activity.alarmDto;
      String message = currentAlarm != null ? currentAlarm.getAlarmMessage() : null;
      LocalTime dueTime = activity.dueTime;
      // An unset due time falls back to the current local time, so the picker always gets a time
      // string.
      if (dueTime == null) {
         dueTime = new LocalTime();
      }

      activity.startActivityForResult(AlarmBandIconActivity.Companion.createIntent(activity, iconType, message, activity.formatTime(dueTime), deviceType), this.activity.iconRequestCode);
   }
}
