/*
 * Orders MissionBaseInfo elements with a primary comparator. When that comparator reports a tie,
 * it falls back to a second comparator applied to their ids.
 */
package app.ui.more.settings.developer.handlers;

import com.garmin.android.apps.vivokid.ui.more.settings.developer.MissionBaseInfo;

import java.util.Comparator;

public final class ChainedComparator<T> implements Comparator<T> {
    public final Comparator first;
    public final Comparator second;

    public ChainedComparator(Comparator first, Comparator second) {
        this.first = first;
        this.second = second;
    }

    @Override // java.util.Comparator
    public final int compare(T a, T b) {
        int result = this.first.compare(a, b);
        // The tie-break is reached only when the first result is 0, and it hands the second
        // comparator the two ids rather than the elements themselves.
        return result == 0 ? this.second.compare(((MissionBaseInfo) a).getId(), ((MissionBaseInfo) b).getId()) : result;
    }
}
