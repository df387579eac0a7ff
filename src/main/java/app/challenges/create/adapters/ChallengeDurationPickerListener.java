/*
 * Reacts to a NumberPicker change by storing the matching ChallengeDuration on the fragment's view
 * model and then refreshing the fragment's duration view.
 */
package app.challenges.create.adapters;

import android.widget.NumberPicker;

import com.garmin.android.apps.vivokid.ui.challenges.create.ChallengeDurationFragment;

public final class ChallengeDurationPickerListener implements NumberPicker.OnValueChangeListener {
    public final ChallengeDurationFragment fragment;

    public ChallengeDurationPickerListener(ChallengeDurationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (oldVal != newVal) {
            // The picker value is used directly as an ordinal, so newVal 2 selects values()[2]; a
            // picker range past the last constant throws ArrayIndexOutOfBoundsException.
            this.fragment.getViewModel().setDuration(ChallengeDurationFragment.ChallengeDuration.values()[newVal]);
            this.fragment.refreshDurationView();
        }
    }
}
