package app.family.connection.handlers;

import com.garmin.android.apps.vivokid.network.response.connections.family.GuardianConnection;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Both items are cast to GuardianConnection, so any other element type throws ClassCastException.
 */
public final class GuardianConnectionComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues((GuardianConnection) t, (GuardianConnection) t2);
    }
}
