package app.family.editors;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledEditText;
import com.garmin.android.apps.vivokid.ui.more.family.FamilyManagementActivity;

import app.ids.ViewIds;

public final class LocationFocusListener implements View.OnFocusChangeListener {
    public final FamilyManagementActivity activity;

    public LocationFocusListener(final FamilyManagementActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the focus state of a view has changed.
     * @param v        The view whose state has changed.
     * @param hasFocus The new focus state of v.
     */
    @Override
    public final void onFocusChange(View v, final boolean hasFocus) {

        // Looked up on each change instead of using v, so the color always goes to the location
        // input, whatever view carries this listener.
        final StyledEditText editor =
                (StyledEditText) activity.findViewById(ViewIds.family_management_location_input);

        // Gray while focused, blue otherwise.
        final int colorId = hasFocus ? R.color.gray_text_color : R.color.blue_text_color;

        editor.setTextColor(ContextCompat.getColor(activity, colorId));
    }
}
