package app.challenges.compare;

import com.garmin.android.apps.vivokid.ui.challenges.LeaderboardParticipant;

import java.util.Comparator;

public final class IdTieBreakComparator<T> implements Comparator<T> {
    public final Comparator primary;

    @Override
    public final int compare(T p1, T p2) {
        int primaryResult = this.primary.compare(p1, p2);
        int result;
        if (primaryResult != 0) {
            result = primaryResult;
        } else {
            Long firstId = ((LeaderboardParticipant)p1).getId();
            Long secondId = ((LeaderboardParticipant)p2).getId();
            result = kotlin.comparisons.ComparisonsKt.compareValues(firstId, secondId);
        }

        return result;
    }

    public IdTieBreakComparator(Comparator primary) {
        this.primary = primary;
    }
}
