/*
 * Inflates a layout with add and subtract buttons around a coin text field, and keeps the number
 * shown between 0 and a maximum. Each button gets click, long-click and touch listener objects
 * built around this view. handleTouch forwards touch events to stopRepeating, which on release or
 * cancel resets both repeaters and removes their pending posts from the view's handler. The two
 * StepRepeater instances repost themselves on that handler and change the value through
 * adjustCoinValue, growing their step tenfold every 50 ticks.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.coins;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.garmin.android.apps.vivokid.R;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.dashboard.dramevia.coins.CoinsDecrementClickListener;
import app.ui.dashboard.dramevia.coins.CoinsDecrementLongClickListener;
import app.ui.dashboard.dramevia.coins.CoinsDecrementTouchListener;
import app.ui.dashboard.dramevia.coins.CoinsIncrementClickListener;
import app.ui.dashboard.dramevia.coins.CoinsIncrementLongClickListener;
import app.ui.dashboard.dramevia.coins.CoinsIncrementTouchListener;
import app.inputfilter.IntRangeInputFilter;

import com.google.common.primitives.Ints;

/**
 * Sets the behavior for the custom coins stepper view.
 */

public class CoinsStepperView extends RelativeLayout {

    /**
     * This is the upper bound used by setCoinValue to clamp values, and it also bounds the input
     * filter on the text field.
     */
    public int maxCoinValue;

    public TextInputEditText coinEditText;

    /**
     * Initializes the CoinsStepperView and internal controls.
     */
    public CoinsStepperView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Initializes the CoinsStepperView and internal controls.
     */
    public CoinsStepperView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_coins_stepper, this);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.standardPartialMargin);
        setPadding(padding, padding, padding, padding);

        View add = findViewById(R.id.coins_stepper_add_button);
        add.setOnClickListener(new CoinsIncrementClickListener(this));
        add.setOnLongClickListener(new CoinsIncrementLongClickListener(this));
        add.setOnTouchListener(new CoinsIncrementTouchListener(this));

        View subtract = findViewById(R.id.coins_stepper_subtract_button);
        subtract.setOnClickListener(new CoinsDecrementClickListener(this));
        subtract.setOnLongClickListener(new CoinsDecrementLongClickListener(this));
        subtract.setOnTouchListener(new CoinsDecrementTouchListener(this));

        coinEditText = findViewById(R.id.coins_stepper_coin_view);
        // setCoinValue clamps against maxCoinValue, so the limit is set first; a later
        // setMaxCoinValue only installs a new filter and does not re-clamp text already shown.
        setMaxCoinValue(9999999);
        setCoinValue(0);
    }

    /**
     * Static entry point for the touch listeners of the stepper buttons.
     */
    public static boolean handleTouch(CoinsStepperView coinsStepperView, View touchedView, MotionEvent event) {
        return coinsStepperView.stopRepeating(event);
    }

    /**
     * Returns the current coin value.
     */
    public int getCoinValue() {
        int value = 0;
        // Ints.tryParse returns null for empty text, non-numeric text or values beyond the int
        // range, and each of these cases yields 0.
        Integer parsedValue = Ints.tryParse(coinEditText.getText().toString());
        if (parsedValue != null) {
            value = parsedValue;
        }

        return value;
    }

    /**
     * Takes a coin amount and sets the text field to it.
     */
    public void setCoinValue(int coins) {
        // For example, with a maximum of 9999999, an input of -5 becomes 0 and 12000000 becomes
        // 9999999.
        coins = (coins < 0) ? 0 : coins;
        if (coins > maxCoinValue) {
            coins = maxCoinValue;
        }
        coinEditText.setText(String.valueOf(coins));
    }

    /**
     * Sets the maximum limit for the coin numeric value.
     */
    public void setMaxCoinValue(int maxCoinValue) {
        this.maxCoinValue = maxCoinValue;
        // This replaces any filters previously set on the field with a single range filter from 0
        // to the new maximum.
        coinEditText.setFilters(new InputFilter[]{new IntRangeInputFilter(0, maxCoinValue)});
    }

    /**
     * Stops the handler repeaters when the touch is released or cancelled.
     */
    public final boolean stopRepeating(@NonNull MotionEvent event) {
        // Masking drops the pointer-index bits, so multi-touch variants of the action compare
        // equal to the plain UP and CANCEL codes.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Both repeaters are stopped whichever button was touched, and each is reset so that
            // the next long press starts again from its initial step.
            addRepeater.reset();
            getHandler().removeCallbacks(addRepeater);
            subtractRepeater.reset();
            getHandler().removeCallbacks(subtractRepeater);
        }
        // Returning false reports the event as not consumed.
        return false;
    }

    /**
     * Static method for operator classes to change the value.
     */
    public static void adjustCoinValue(CoinsStepperView coinsStepperView, int delta) {
        coinsStepperView.setCoinValue(coinsStepperView.getCoinValue() + delta);
    }

    /**
     *  Repeater that auto increments or decrements the stepper as long as the long click persists.
     */
    public final StepRepeater addRepeater = new StepRepeater(1);
    /**
     * This mirrors addRepeater with an initial step of -1, so its steps are -10, -100 and so on.
     */
    public final StepRepeater subtractRepeater = new StepRepeater(-1);
    @UiThread
    public final class StepRepeater implements Runnable {

        /**
         * Growth stops once the step's magnitude reaches 10^6.
         */
        public final int maxStep = (int) Math.pow(10, 6);

        public int initialStep;
        public int tickCount;
        public int step = 1;

        public StepRepeater(int initialStep) {
            this.initialStep = initialStep;
            reset();
        }

        public void reset() {
            tickCount = 0;
            step = initialStep;
        }

        @Override
        public void run() {
            // Trace from reset (step 1, tickCount 0): the first run makes the step 10, then it
            // becomes 100 at tick 50, 1000 at tick 100, and so on up to 10^6 at tick 250, where it
            // stays. At 30 ms per tick, each tenfold jump comes about 1.5 s after the previous
            // one.
            if (Math.abs(step) < maxStep) {
                if (tickCount % 50 == 0) {
                    step *= 10;
                }
            }
            tickCount++;
            adjustCoinValue(CoinsStepperView.this, step);
            // Reposts itself until stopRepeating removes it. It must run while the view is
            // attached, because getHandler() returns null when it is not.
            getHandler().postDelayed(this, 30);
        }
    }
}
