package app.sleep.history.adapter

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import app.util.reObserve
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.SleepTabFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.SleepTabViewModel
import com.garmin.android.apps.vivokid.util.MonthRange

/**
 * Loads sleep data for the fragment's selected month range into its adapter.
 */
class MonthlySleepFetcher(private val sleepfragment: SleepTabFragment,
                          private val refresh: Boolean) {

    suspend fun fetch() {
        val viewModel = sleepfragment.viewModel
        val monthRange: MonthRange = sleepfragment.monthRange
        val devId = sleepfragment.getKid().kidId.toLong()

        val monthlySleepLiveData:LiveData<SleepTabViewModel.MonthlySleepResults> =
            viewModel.getMonthlySleepData(monthRange, devId, refresh)
        monthlySleepLiveData.reObserve(sleepfragment, Observer {
            // Results for a month range that is no longer selected are ignored
            if (it != null && it.months == sleepfragment.monthRange) {
                // Marking the error handled before showing it means a later delivery of these same
                // results does not show the error again.
                if (it.summary.error != null && !it.summary.hasDisplayedError) {
                    it.summary.hasDisplayedError = true
                    sleepfragment.showError()
                }

                // The listener hears only about complete results, while the adapter below also
                // receives partial ones.
                if (it.summary.isComplete) sleepfragment.listener?.onDateSelected()
                sleepfragment.recyclerAdapter.submitMonthlyData(it)
            }
        })
    }
}
