/*
 * Handles keyboard actions on the moves field in the same way as the minutes field. On Done it
 * hides the soft keyboard and clears focus onto the activity's dummy view, which lets a focus
 * listener such as MovesFocusChangeListener bring back the unfocused color. Any other action
 * returns false.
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

public final class MovesEditorActionListener implements TextView.OnEditorActionListener {
    public MovesEditorActionListener(DevMenuGameSettingsActivity activity) {
        this.activity = activity;
    }

    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only IME_ACTION_DONE is consumed. Every other action id leaves handled false, so the
        // system's default handling runs.
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.Companion.hideKeyboard((StyledEditText)this.activity.findViewById(ViewIds.num_moves_entered));
            StyledEditText movesField = (StyledEditText)this.activity.findViewById(ViewIds.num_moves_entered);
            // The field is looked up again and null-checked, so a missing view throws here rather
            // than inside clearFocusCompat.
            Intrinsics.checkNotNullExpressionValue(movesField, "num_moves_entered");
            ViewUtils.Companion.clearFocusCompat(movesField, this.activity.findViewById(ViewIds.dummyView));
            handled = true;
        }

        return handled;
    }

    public final DevMenuGameSettingsActivity activity;
}
