/*
 * Handles the buttons of a sleep note dialog. Any button marks the resource's error as displayed
 * and clears the fragment's dialog reference. The positive button saves the note. Any other button
 * drops the pending note for the observer's date and restores the stored note.
 */
package app.sleep.history.adapter

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.util2.Resource
import kotlinx.coroutines.launch

class SleepDialogClickListener(private val owner : SleepDataObserver<*>,
                               private val viewModelHolder: Resource<*>)
    : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            viewModelHolder.hasDisplayedError = true
            val fragment = owner.fragment
            fragment.dialog = null
            if (which == DialogInterface.BUTTON_POSITIVE) {
                fragment.saveNote()
            } else {
                fragment.lifecycleScope.launch {
                    fragment.getViewModel().clearPendingNoteForDate(owner.date)
                    // Runs inside the fragment's lifecycle scope, after clearPendingNoteForDate
                    // returns, so the field shows the note as it stands after clearing.
                    fragment.getNotesEditText().setText(fragment.getSleepViewModel().noteForDate(owner.date))
                }
            }
        }

}
