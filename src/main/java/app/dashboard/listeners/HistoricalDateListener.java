/*
 * When the date bar moves to a new date, stores it as the historical tab fragment's end date and
 * then tells the fragment that its range changed.
 */
package app.dashboard.listeners;

import com.garmin.android.apps.vivokid.ui.controls.DateBar;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabFragment;

import org.jetbrains.annotations.NotNull;
import org.joda.time.LocalDate;

public final class HistoricalDateListener implements DateBar.OnDateChangeListener {
    public final HistoricalTabFragment fragment;
    public HistoricalDateListener(HistoricalTabFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onDateChanged(@NotNull LocalDate newDate) {
        // Set first so that onRangeChanged works from the new end date.
        fragment.setMEndDate(newDate);
        this.fragment.onRangeChanged(false);
    }
}
