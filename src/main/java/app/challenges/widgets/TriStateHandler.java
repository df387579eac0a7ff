package app.challenges.widgets;

import com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox;

/**
 * Policy for a TriStateCheckbox: which state a click leads to, whether a change is allowed, and
 * notice once it has happened.
 */
public interface TriStateHandler {
    /**
     * @param checkbox The checkbox
     * @param newState The requested new state of the checkbox.
     * @return true if the change to {@code newState} is allowed.
     */
    boolean canChangeTo(TriStateCheckbox checkbox, TriStateCheckbox.TriState newState);

    /**
     * @param checkbox The checkbox
     * @param currentState The current state
     * @return the next state
     */
    TriStateCheckbox.TriState getNextState(TriStateCheckbox checkbox, TriStateCheckbox.TriState currentState);

    /**
     * @param checkbox The checkbox
     * @param oldState The old state
     * @param newState The state that the checkbox has changed to
     */
    void onStateChanged(TriStateCheckbox checkbox, TriStateCheckbox.TriState oldState,
                        TriStateCheckbox.TriState newState);

}
