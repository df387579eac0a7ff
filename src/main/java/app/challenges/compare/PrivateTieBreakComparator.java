package app.challenges.compare;

import com.garmin.android.apps.vivokid.ui.challenges.LeaderboardParticipant;

import java.util.Comparator;

public final class PrivateTieBreakComparator<T> implements Comparator<T> {
    public final Comparator primary;

    @Override
    public final int compare(T p1, T p2) {
        int primaryResult = this.primary.compare(p1, p2);
        int result;
        if (primaryResult != 0) {
            result = primaryResult;
        } else {
            boolean firstPrivate = ((LeaderboardParticipant)p1).isPrivate();
            boolean secondPrivate = ((LeaderboardParticipant)p2).isPrivate();
            result = kotlin.comparisons.ComparisonsKt.compareValues(Boolean.valueOf(firstPrivate), Boolean.valueOf(secondPrivate));
        }

        return result;
    }

    public PrivateTieBreakComparator(Comparator primary) {
        this.primary = primary;
    }
}
