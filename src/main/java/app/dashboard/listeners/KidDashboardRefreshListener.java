/*
 * Forwards a swipe-to-refresh gesture on the kid dashboard to the dashboard's view model.
 */
package app.dashboard.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.KidDashboardActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.KidDashboardViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class KidDashboardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final KidDashboardActivity activity;

    public KidDashboardRefreshListener(KidDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        KidDashboardViewModel kidDashboardViewModel = activity.viewModel;

        // If the view model has not been assigned yet, the refresh fails with Kotlin's
        // uninitialized-property exception naming mViewModel, which is what reading the unset
        // Kotlin property would raise, rather than a NullPointerException.
        if (kidDashboardViewModel != null) {
            kidDashboardViewModel.refresh();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");

        }
    }
}
