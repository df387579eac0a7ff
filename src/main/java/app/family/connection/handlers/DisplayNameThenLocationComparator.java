package app.family.connection.handlers;

import com.garmin.android.apps.vivokid.ui.more.family.connections.DisplayConnection;

import java.util.Comparator;

/**
 * Uses the first comparator and compares location strings only when it returns 0, for example name
 * first and then location.
 */
public final class DisplayNameThenLocationComparator<T> implements Comparator<T> {
    public final Comparator<T> first;
    public final Comparator<String> second;

    public DisplayNameThenLocationComparator(Comparator<T> comparator, Comparator<String> comparator2) {
        this.first = comparator;
        this.second = comparator2;
    }

    @Override
    public final int compare(T t, T t2) {
        int compare = this.first.compare(t, t2);
        return compare != 0 ? compare : this.second.compare(((DisplayConnection) t).getLocation(), ((DisplayConnection) t2).getLocation());
    }
}
