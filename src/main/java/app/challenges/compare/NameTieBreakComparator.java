package app.challenges.compare;

import com.garmin.android.apps.vivokid.ui.challenges.LeaderboardParticipant;

import java.util.Comparator;

public final class NameTieBreakComparator<T> implements Comparator<T> {
    public final Comparator primary;
    public final Comparator secondary;

    @Override
    public final int compare(T p1, T p2) {
        int result = this.primary.compare(p1, p2);
        if (result != 0) {
            return result;
        } else {
            Comparator nameComparator = this.secondary;
            LeaderboardParticipant first = (LeaderboardParticipant)p1;
            String firstName = first.getName();
            String secondName = ((LeaderboardParticipant)p2).getName();
            result = nameComparator.compare(firstName, secondName);
            return result;
        }
    }

    public NameTieBreakComparator(Comparator primary, Comparator secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
