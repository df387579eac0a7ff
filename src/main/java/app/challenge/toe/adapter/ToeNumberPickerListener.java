/*
 * Turns a number picker position into a kid filter on the activity's view model. Position 0 clears
 * the filter; any other position picks the kid one place earlier in the activity's kid list.
 */
package app.challenge.toe.adapter;

import android.widget.NumberPicker;

import com.garmin.android.apps.vivokid.ui.challenges.toe.ToeChallengeHomeActivity;
import com.garmin.android.apps.vivokid.ui.challenges.toe.ToeChallengeHomeViewModel;

import core.kid.KidProfile2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ToeNumberPickerListener implements NumberPicker.OnValueChangeListener {
	public final ToeChallengeHomeActivity activity;

	public ToeNumberPickerListener(ToeChallengeHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
		// Clearing the filter does not touch the kid list, so it works before kids are set.
		if (newVal == 0) {
			activity.viewModel.updateFilterId(null);
			return;
		}
		ToeChallengeHomeViewModel viewModel = activity.viewModel;
		List list = activity.kids;
		if (list != null) {
			// Index 0 of the picker is the "no filter" entry, so kids start at 1
			viewModel.updateFilterId(Long.valueOf(((KidProfile2) list.get(newVal - 1)).getKid().getId()));
			// Example: with three kids, picker value 3 selects index 2; a value past the list's
			// end throws IndexOutOfBoundsException.
			return;
		}
		// A non-zero value with no kid list throws the uninitialized-property exception.
		Intrinsics.throwUninitializedPropertyAccessException("mKids");
		throw null;
	}
}
