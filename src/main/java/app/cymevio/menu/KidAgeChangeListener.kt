/*
 * Copies the age picker's value into the profile age text view of the edit-details activity, then
 * asks the activity to recolour that text.
 */
package app.cymevio.menu

import android.widget.NumberPicker
import app.ids.ViewIds
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.melmerel.cymevio.KidEditDetailsActivity

/**
 * listener for age change
 */
class KidAgeChangeListener(
        private val activity: KidEditDetailsActivity
) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // Index 0 shows the optional label; any other index selects the matching entry of the
        // activity's age list, trimmed.
        val age = if(newVal == 0) {
            activity.getString(R.string.optional)
        } else {
            activity.ageItems[newVal].trim()
        }
        activity.findViewById<StyledTextView>(ViewIds.kid_settings_profile_age).text = age
        // The displayed text is passed on, so the optional label and a real age can be coloured
        // differently.
        activity.updateAgeTextColor(age)
    }
}
