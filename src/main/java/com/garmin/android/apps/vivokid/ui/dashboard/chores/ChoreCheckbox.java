/*
 * A custom view that wraps a CheckBox and drives a three-state ChoreState from its checked
 * changes. Each change advances state by the requiresApproval rule, redraws the button drawable,
 * then tells the listener the old and new state. With approval, a chore goes INCOMPLETE to PENDING
 * to INCOMPLETE, and COMPLETE goes to INCOMPLETE. Without approval, INCOMPLETE or PENDING goes to
 * COMPLETE, and COMPLETE goes to INCOMPLETE. The CheckBox's own checked flag only triggers the
 * step; state alone picks the drawable.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.chores;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;

public class ChoreCheckbox extends FrameLayout
{
    public CheckBox checkBox;
    public StateChangeListener stateChangeListener;
    public ChoresAdapter.ChoreState state;

    /**
     * True if the chore must be approved after the kid marks it complete.
     */
    public boolean requiresApproval;

    public ChoreCheckbox(Context context)
    {
        super(context);
        initView();
    }

    public ChoreCheckbox(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public ChoreCheckbox(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView()
    {
        checkBox = new CheckBox(getContext());
        // View.generateViewId gives an id that does not clash with resource-generated ids.
        checkBox.setId(generateViewId());
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        checkBox.setLayoutParams(params);
        addView(checkBox);

        // Set before the listener is attached, so the initial state notifies no one.
        state = ChoresAdapter.ChoreState.INCOMPLETE;
        updateButtonDrawable();

        checkBox.setOnCheckedChangeListener((checkBox, isChecked) ->
        {
            // Any checked change, on or off, is treated as one step: the new state is chosen from
            // prevState, not from isChecked.
            ChoresAdapter.ChoreState prevState = state;
            if (requiresApproval)
            {
                // An incomplete chore that needs approval becomes pending first.
                switch (prevState)
                {
                    case INCOMPLETE:
                        state = ChoresAdapter.ChoreState.PENDING;
                        break;
                    case PENDING:
                        state = ChoresAdapter.ChoreState.INCOMPLETE;
                        break;
                    case COMPLETE:
                        state = ChoresAdapter.ChoreState.INCOMPLETE;
                        break;
                }
            }
            else
            {
                switch (prevState)
                {
                    case INCOMPLETE:
                        state = ChoresAdapter.ChoreState.COMPLETE;
                        break;
                    case PENDING:
                        state = ChoresAdapter.ChoreState.COMPLETE;
                        break;
                    case COMPLETE:
                        state = ChoresAdapter.ChoreState.INCOMPLETE;
                        break;
                }
            }

            updateButtonDrawable();
            if (stateChangeListener != null)
            {
                stateChangeListener.onStateChanged(ChoreCheckbox.this, prevState, state);
            }
        });
    }

    public void toggleChecked()
    {
        // Flipping the flag fires the change listener above, so this advances state exactly as a
        // tap would.
        checkBox.setChecked(!checkBox.isChecked());
    }

    public final void updateButtonDrawable()
    {
        int buttonDrawable = R.drawable.ic_checkbox;
        // A null state would throw NullPointerException here, because Java throws on a switch over
        // a null enum.
        switch (state)
        {
            case INCOMPLETE:
                buttonDrawable = R.drawable.ic_checkbox;
                break;
            case PENDING:
                buttonDrawable = R.drawable.ic_checkbox_pending;
                break;
            case COMPLETE:
                buttonDrawable = R.drawable.ic_checkbox_checked;
                break;
        }
        checkBox.setButtonDrawable(buttonDrawable);
    }

    /**
     * @return If this checkbox changes state (or behaves) for a specific chore. Used to indicate
     * that child must mark the chore done and then get permission for it to be considered
     * completed.
     */
    public boolean getRequiresApproval()
    {
        return requiresApproval;
    }

    public ChoresAdapter.ChoreState getState()
    {
        return state;
    }

    public void setOnStateChangeListener(@Nullable StateChangeListener stateChangeListener)
    {
        this.stateChangeListener = stateChangeListener;
    }

    /**
     * Related to {@link #getRequiresApproval()}; also updates the UI.
     */
    public void setRequiresApproval(boolean requiresApproval)
    {
        this.requiresApproval = requiresApproval;
        updateButtonDrawable();
    }

    public void setState(ChoresAdapter.ChoreState state)
    {
        this.state = state;
        // Redraws without touching the checked flag and without calling the listener.
        updateButtonDrawable();
    }

    /**
     * For listening when the state of this checkbox changes.
     */
    public interface StateChangeListener
    {
        void onStateChanged(ChoreCheckbox checkbox, ChoresAdapter.ChoreState from, ChoresAdapter.ChoreState to);
    }
}
