package app.family.connection.handlers;

import com.garmin.android.apps.vivokid.ui.more.family.connections.DisplayConnection;

import java.util.Comparator;

/**
 * Runs the first comparator and, only when it returns 0, compares the same items as
 * DisplayConnection with the second.
 */
public final class DisplayConnectionChainComparator<T> implements Comparator<T> {
    public final Comparator<T> first;
    public final Comparator<DisplayConnection> second;

    public DisplayConnectionChainComparator(Comparator<T> comparator, Comparator<DisplayConnection> comparator2) {
        this.first = comparator;
        this.second = comparator2;
    }

    @Override
    public final int compare(T t, T t2) {
        int compare = this.first.compare(t, t2);
        return compare != 0 ? compare : this.second.compare((DisplayConnection) t, (DisplayConnection) t2);
    }
}
