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
            result = g.f.a.b.d.n.f_2.a(Boolean.valueOf(firstPrivate), Boolean.valueOf(secondPrivate));
        }

        return result;
    }

    public PrivateTieBreakComparator(Comparator primary) {
        this.primary = primary;
    }
}
