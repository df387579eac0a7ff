/*
 * Colors the moves field by focus: gray text while it is focused and blue after focus leaves. Both
 * branches look up num_moves_entered on the activity rather than using the view passed in. Colors
 * are resolved through ContextCompat with the activity as the context.
 */
package app.ui.more.settings.developer.handlers;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledEditText;
import com.garmin.android.apps.vivokid.ui.more.settings.developer.DevMenuGameSettingsActivity;

import app.ids.ViewIds;

public final class MovesFocusChangeListener implements View.OnFocusChangeListener {
    public MovesFocusChangeListener(DevMenuGameSettingsActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            StyledEditText movesField = (StyledEditText)this.activity.findViewById(ViewIds.num_moves_entered);
            int colorId = R.color.gray_text_color;
            // ContextCompat.getColor picks the right platform call for the running API level and
            // resolves against the activity's theme where the platform supports it.
            int color = ContextCompat.getColor(this.activity, colorId);
            movesField.setTextColor(color);
        } else {
            StyledEditText movesField = (StyledEditText)this.activity.findViewById(ViewIds.num_moves_entered);
            int colorId = R.color.blue_text_color;
            int color = ContextCompat.getColor(this.activity, colorId);
            movesField.setTextColor(color);
        }

    }

    public final DevMenuGameSettingsActivity activity;
}
