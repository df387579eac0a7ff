/*
 * Chains two comparisons: the first comparator decides, and only on a tie are both items cast to
 * DisplayConnection and handed to the second.
 */
package app.family.connection.handlers;

import com.garmin.android.apps.vivokid.ui.more.family.connections.DisplayConnection;

import java.util.Comparator;

public final class DisplayConnectionChainComparator<T> implements Comparator<T> {
    public final Comparator<T> first;
    public final Comparator<DisplayConnection> second;

    public DisplayConnectionChainComparator(Comparator<T> first, Comparator<DisplayConnection> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int compare(T a, T b) {
        int compare = this.first.compare(a, b);
        // A nonzero first result wins outright, so the second comparator never runs for items the
        // first already separates.
        return compare != 0 ? compare : this.second.compare((DisplayConnection) a, (DisplayConnection) b);
    }
}
