/*
 * Shows the matching page in the historical picker activity whenever the user selects a tab, by
 * passing the tab's position to showTab. Unselecting and reselecting do nothing, so tapping the
 * active tab again leaves the view as it is.
 */
package app.dashboard.listeners;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity;
import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final HistoricalTabPickerActivity activity;

    public TabSelectedListener(HistoricalTabPickerActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onTabSelected(@NotNull TabLayout.Tab tab) {
        activity.showTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(@NotNull TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(@NotNull TabLayout.Tab tab) {

    }
}
