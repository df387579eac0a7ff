/*
 * Chains a primary comparator with a tie break on getLastSyncDate. The secondary comparator
 * decides only when primary returns 0, and its own direction and null handling set the final
 * order.
 */
package app.challenges.compare;

import com.garmin.android.apps.vivokid.ui.challenges.LeaderboardParticipant;

import java.util.Comparator;

public final class LastSyncTieBreakComparator<T> implements Comparator<T> {
    public final Comparator primary;
    public final Comparator secondary;

    @Override
    public final int compare(T a, T b) {
        int result = this.primary.compare(a, b);
        if (result != 0) {
            return result;
        } else {
            Comparator dateComparator = this.secondary;
            LeaderboardParticipant first = (LeaderboardParticipant)a;
            Comparable firstSync = first.getLastSyncDate();
            Comparable secondSync = ((LeaderboardParticipant)b).getLastSyncDate();
            // The arguments stay in a, b order, so a secondary that sorts ascending puts the
            // earlier sync date first.
            result = dateComparator.compare(firstSync, secondSync);
            return result;
        }
    }

    public LastSyncTieBreakComparator(Comparator primary, Comparator secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
