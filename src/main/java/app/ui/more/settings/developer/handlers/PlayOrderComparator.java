/*
 * Compares MissionBaseInfo elements by their play order. It boxes each int and hands both to the
 * wrapped comparator, which decides the direction of the sort.
 */
package app.ui.more.settings.developer.handlers;

import com.garmin.android.apps.vivokid.ui.more.settings.developer.MissionBaseInfo;

import java.util.Comparator;

public final class PlayOrderComparator<T> implements Comparator<T> {
    public final Comparator delegate;

    public PlayOrderComparator(Comparator comparator) {
        this.delegate = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(T a, T b) {
        return this.delegate.compare(Integer.valueOf(((MissionBaseInfo) a).getPlayOrder()), Integer.valueOf(((MissionBaseInfo) b).getPlayOrder()));
    }
}
