/*
 * Shows one kid's activity history as tabs and adds an action for creating a new entry. Each
 * selected tab gets a fresh ActivityTabFragment built from the current date and kid. The add flow
 * first goes through the passcode or fingerprint dialog with addRequestCode. The dialog's onResult
 * then opens BrimeTixEditActivity for a result under editRequestCode, and onActivityResult
 * refreshes the view model for the saved summary's start date.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import app.ui.dialog.DialogValueListener
import core.kid.KidProfile2 as KidProfile
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummary
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.edit.BrimeTixEditActivity
import app.util.CommonUtils
import org.joda.time.LocalDate

class ActivityHistoricalTabPickerActivity : HistoricalTabPickerActivity(), DialogValueListener {

    companion object {
        @JvmOverloads
        fun createIntent(
            context: Context,
            kid: KidProfile,
            date: LocalDate = LocalDate.now(),
            tabs: ArrayList<HistoricalTabPickerActivity.Tab> = HistoricalTabPickerActivity.defaultTabs,
            title: String = context.getString(R.string.activity_title)
        ): Intent {
            // Unset arguments default to today, the default tab list and the activity title
            // string; buildIntent stores them on an intent aimed at this class.
            return HistoricalTabPickerActivity.buildIntent(
                Intent(context, ActivityHistoricalTabPickerActivity::class.java),
                kid, date, tabs, title
            )
        }
    }

    /**
     * The two codes keep the dialog callback for adding apart from the edit screen's returned
     * result.
     */
    private val editRequestCode: Int = nextId()
    private val addRequestCode: Int = nextId()
    /**
     * Lazy, so the kid is read on first use rather than while the activity is being constructed.
     */
    private val viewModel by lazy {
        val viewModelFactory = ActivityTabViewModel.KidViewModelFactory(kid.kid.id)
        ViewModelProvider(this, viewModelFactory).get(ActivityTabViewModel::class.java)
    }
    val detailsRequestCode = nextId()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == editRequestCode) {
            // This is null when there is no data, no summary, or the summary has no metrics or
            // start time; in any of those cases nothing is refreshed.
            val date = data?.getParcelableExtra<ActivitySummary?>("summaryResultKey")?.summaryMetrics?.startTime?.toLocalDate()
            if (resultCode == Activity.RESULT_OK && date != null) {
                // Only the day of the saved activity is reloaded, not the whole history.
                viewModel.refreshForDate(date)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // all() is true for an empty list, so with no tabs at all the add item is left out, just
        // as it is for month-only tabs.
        val onlyMonthTabs = tabs.all { it == HistoricalTabPickerActivity.Tab.Month }
        return if (onlyMonthTabs) {
            super.onCreateOptionsMenu(menu)
        } else {
            menuInflater.inflate(R.menu.menu_add, menu)
            true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_add -> {
                // This activity is passed as the listener, so the dialog's outcome comes back
                // through onResult under addRequestCode.
                CommonUtils.showPasscodeOrFingerprintDialog(this, supportFragmentManager, this, addRequestCode, null)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResult(requestCode: Int, bundle: Bundle?) {
        if (requestCode == addRequestCode) {
            // A null summary opens the edit screen in create mode for this kid.
            val intent = BrimeTixEditActivity.createIntent(this, null, kid.kid)
            startActivityForResult(intent, editRequestCode)
        }
    }

    /**
     * A new fragment is built on every tab selection, so tabs do not share fragment state.
     */
    override fun setSelectedTab(tab: HistoricalTabPickerActivity.Tab): HistoricalTabFragment = ActivityTabFragment.newInstance(tab, date, kid)
}
