/*
 * Opens the band icon picker from the alarm editor and expects the picker's answer back under
 * iconRequestCode.
 */
package app.melmerel.alarms;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.melmerel.alarms.AlarmBandIconActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.alarms.AlarmEditActivity;
import com.garmin.android.apps.vivokid.util.enums.AlarmIconType;

public final class AlarmBandIconClickListener implements View.OnClickListener {
    public final AlarmEditActivity activity;

    public AlarmBandIconClickListener(AlarmEditActivity alarmEditActivity) {
        this.activity = alarmEditActivity;
    }

    @Override
    public final void onClick(View view) {
        // The picker is seeded with the current icon, looked up from the alarm's image id, along
        // with the alarm message, the formatted alarm time and the device type.
        this.activity.startActivityForResult(AlarmBandIconActivity.Companion.createIntent(this.activity, AlarmIconType.Companion.fromId(this.activity.getAlarm().getAlarmImageId()), this.activity.getAlarm().getAlarmMessage(), this.activity.getAlarmTimeText(), this.activity.getDeviceType()), this.activity.iconRequestCode);
    }
}
