/*
 * Click handler for a coins stepper's plus control; each click passes a delta of 1 to
 * CoinsStepperView.adjustCoinValue for the stepper it was built with.
 */
package app.ui.dashboard.dramevia.coins;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.coins.CoinsStepperView;

public class CoinsIncrementClickListener implements View.OnClickListener {
    public final CoinsStepperView stepper;

    public CoinsIncrementClickListener(final CoinsStepperView stepper) {
        this.stepper = stepper;
    }

    @Override
    public void onClick(final View v) {
        CoinsStepperView.adjustCoinValue(stepper, 1);
    }
}
