/*
 * Chains a primary comparator with a name tie break. When primary returns 0, the secondary
 * comparator is applied to both getName strings in a, b order, so the secondary alone decides case
 * and null handling.
 */
package app.challenges.compare;

import com.garmin.android.apps.vivokid.ui.challenges.LeaderboardParticipant;

import java.util.Comparator;

public final class NameTieBreakComparator<T> implements Comparator<T> {
    public final Comparator primary;
    public final Comparator secondary;

    @Override
    public final int compare(T a, T b) {
        int result = this.primary.compare(a, b);
        if (result != 0) {
            return result;
        } else {
            Comparator nameComparator = this.secondary;
            LeaderboardParticipant first = (LeaderboardParticipant)a;
            String firstName = first.getName();
            String secondName = ((LeaderboardParticipant)b).getName();
            // A nonzero primary result returns at once, and the names are not read in that case.
            result = nameComparator.compare(firstName, secondName);
            return result;
        }
    }

    public NameTieBreakComparator(Comparator primary, Comparator secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
