/*
 * Moves the controller's pager to the page that the adapter maps a newly selected date-bar date
 * to, scrolling smoothly.
 */
package app.challenges.widgets;

import androidx.annotation.NonNull;

import com.garmin.android.apps.vivokid.ui.controls.DateBar;

import org.joda.time.LocalDate;

public final class DateBarListener implements DateBar.OnDateChangeListener {
    public final DateBarPagerController navigator;

    public DateBarListener(final DateBarPagerController mNavigator) {
        this.navigator = mNavigator;
    }

    @Override
    public void onDateChanged(@NonNull LocalDate newDate) {
        int newPosition = this.navigator.adapter.positionOf(newDate);
        // The pager is only told to move when the date maps to a page other than the one already
        // shown.
        if (newPosition != this.navigator.pager.getCurrentItem()) {
            this.navigator.pager.setCurrentItem(newPosition, true);
        }
    }
}
