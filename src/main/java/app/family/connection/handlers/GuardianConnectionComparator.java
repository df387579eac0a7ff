/*
 * Compares items cast to GuardianConnection by their natural ordering through Kotlin's
 * compareValues, which places null before non-null.
 */
package app.family.connection.handlers;

import com.garmin.android.apps.vivokid.network.response.connections.family.GuardianConnection;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class GuardianConnectionComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues((GuardianConnection) a, (GuardianConnection) b);
    }
}
