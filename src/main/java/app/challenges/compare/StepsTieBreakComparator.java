/*
 * Chains a primary comparator with a step-count tie break that runs only when primary returns 0.
 */
package app.challenges.compare;

import com.garmin.android.apps.vivokid.ui.challenges.LeaderboardParticipant;

import java.util.Comparator;

public final class StepsTieBreakComparator<T> implements Comparator<T> {
    public final Comparator primary;
    public final Comparator secondary;

    @Override
    public final int compare(T a, T b) {
        int result = this.primary.compare(a, b);
        if (result != 0) {
            return result;
        } else {
            Comparator stepsComparator = this.secondary;
            LeaderboardParticipant participant = (LeaderboardParticipant)b;
            Integer secondSteps = participant.getSteps();
            participant = (LeaderboardParticipant)a;
            Integer firstSteps = participant.getSteps();
            // Steps are passed to the secondary in b, a order, which reverses it. With a
            // natural-order secondary, a at 100 steps and b at 50 gives compare(50, 100) < 0, so
            // higher steps come first.
            result = stepsComparator.compare(secondSteps, firstSteps);
            return result;
        }
    }

    public StepsTieBreakComparator(Comparator primary, Comparator secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
