/*
 * Opens the steps version of the historical tab picker. createIntent fills defaults and hands the
 * intent to the shared builder, and setSelectedTab answers each tab choice with a StepsTabFragment
 * built from the inherited date and kid.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps

import android.content.Context
import android.content.Intent
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity
import core.kid.KidProfile2
import org.joda.time.LocalDate

class StepsHistoricalTabPickerActivity : HistoricalTabPickerActivity() {

    override fun setSelectedTab(tab: Tab): HistoricalTabFragment {
        return StepsTabFragment.newInstance(tab, date, kid)
    }

    companion object {
        /**
         * This generates Java overloads for the trailing defaults. The date defaults to today,
         * evaluated on each call.
         */
        @JvmOverloads
        fun createIntent(context: Context, kid: KidProfile2, date: LocalDate = LocalDate.now(),
                         tabs: ArrayList<Tab> = HistoricalTabPickerActivity.defaultTabs,
                         title: String = context.getString(R.string.steps)): Intent {
            return HistoricalTabPickerActivity.buildIntent(Intent(context, StepsHistoricalTabPickerActivity::class.java), kid, date,
                    tabs, title)
        }
    }

}
