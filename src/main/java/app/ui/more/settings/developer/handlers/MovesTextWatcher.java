/*
 * Keeps the activity's defaultMoves in step with the moves field on every text change. A parsed
 * number is clamped to 1 through 175, and other text resets the value. The stored value is then
 * written back to the field.
 */
package app.ui.more.settings.developer.handlers;

import com.garmin.android.apps.vivokid.ui.controls.styled.StyledEditText;
import com.garmin.android.apps.vivokid.ui.more.settings.developer.DevMenuGameSettingsActivity;

import app.ids.ViewIds;
import app.ui.widgets.SimpleTextWatcher;

import kotlin.text.StringsKt;
import kotlin.ranges.RangesKt;

public final class MovesTextWatcher extends SimpleTextWatcher {
    public MovesTextWatcher(DevMenuGameSettingsActivity activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        Integer moves;

        if(text != null) {
            String value = text.toString();
            moves = StringsKt.toIntOrNull(value);
        } else {
            moves = null;
        }

        if(moves != null) {
            int currentMoves = activity.defaultMoves;
            // This compares unboxed values, and the early return is what stops the setText below
            // from re-entering without end. Example: typing 200 stores 175 and writes "175", and
            // the next call finds 175 equal and returns.
            boolean unchanged = moves == currentMoves;
            if(unchanged) {
                return;
            }

            int minMoves = 1;
            int maxMoves = 175;
            // Example: "0" becomes 1.
            activity.defaultMoves = RangesKt.coerceIn(moves.intValue(), minMoves, maxMoves);
        }else{
            // Null, from null text or from StringsKt.toIntOrNull, resets to 7.
            activity.defaultMoves = 7;
        }


        // Example: a lone "-" parses to null, so the field is rewritten as "7" rather than left
        // partly typed.
        StyledEditText movesField = (StyledEditText)this.activity.findViewById(ViewIds.num_moves_entered);
        String movesText = String.valueOf(this.activity.defaultMoves);
        movesField.setText(movesText);
    }

    public final DevMenuGameSettingsActivity activity;
}
