/*
 * Loads sleep results for the fragment's selected kid and date range and feeds each matching
 * emission to the fragment's list. The fragment supplies the view model, range and kid id, and the
 * view model's LiveData is observed with the fragment as lifecycle owner.
 */
package app.sleep.history.adapter

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import app.util.reObserve
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.SleepTabFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.SleepTabViewModel
import com.garmin.android.apps.vivokid.util.DateRange

class SleepDataFetcher(private val sleepfragment: SleepTabFragment,
                       private val refresh: Boolean) {

    suspend fun fetch() {
        val viewModel = sleepfragment.viewModel
        val dateRange: DateRange = sleepfragment.dateRange
        val devId = sleepfragment.getKid().kidId.toLong()

        val sleepLiveData:LiveData<SleepTabViewModel.SleepResults> =
            viewModel.getSleepData(dateRange, devId, refresh)
        sleepLiveData.reObserve(sleepfragment, Observer {
            // Results for a date range that is no longer selected are ignored
            if (it != null && it.dates == sleepfragment.dateRange) {
                // The flag lives on the summaries object, so a later emission carrying the same
                // summaries will not show the error a second time.
                if (it.summaries.error != null && !it.summaries.hasDisplayedError) {
                    it.summaries.hasDisplayedError = true
                    sleepfragment.showError()
                }

                if (it.summaries.isComplete) sleepfragment.listener?.onDateSelected()
                // Data is submitted even when the summaries are not yet complete, so partial
                // results reach the adapter as well.
                sleepfragment.recyclerAdapter.submitRangeData(it)
            }
        })
    }
}
