/*
 * Opens the sleep history tab picker, built on HistoricalTabPickerActivity. createIntent builds
 * its launch intent through the base buildIntent, and setSelectedTab supplies a SleepTabFragment
 * for each tab. The add menu item first shows a passcode or fingerprint dialog. That dialog
 * answers through onResult with addRequestCode, which opens EditSleepActivity. The view model's
 * saving state drives the loading indicator and is hooked up again on every resume.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import core.kid.KidProfile2 as CymeVio
import app.ui.dialog.DialogValueListener
import app.util.CommonUtils

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity.Tab

import org.joda.time.LocalDate

class SleepHistoricalTabPickerActivity : HistoricalTabPickerActivity(),
        DailySleepFragment.SleepDetailsParent, DialogValueListener {

    /**
     * Tells onResult which callback belongs to the add flow.
     */
    private val addRequestCode = nextId()

    /**
     * Lazy, so the provider is first reached in onResume, once the activity is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(SleepTabViewModel::class.java)
    }

    /**
     * These two ids are what getNotesRequestCode and getEditRequestCode return to the base class.
     */
    private val tabContainerId = nextId()
    private val fragmentContainerId = nextId()

    companion object {
        fun createIntent(context: Context, kid: CymeVio, date: LocalDate, tabs: ArrayList<Tab>, title: String): Intent {
            return HistoricalTabPickerActivity.buildIntent(Intent(context, SleepHistoricalTabPickerActivity::class.java), kid, date, tabs, title)
        }
    }

    override fun setSelectedTab(tab: Tab): HistoricalTabFragment {
        return SleepTabFragment.newInstance(tab, date, kid)
    }

    override fun getNotesRequestCode() : Int
    {
        return tabContainerId
    }

    override fun getEditRequestCode() : Int
    {
        return fragmentContainerId
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Tabs that are all monthly keep the base menu; any other tab adds the add action.
        return if (tabs.all { it == Tab.Month }) {
            super.onCreateOptionsMenu(menu)
        }
        else {
            // Some tab is not a month tab, so offer the add action
            menuInflater.inflate(R.menu.menu_add, menu)
            true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item_add) {
            // This activity is passed as the result listener, so the dialog's outcome arrives in
            // onResult tagged with addRequestCode.
            CommonUtils.showPasscodeOrFingerprintDialog(this, supportFragmentManager, this, addRequestCode, null)
            true
        }
        else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, linking saving to setLoading.
        CommonUtils.reObserve(viewModel.saving, this, Observer { setLoading(it) })
    }

    override fun onResult(requestCode: Int, data: Bundle?) {
        // Other request codes are ignored here.
        if (requestCode == addRequestCode) {
            startActivity(EditSleepActivity.createIntent(this, kid))
        }
    }
}
