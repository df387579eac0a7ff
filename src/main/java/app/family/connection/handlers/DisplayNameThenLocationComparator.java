/*
 * Applies a primary comparator to the whole items. Only when it reports a tie are both cast to
 * DisplayConnection and their locations compared with the supplied string comparator.
 */
package app.family.connection.handlers;

import com.garmin.android.apps.vivokid.ui.more.family.connections.DisplayConnection;

import java.util.Comparator;

public final class DisplayNameThenLocationComparator<T> implements Comparator<T> {
    public final Comparator<T> first;
    public final Comparator<String> second;

    public DisplayNameThenLocationComparator(Comparator<T> first, Comparator<String> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int compare(T a, T b) {
        int compare = this.first.compare(a, b);
        // A nonzero first result is returned unchanged, so location only separates entries the
        // first comparator treats as equal.
        return compare != 0 ? compare : this.second.compare(((DisplayConnection) a).getLocation(), ((DisplayConnection) b).getLocation());
    }
}
