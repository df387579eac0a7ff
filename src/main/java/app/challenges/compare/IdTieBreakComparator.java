/*
 * Wraps a primary comparator and, only when it reports a tie, orders participants by ascending
 * getId, with compareValues putting a null id first. For example, if primary returns 0 and the ids
 * are 7 and 3, the result is positive, so the second participant comes first.
 */
package app.challenges.compare;

import com.garmin.android.apps.vivokid.ui.challenges.LeaderboardParticipant;

import java.util.Comparator;

public final class IdTieBreakComparator<T> implements Comparator<T> {
    public final Comparator primary;

    @Override
    public final int compare(T a, T b) {
        int primaryResult = this.primary.compare(a, b);
        int result;
        if (primaryResult != 0) {
            result = primaryResult;
        } else {
            Long firstId = ((LeaderboardParticipant)a).getId();
            Long secondId = ((LeaderboardParticipant)b).getId();
            result = kotlin.comparisons.ComparisonsKt.compareValues(firstId, secondId);
        }

        return result;
    }

    public IdTieBreakComparator(Comparator primary) {
        this.primary = primary;
    }
}
