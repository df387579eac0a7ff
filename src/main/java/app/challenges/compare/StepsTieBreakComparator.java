package app.challenges.compare;

import com.garmin.android.apps.vivokid.ui.challenges.LeaderboardParticipant;

import java.util.Comparator;

public final class StepsTieBreakComparator<T> implements Comparator<T> {
    public final Comparator primary;
    public final Comparator secondary;

    @Override
    public final int compare(T p1, T p2) {
        int result = this.primary.compare(p1, p2);
        if (result != 0) {
            return result;
        } else {
            Comparator stepsComparator = this.secondary;
            LeaderboardParticipant participant = (LeaderboardParticipant)p2;
            Integer secondSteps = participant.getSteps();
            participant = (LeaderboardParticipant)p1;
            Integer firstSteps = participant.getSteps();
            result = stepsComparator.compare(secondSteps, firstSteps);
            return result;
        }
    }

    public StepsTieBreakComparator(Comparator primary, Comparator secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
