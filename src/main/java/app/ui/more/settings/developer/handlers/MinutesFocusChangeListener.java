/*
 * Colors the minutes field by focus: gray text while it is focused and blue once it loses focus.
 * Each branch looks the field up by id on the activity and ignores the view passed in, so the
 * num_minutes_entered field is the one recolored in every case. Colors are resolved by resource id
 * through the activity's Resources.
 */
package app.ui.more.settings.developer.handlers;

import android.content.res.Resources;
import android.view.View;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledEditText;
import com.garmin.android.apps.vivokid.ui.more.settings.developer.DevMenuGameSettingsActivity;

import app.ids.ViewIds;

public final class MinutesFocusChangeListener implements View.OnFocusChangeListener {
    public MinutesFocusChangeListener(DevMenuGameSettingsActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        // The focus-gained branch. MinutesEditorActionListener clearing focus on Done leads into
        // the other branch, which restores the blue color.
        if(hasFocus) {
            StyledEditText minutesField = (StyledEditText)this.activity.findViewById(ViewIds.num_minutes_entered);
            Resources resources = this.activity.getResources();
            int colorId = R.color.gray_text_color;
            // The single-argument Resources.getColor resolves the color with no theme.
            // MovesFocusChangeListener gets its colors through ContextCompat instead.
            int color = resources.getColor(colorId);
            minutesField.setTextColor(color);
        } else {
            StyledEditText minutesField = (StyledEditText)this.activity.findViewById(ViewIds.num_minutes_entered);
            Resources resources = this.activity.getResources();
            int colorId = R.color.blue_text_color;
            int color = resources.getColor(colorId);
            minutesField.setTextColor(color);
        }

    }

    public final DevMenuGameSettingsActivity activity;
}
