/*
 * Opens the name picker for a chore. It offers the default chore names resolved from their string
 * resources and passes the name currently shown as the starting value. The chosen name comes back
 * under nameRequestCode.
 */
package app.chores.adapter;

import android.view.View;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.EditChoreActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.shared.SelectNameActivity;

import app.ids.ViewIds;

import java.util.ArrayList;

public final class ChoreNameClickListener implements View.OnClickListener {
   public final EditChoreActivity activity;

   public ChoreNameClickListener(EditChoreActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ArrayList<String> names = new ArrayList<>();

      // The suggestions keep the order of defaultChoreNameIds.
      for (Integer resId : EditChoreActivity.defaultChoreNameIds) {
         names.add(activity.getString(resId.intValue()));
      }

      String title = activity.getString(R.string.chore_name);
      // The current name is read from the displayed text view, not from a stored field.
      StyledTextView nameText = (StyledTextView) this.activity._$_findCachedViewById(ViewIds.edit_chore_name_text);
      activity.startActivityForResult(SelectNameActivity.createSelectNameIntent(activity, title, nameText.getText().toString(), names), this.activity.nameRequestCode);
   }
}
