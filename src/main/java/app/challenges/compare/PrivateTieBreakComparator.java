/*
 * Wraps a primary comparator and breaks its ties by isPrivate, false before true, so a public
 * participant comes before a private one when primary sees them as equal.
 */
package app.challenges.compare;

import com.garmin.android.apps.vivokid.ui.challenges.LeaderboardParticipant;

import java.util.Comparator;

public final class PrivateTieBreakComparator<T> implements Comparator<T> {
    public final Comparator primary;

    @Override
    public final int compare(T a, T b) {
        int primaryResult = this.primary.compare(a, b);
        int result;
        if (primaryResult != 0) {
            result = primaryResult;
        } else {
            boolean firstPrivate = ((LeaderboardParticipant)a).isPrivate();
            boolean secondPrivate = ((LeaderboardParticipant)b).isPrivate();
            // Both flags are primitive booleans, so boxing never yields null here. For example, a
            // private and b public gives a positive result.
            result = kotlin.comparisons.ComparisonsKt.compareValues(Boolean.valueOf(firstPrivate), Boolean.valueOf(secondPrivate));
        }

        return result;
    }

    public PrivateTieBreakComparator(Comparator primary) {
        this.primary = primary;
    }
}
