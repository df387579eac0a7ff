/*
 * Ends the alarm editor with a success result on click. setResult comes before finish because the
 * result is handed to the caller when the activity finishes.
 */
package app.melmerel.alarms;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garmin.android.apps.vivokid.ui.melmerel.alarms.AlarmEditActivity;

public final class AlarmSaveClickListener implements View.OnClickListener {
    public final AlarmEditActivity activity;

    public AlarmSaveClickListener(AlarmEditActivity alarmEditActivity) {
        this.activity = alarmEditActivity;
    }

    @Override
    public final void onClick(View view) {
        // Returns RESULT_OK with the original alarm under ORIGINAL_ALARM_EXTRA_KEY, then closes
        // the editor.
        Intent intent = new Intent();
        intent.putExtra("ORIGINAL_ALARM_EXTRA_KEY", this.activity.getOriginalAlarm());
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
