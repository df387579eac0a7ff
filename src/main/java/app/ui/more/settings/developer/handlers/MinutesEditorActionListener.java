/*
 * Handles keyboard actions on the minutes field. On Done it hides the soft keyboard and moves
 * focus off the field, so a focus listener on the field, such as MinutesFocusChangeListener, sees
 * it lose focus. Any other action returns false and keeps the default behavior.
 */
package app.ui.more.settings.developer.handlers;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garmin.android.apps.vivokid.ui.controls.styled.StyledEditText;
import com.garmin.android.apps.vivokid.ui.more.settings.developer.DevMenuGameSettingsActivity;

import app.ids.ViewIds;
import app.util2.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MinutesEditorActionListener implements TextView.OnEditorActionListener {
    public MinutesEditorActionListener(DevMenuGameSettingsActivity activity) {
        this.activity = activity;
    }

    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled;
        // Only IME_ACTION_DONE is consumed. Other ids, such as IME_NULL from a hardware Enter,
        // fall through and return false.
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            // The keyboard is hidden before focus is cleared, so both steps act on the same
            // still-focused field.
            ViewUtils.Companion.hideKeyboard((StyledEditText)this.activity.findViewById(ViewIds.num_minutes_entered));
            StyledEditText minutesField = (StyledEditText)this.activity.findViewById(ViewIds.num_minutes_entered);
            // The second lookup is null-checked here; a missing view throws before
            // clearFocusCompat gets it along with the dummy view.
            Intrinsics.checkNotNullExpressionValue(minutesField, "num_minutes_entered");
            ViewUtils.Companion.clearFocusCompat(minutesField, this.activity.findViewById(ViewIds.dummyView));
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    public final DevMenuGameSettingsActivity activity;
}
