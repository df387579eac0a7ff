package app.challenges.compare;

import com.garmin.android.apps.vivokid.ui.challenges.LeaderboardParticipant;

import java.util.Comparator;

public final class HasDeviceComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T p1, T p2) {
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable)((LeaderboardParticipant)p2).getHasDevice(), (Comparable)((LeaderboardParticipant)p1).getHasDevice());
    }
}
