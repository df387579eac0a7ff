/*
 * Shows a selectable list of missions for one kid and, on Done, asks SelectMissionViewModel to
 * assign the chosen mission. The kid arrives as a Serializable extra set by createIntent, while
 * the base SelectableListActivity fills the list from the same intent. Progress comes back through
 * the view model's missionResult LiveData: a null value shows loading, an error shows a failure
 * dialog, and a result marks kids as updated and finishes with the selection.
 */
package com.garmin.android.apps.vivokid.ui.more.settings.developer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.util.CommonUtils
import app.util2.ProfileImages
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.util.SelectableListActivity
import com.garmin.android.apps.vivokid.ui.util.SelectableListAdapter
import core.kid.KidProfile2 as ExtendedKid

class MissionSelectionDevMenuActivity : SelectableListActivity() {

    lateinit var mViewModel: SelectMissionViewModel
    lateinit var mKid: ExtendedKid

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProviders.of(this).get(SelectMissionViewModel::class.java)
        // Needs the extra that createIntent puts in; if the activity is started any other way,
        // this cast throws.
        mKid = intent.getSerializableExtra(CURRENT_KID_KEY) as ExtendedKid

        val listHeader = findViewById<StyledTextView>(R.id.selectable_list_header_text)
        listHeader.gravity = Gravity.CENTER
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item_done) {
            // An unchanged selection just leaves the screen without calling the view model.
            if (hasSelectionChanged) {
                // The selected item's id is sent as the mission id, in string form.
                mViewModel.selectMission(mKid, selectedItem.id.toString())
            } else {
                onBackPressed()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer is attached again on each resume. clearResult drops the error from the
        // stored value, so a value seen again after resuming does not reopen the dialog.
        CommonUtils.reObserve(mViewModel.missionResult, this, Observer { result ->
            showLoading(result == null)
            if (result?.error != null) {
                mViewModel.clearResult()
                ConfirmationDialogFragment.showSomethingWentWrong(
                    supportFragmentManager,
                    this,
                    "Failed to set mission")
            } else if (result?.result != null) {
                ProfileImages.setKidsWereUpdated(true)

                finishWithResult()
            }
        })
    }

    companion object {
        private const val CURRENT_KID_KEY = "currentKidKey"

        fun createIntent(
            context: Context,
            listData: ArrayList<SelectableListAdapter.SelectableListItem>,
            currentSelection: Int,
            kid: ExtendedKid,
            headerTitle: String,
            toolBarTitle: String
        ): Intent {
            val intent = SelectableListActivity.fillIntent(
                Intent(context, MissionSelectionDevMenuActivity::class.java),
                listData,
                currentSelection,
                headerTitle,
                toolBarTitle,
                true
            )
            // Added after fillIntent so the kid travels with the list data; onCreate reads it back
            // under the same key.
            intent.putExtra(CURRENT_KID_KEY, kid)
            return intent
        }
    }
}
