/*
 * Copies the gender picker's value into the profile gender text view of the edit-details activity,
 * then asks the activity to recolour that text.
 */
package app.cymevio.menu

import android.widget.NumberPicker
import app.ids.ViewIds
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.melmerel.cymevio.KidEditDetailsActivity

/**
 * listener for gender change
 */
class KidGenderChangeListener(
        private val activity: KidEditDetailsActivity
) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // Index 0 shows the optional label; any other index selects the matching entry of the
        // activity's gender list, trimmed.
        val gender = if(newVal == 0) {
            activity.getString(R.string.optional)
        } else {
            activity.genderItems[newVal].trim()
        }
        activity.findViewById<StyledTextView>(ViewIds.kid_settings_profile_gender).text = gender
        // The displayed text is passed on, so the optional label and a real gender can be coloured
        // differently.
        activity.updateGenderTextColor(gender)
    }
}
