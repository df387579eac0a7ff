/*
 * Opens the coin value dialog for a chore, seeded with the value shown on screen and capped at
 * 9999. The result is delivered under valueRequestCode with EditChoreActivity.TAG.
 */
package app.chores.adapter;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.EditChoreActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.coins.EditCoinsDialogFragment;

import app.ids.ViewIds;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class ChoreValueClickListener implements View.OnClickListener {
   public final EditChoreActivity activity;

   public ChoreValueClickListener(EditChoreActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      StyledTextView valueText = (StyledTextView) this.activity._$_findCachedViewById(ViewIds.edit_chore_value_text);
      // Text that is empty or not a number yields null here, and the dialog then starts at 0.
      Integer parsedValue = StringsKt.toIntOrNull(valueText.getText().toString());
      int value = 0;
      if (parsedValue != null) {
         // Clamping keeps the start value in the dialog's range, so "12000" becomes 9999 and "-5"
         // becomes 0.
         value = RangesKt.coerceIn(parsedValue.intValue(), new IntRange(0, 9999));
      }

      EditCoinsDialogFragment.showEditCoinsDialogWithMax(this.activity.getSupportFragmentManager(), EditChoreActivity.TAG, this.activity.valueRequestCode, value, 9999, null);
   }
}
