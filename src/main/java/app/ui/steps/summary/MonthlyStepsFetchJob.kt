/*
 * Follows the daily fetch flow for the fragment's date range and monthly steps, except that only
 * the steps part decides staleness and the listener call.
 */
package app.ui.steps.summary

import androidx.lifecycle.Observer
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps.StepsTabFragment

suspend fun fetchMonthlyStepsData(fragment: StepsTabFragment, forceRefresh: Boolean) {
    val viewModel = fragment.viewModel
    val range = fragment.dateRange
    val result = viewModel.loadMonthlySteps(range, fragment.kid.id, forceRefresh)
    CommonUtils.reObserve(result, fragment, Observer { data ->
        if (data == null || data.date != fragment.dateRange) {
            return@Observer
        }
        // Steps that ended without loading are marked stale and show the error snackbar; the
        // adapter binds either way.
        if (!data.steps.isLoading() && !data.steps.isLoaded()) {
            data.steps.setStale(true)
            fragment.showErrorSnackbar()
        }
        if (data.steps.isLoaded()) {
            fragment.listener?.onDateSelected()
        }
        fragment.adapter.bind(data)
    })

}
