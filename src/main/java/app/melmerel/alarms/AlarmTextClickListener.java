/*
 * Opens the alarm text editor and expects the edited text back under reminderRequestCode. It
 * passes the current message, the icon type looked up from the alarm's image id, the formatted
 * time and the device type.
 */
package app.melmerel.alarms;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.melmerel.alarms.AlarmEditActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.alarms.AlarmTextActivity;
import com.garmin.android.apps.vivokid.util.enums.AlarmIconType;

public final class AlarmTextClickListener implements View.OnClickListener {
    public final AlarmEditActivity activity;

    public AlarmTextClickListener(AlarmEditActivity alarmEditActivity) {
        this.activity = alarmEditActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivityForResult(AlarmTextActivity.Companion.createIntent(this.activity, this.activity.getAlarm().getAlarmMessage(), AlarmIconType.Companion.fromId(this.activity.getAlarm().getAlarmImageId()), this.activity.getAlarmTimeText(), this.activity.getDeviceType()), this.activity.reminderRequestCode);
    }
}
