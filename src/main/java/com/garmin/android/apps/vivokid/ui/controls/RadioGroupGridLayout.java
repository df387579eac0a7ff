/*
 * Each RadioButton added directly gets this layout as its click listener, and a button that is
 * already checked when added becomes the current selection. checkButton is the single path for
 * selection changes: clicks, checkRadioButton and pre-checked additions all go through it. It
 * unchecks the previous button, checks the new one, and then informs the listener. Buttons nested
 * inside other containers are not wired for clicks.
 */
package com.garmin.android.apps.vivokid.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RadioButton;

import androidx.annotation.IdRes;

/**
 * GridLayout that behaves like a RadioGroup for its immediate RadioButton subviews.
 */
public class RadioGroupGridLayout extends GridLayout implements View.OnClickListener {

    public RadioButton checkedButton;
    public CheckedChangeListener checkedChangeListener;

    public RadioGroupGridLayout(Context context) {
        super(context);
    }

    public RadioGroupGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setButtonOnClickListener(View view) {
        // setup view click listener as necessary
        if (view instanceof RadioButton) {
            view.setOnClickListener(this);
            // When several pre-checked buttons are added, the last one wins and the earlier ones
            // get unchecked.
            if (((RadioButton) view).isChecked()) {
                checkButton((RadioButton) view);
            }
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup's simpler addView overloads end up in this one, so every direct child passes
        // through the wiring.
        super.addView(child, index, params);
        setButtonOnClickListener(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        setButtonOnClickListener(child);
    }

    /**
     * Returns View.NO_ID while nothing is checked.
     */
    public int getCheckedRadioButtonId() {
        if (checkedButton != null) {
            return checkedButton.getId();
        }
        return View.NO_ID;
    }

    public void checkRadioButton(@IdRes int radioButtonId) {
        // findViewById also matches this layout itself and deeper descendants; an id that does not
        // resolve to a RadioButton is ignored.
        View button = findViewById(radioButtonId);
        if (button != null && button instanceof RadioButton) {
            RadioButton radioButton = (RadioButton) button;
            checkButton(radioButton);
        }
    }

    @Override
    public void onClick(View v) {
        // Only RadioButtons are given this listener, so the cast holds.
        checkButton((RadioButton) v);
    }

    public final void checkButton(RadioButton clickedButton) {
        // check if button actually needs to be checked
        if (clickedButton != null && clickedButton != checkedButton) {
            if (checkedButton != null) {
                checkedButton.setChecked(false);
            }

            clickedButton.setChecked(true);
            checkedButton = clickedButton;

            // notify listener
            if (checkedChangeListener != null) {
                // The listener receives the new id after both checked states have already been
                // updated.
                checkedChangeListener.onCheckedChanged(this, checkedButton.getId());
            }
        }
    }

    public void setOnCheckedChangeListener(CheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public interface CheckedChangeListener {
        void onCheckedChanged(RadioGroupGridLayout group, @IdRes int checkedId);
    }
}
