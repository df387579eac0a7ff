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
 * Listener for ime_action when editing the family name
 */
class FamilyNameEditorListener(private val activity: FamilyManagementActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view : TextView, i : Int, keyEvent : KeyEvent?) : Boolean {
        // This is read before any update so the reset below can fall back to the name as it was
        // before this edit.
        val currentFamilyName = Family.familyName
        val editedName = view.text.toString().trim()

        // Input is trimmed. An unchanged name or a blank name sends no update.
        if (currentFamilyName != editedName && editedName.isNotEmpty()) {
            activity.saveFamilyName(editedName)
        }

        // Make sure the family name input is set to the original family name or the pending name.
        activity.findViewById<StyledEditText>(ViewIds.family_management_family_name_input).setText(
            activity.updatedFamilyName ?: currentFamilyName
        )

        // Toggle the soft keyboard, then move the focus away from the input.
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(0, 0)
        ViewUtils.clearFocusCompat(
            activity.findViewById<StyledEditText>(ViewIds.family_management_family_name_input),
            activity.findViewById<View>(ViewIds.family_management_focus_dummy)
        )
        // Returning false leaves the action unconsumed, so the TextView's default handling for it
        // still runs.
        return false
    }
}
