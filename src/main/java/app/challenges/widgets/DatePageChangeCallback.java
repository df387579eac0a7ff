/*
 * Mirrors pager selection onto the date bar. It takes the page's distance from the adapter's
 * default position, in days, and adds it to the adapter's default date.
 */
package app.challenges.widgets;

import androidx.viewpager2.widget.ViewPager2;

import com.garmin.android.apps.vivokid.ui.controls.DateBar;

import org.joda.time.LocalDate;

public final class DatePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final DateBarPagerController navigator;

    public DatePageChangeCallback(final DateBarPagerController mNavigator) {
        super();
        this.navigator = mNavigator;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        DateBar dateBar = this.navigator.dateBar;
        DateAdapter adapter = this.navigator.adapter;
        // For example, default position 10 and selected page 7 give an offset of -3, which is
        // three days before the default date.
        int offset = position - adapter.getDefaultPosition();
        LocalDate date = adapter.getDefaultDate().plusDays(offset);
        dateBar.setSelectedDate(date);
    }
}
