package app.family.connection.handlers;

import com.garmin.android.apps.vivokid.network.response.connections.family.KidConnection;
import g.f.a.b.d.n.f_2;

import java.util.Comparator;

/**
 * Both items must be KidConnection instances, or the cast throws.
 */
public final class KidConnectionComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return f_2.a((KidConnection) t, (KidConnection) t2);
    }
}
