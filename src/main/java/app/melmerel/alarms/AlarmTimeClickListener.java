/*
 * Shows a time picker seeded with the alarm's current time and tagged with AlarmEditActivity.TAG;
 * the choice returns to the alarm editor under timeRequestCode.
 */
package app.melmerel.alarms;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.controls.dialog.TimeSelectDialogFragment;
import com.garmin.android.apps.vivokid.ui.melmerel.alarms.AlarmEditActivity;

public final class AlarmTimeClickListener implements View.OnClickListener {
    public final AlarmEditActivity activity;

    public AlarmTimeClickListener(AlarmEditActivity alarmEditActivity) {
        this.activity = alarmEditActivity;
    }

    @Override
    public final void onClick(View view) {
        TimeSelectDialogFragment.showTimePicker(this.activity.getSupportFragmentManager(), AlarmEditActivity.TAG, this.activity.timeRequestCode, this.activity.getAlarmTime());
    }
}
