/*
 * Labels each tab that TabLayoutMediator creates. It looks up the tab at the same position in the
 * picker activity's tab list and sets its label as the text, passing the activity in to resolve
 * it.
 */
package app.dashboard.listeners;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.jetbrains.annotations.NotNull;

public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {

    public final HistoricalTabPickerActivity activity;

    public TabConfigStrategy(HistoricalTabPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(@NotNull TabLayout.Tab tab, int position) {
        tab.setText(activity.getTabs().get(position).getLabel(activity));
    }
}
