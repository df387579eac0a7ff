/*
 * Opens chore selection from the alarm editor, passing the alarm being edited, the kid and the
 * editor's alarm list, and expects the choice back under choreRequestCode.
 */
package app.melmerel.alarms;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.melmerel.alarms.AlarmChoreSelectionActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.alarms.AlarmEditActivity;

import core.kid.KidProfile2;

import java.util.ArrayList;

public final class AlarmChoreClickListener implements View.OnClickListener {
    public final AlarmEditActivity activity;

    public AlarmChoreClickListener(AlarmEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivityForResult(AlarmChoreSelectionActivity.Companion.createIntent(this.activity, this.activity.getAlarm(), this.activity.getKid(), this.activity.getAlarms()), this.activity.choreRequestCode);
    }
}
