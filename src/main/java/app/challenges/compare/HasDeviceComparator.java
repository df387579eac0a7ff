/*
 * Orders leaderboard participants by getHasDevice with the arguments swapped, so true sorts before
 * false, and a null value sorts last because compareValues treats null as smallest.
 */
package app.challenges.compare;

import com.garmin.android.apps.vivokid.ui.challenges.LeaderboardParticipant;

import java.util.Comparator;

public final class HasDeviceComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable)((LeaderboardParticipant)b).getHasDevice(), (Comparable)((LeaderboardParticipant)a).getHasDevice());
    }
}
