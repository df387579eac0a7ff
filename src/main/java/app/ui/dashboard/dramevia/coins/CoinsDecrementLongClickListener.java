/*
 * Long-press handler for a coins stepper's minus control that posts the stepper's subtractRepeater
 * runnable on the stepper's handler after a 30 ms delay.
 */
package app.ui.dashboard.dramevia.coins;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.coins.CoinsStepperView;

public class CoinsDecrementLongClickListener implements View.OnLongClickListener {
    public final CoinsStepperView stepper;

    public CoinsDecrementLongClickListener(final CoinsStepperView stepper) {
        this.stepper = stepper;
    }

    @Override
    public boolean onLongClick(final View v) {
        stepper.getHandler().postDelayed(stepper.subtractRepeater, 30);
        // Returning true marks the long press as consumed, so Android does not also deliver an
        // ordinary click for it.
        return true;
    }
}
