/*
 * Orders connections with a wrapped comparator. When that comparator reports a tie, the two
 * connect ids are compared as longs, so equally ranked entries still come out in a fixed order.
 */
package app.family.connection.handlers;

import com.garmin.android.apps.vivokid.ui.more.family.connections.DisplayConnection;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ConnectIdTieBreakComparator<T> implements Comparator<T> {
    public final Comparator<T> comparator;

    public ConnectIdTieBreakComparator(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(T a, T b) {
        int compare = this.comparator.compare(a, b);
        // Both items are cast to DisplayConnection, so any other type throws ClassCastException.
        // For example, a wrapped result of 0 with ids 5 and 9 gives a negative result.
        return compare != 0 ? compare : ComparisonsKt.compareValues(Long.valueOf(((DisplayConnection) a).getConnectId()), Long.valueOf(((DisplayConnection) b).getConnectId()));
    }
}
