/*
 * Feeds a ViewPager2 the historical tab fragments that the picker activity has already built, one
 * page per entry in its tab list. A page's position indexes the tab list, and that tab is the key
 * into the activity's fragments map; the adapter never creates fragments itself.
 */
package app.dashboard.listeners;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabFragment;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity;

public final class HistoricalTabPagerAdapter extends FragmentStateAdapter {

    public final HistoricalTabPickerActivity activity;

    public HistoricalTabPagerAdapter(HistoricalTabPickerActivity activity,
                                     FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Every tab needs an entry in the fragments map before the pager asks for pages; a missing
        // one throws IllegalStateException instead of showing an empty page.
        HistoricalTabFragment frag = this.activity.fragments.get(
                this.activity.getTabs().get(position));
        // Fragments MUST be set up already
        if (frag != null) {
            return frag;
        }
        throw new IllegalStateException("Fragments must be setup before view pager");
    }

    @Override
    public int getItemCount() {
        // The page count follows the tab list, so the tab list and the fragments map must stay in
        // step.
        return this.activity.getTabs().size();
    }
}
