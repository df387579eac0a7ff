package app.family.editors

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.ids.ViewIds
import app.util2.Family2 as Family
import app.util2.ViewUtils
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledEditText
import com.garmin.android.apps.vivokid.ui.more.family.FamilyManagementActivity

/**
 * Listener for ime_action when editing the family location
 */
class LocationEditorListener(private val activity: FamilyManagementActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view : TextView?, i : Int, keyEvent : KeyEvent?) : Boolean {
        // A null location counts as empty, so submitting an empty field for an unset location
        // sends no update.
        val currentFamilyLocation = Family.familyLocation ?: ""
        // The text is read from the input by id rather than from the nullable view parameter.
        val editedLocation = activity.findViewById<StyledEditText>(ViewIds.family_management_location_input).text.toString().trim()

        // An empty location is still sent when it differs from the current one, so the location
        // can be cleared.
        if (editedLocation != currentFamilyLocation) {
            activity.saveLocation(editedLocation)
        }

        // Make sure the location input is set to the original location or the pending location.
        activity.findViewById<StyledEditText>(ViewIds.family_management_location_input).setText(
            activity.updatedLocation ?: currentFamilyLocation
        )

        // Toggle the soft keyboard, then move the focus away from the input.
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(0, 0)
        ViewUtils.clearFocusCompat(
            activity.findViewById<StyledEditText>(ViewIds.family_management_location_input),
            activity.findViewById<View>(ViewIds.family_management_focus_dummy)
        )
        // Returning false leaves the action unconsumed, so the TextView's default handling still
        // runs.
        return false
    }
}
