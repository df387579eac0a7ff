/*
 * Orders connections by display name, and the supplied string comparator decides how names rank.
 * Items are cast to DisplayConnection, so any other type throws ClassCastException.
 */
package app.family.connection.handlers;

import com.garmin.android.apps.vivokid.ui.more.family.connections.DisplayConnection;

import java.util.Comparator;

public final class DisplayNameComparator<T> implements Comparator<T> {
    public final Comparator<String> comparator;

    public DisplayNameComparator(Comparator<String> comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(T a, T b) {
        return this.comparator.compare(((DisplayConnection) a).getDisplayName(), ((DisplayConnection) b).getDisplayName());
    }
}
