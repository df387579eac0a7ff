package app.challenges.compare;

import com.garmin.android.apps.vivokid.ui.challenges.LeaderboardParticipant;

import java.util.Comparator;

public final class LastSyncTieBreakComparator<T> implements Comparator<T> {
    public final Comparator primary;
    public final Comparator secondary;

    @Override
    public final int compare(T p1, T p2) {
        int result = this.primary.compare(p1, p2);
        if (result != 0) {
            return result;
        } else {
            Comparator dateComparator = this.secondary;
            LeaderboardParticipant first = (LeaderboardParticipant)p1;
            Comparable firstSync = first.getLastSyncDate();
            Comparable secondSync = ((LeaderboardParticipant)p2).getLastSyncDate();
            result = dateComparator.compare(firstSync, secondSync);
            return result;
        }
    }

    public LastSyncTieBreakComparator(Comparator primary, Comparator secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
