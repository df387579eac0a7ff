/*
 * Opens the repeat-days editor seeded with the alarm's current days; the result comes back to the
 * alarm editor under daysRequestCode.
 */
package app.melmerel.alarms;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.melmerel.alarms.AlarmEditActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.alarms.AlarmRepeatActivity;

public final class AlarmRepeatClickListener implements View.OnClickListener {
    public final AlarmEditActivity activity;

    public AlarmRepeatClickListener(AlarmEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivityForResult(AlarmRepeatActivity.createIntent(this.activity, this.activity.getAlarm().getAlarmDays()), this.activity.daysRequestCode);
    }
}
