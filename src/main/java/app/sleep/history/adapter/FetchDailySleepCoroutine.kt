/*
 * Loads sleep data for the fragment's selected date and kid, then observes it with the fragment as
 * owner. Results for a date the user has already left are ignored. An error is shown at most once
 * per summary. The listener is told when a summary is complete, and the list then receives the
 * data.
 */
package app.sleep.history.adapter

import androidx.lifecycle.Observer
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.SleepTabFragment

class FetchDailySleepCoroutine(private val fragment : SleepTabFragment,
                               private val forceRefresh: Boolean) {

    suspend fun fetchDailySleepData() {
        val model = fragment.viewModel
        val date = fragment.selectedDate
        val kid = fragment.getKid().kidId.toLong()
        val data = model.getDailySleepData(date, kid, forceRefresh)

        CommonUtils.reObserve(data, fragment,
                Observer { results ->
            // only results for the date selected when they arrive are shown
            if (results != null && results.date == fragment.selectedDate) {
                if (results.summary.error != null && !results.summary.hasDisplayedError) {
                    // Setting the flag before showing the error stops later emissions of the same
                    // summary from showing it again.
                    results.summary.hasDisplayedError = true
                    fragment.showError()
                }

                if (results.summary.isComplete) {
                    fragment.listener?.onDateSelected()
                }

                fragment.recyclerAdapter.submitDailyData(results)
            }
        })
    }
}
