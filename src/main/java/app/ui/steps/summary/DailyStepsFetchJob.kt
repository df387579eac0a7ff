/*
 * Loads daily steps for the fragment's selected date and kid, then observes the result with the
 * fragment as owner through CommonUtils.reObserve. Each matching emission may mark all three parts
 * stale, notifies the listener only when steps, goal and chart are all loaded, and always rebinds
 * the adapter.
 */
package app.ui.steps.summary

import androidx.lifecycle.Observer
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps.StepsTabFragment

suspend fun fetchDailyStepsData(fragment: StepsTabFragment, forceRefresh: Boolean) {
    val viewModel = fragment.viewModel
    val date = fragment.selectedDate
    val result = viewModel.loadDailySteps(date, fragment.kid.id, forceRefresh)
    CommonUtils.reObserve(result, fragment, Observer { data ->
        if (data == null || data.date != fragment.selectedDate) {
            return@Observer
        }
        // Any part that ended without loading marks all three stale and shows the error snackbar.
        if (!data.steps.isLoading() && !data.steps.isLoaded() || !data.goal.isLoading() && !data.goal.isLoaded()
                || !data.chart.isLoading() && !data.chart.isLoaded()) {
            data.steps.setStale(true)
            data.goal.setStale(true)
            data.chart.setStale(true)
            fragment.showErrorSnackbar()
        }
        if (data.steps.isLoaded() && data.goal.isLoaded() && data.chart.isLoaded()) {
            fragment.listener?.onDateSelected()
        }
        fragment.adapter.bind(data)
    })

}
