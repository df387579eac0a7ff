/*
 * Compares two connections only by their connection status, and the supplied comparator decides
 * how statuses rank. Items are cast to DisplayConnection, so callers must pass that type.
 */
package app.family.connection.handlers;

import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus;
import com.garmin.android.apps.vivokid.ui.more.family.connections.DisplayConnection;

import java.util.Comparator;

public final class ConnectionStatusComparator<T> implements Comparator<T> {
    public final Comparator<ConnectionStatus> comparator;

    public ConnectionStatusComparator(Comparator<ConnectionStatus> comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(T a, T b) {
        return this.comparator.compare(((DisplayConnection) a).getConnectionStatus(), ((DisplayConnection) b).getConnectionStatus());
    }
}
