/*
 * Keeps the activity's defaultMinutes in step with the minutes field on every text change. A
 * parsed number is clamped to 1 through 180, and empty or non-numeric text stores 1. The field is
 * then rewritten with the stored value.
 */
package app.ui.more.settings.developer.handlers;

import com.garmin.android.apps.vivokid.ui.controls.styled.StyledEditText;
import com.garmin.android.apps.vivokid.ui.more.settings.developer.DevMenuGameSettingsActivity;

import app.ids.ViewIds;
import app.ui.widgets.SimpleTextWatcher;

import kotlin.text.StringsKt;
import kotlin.ranges.RangesKt;

public final class MinutesTextWatcher extends SimpleTextWatcher {
    public MinutesTextWatcher(DevMenuGameSettingsActivity activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        Integer minutes;

        String value;
        if(text != null) {
            value = text.toString();
            // toIntOrNull gives null for "", "-" or any text that is not a whole decimal int, and
            // all of these take the reset branch below.
            minutes = StringsKt.toIntOrNull(value);
        } else {
            minutes = null;
        }

        if(minutes != null) {
            int currentMinutes = activity.defaultMinutes;
            // The Integer is unboxed against an int, so this compares values. The early return is
            // what ends the loop that setText starts: the rewrite fires this watcher again with
            // text equal to defaultMinutes, and it returns here. Example: typing 250 stores 180
            // and writes "180", the next call parses 180, and it stops.
            boolean unchanged = minutes == currentMinutes;
            if(unchanged) {
                return;
            }

            int minMinutes = 1;
            int maxMinutes = 180;
            // The result of RangesKt.coerceIn with bounds 1 and 180 is stored, not the raw entry.
            activity.defaultMinutes = RangesKt.coerceIn(minutes.intValue(), minMinutes, maxMinutes);
        }else{
            // Example: clearing the field gives null, stores 1 and writes "1" back, so the field
            // is never left empty. "0" takes the branch above and is raised to 1.
            activity.defaultMinutes = 1;
        }

        StyledEditText minutesField = (StyledEditText)this.activity.findViewById(ViewIds.num_minutes_entered);
        value = String.valueOf(this.activity.defaultMinutes);
        minutesField.setText(value);
    }

    public final DevMenuGameSettingsActivity activity;
}
