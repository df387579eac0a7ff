/*
 * Touch handler for a coins stepper's minus control that hands each touch event, with the touched
 * view, to CoinsStepperView.handleTouch; the returned value tells Android whether the event was
 * consumed.
 */
package app.ui.dashboard.dramevia.coins;

import android.view.MotionEvent;
import android.view.View;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.coins.CoinsStepperView;

public class CoinsDecrementTouchListener implements View.OnTouchListener {
    public final CoinsStepperView stepper;

    public CoinsDecrementTouchListener(final CoinsStepperView stepper) {
        this.stepper = stepper;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return CoinsStepperView.handleTouch(stepper, v, event);
    }
}
