/*
 * Archives the chore series as of today and hands it back through the editor's returnResult,
 * together with the editor's chore and whether the series has an alarm id. If the editor yields no
 * chore, the screen simply closes.
 */
package app.chores.adapter;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.dashboard.chores.EditChoreActivity;
import com.garmin.proto.generated.FamilyChores;

import app.util.CommonUtils;

import family.model.ChoreSeries;

public final class ChoreSaveClickListener implements View.OnClickListener {
   public final EditChoreActivity activity;
   public final ChoreSeries chore;

   public ChoreSaveClickListener(EditChoreActivity activity, ChoreSeries chore) {
      this.activity = activity;
      this.chore = chore;
   }

   @Override
   public final void onClick(View view) {
      // Returns the original series archived from today, which the chores screen takes as a delete.
      ChoreSeries archivedChore = new ChoreSeries(this.chore.proto.toBuilder()
            .setArchiveDay(CommonUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")).build());
      FamilyChores.FamilyChore familyChore = EditChoreActivity.getFamilyChoreFromActivity(this.activity);
      if (familyChore != null) {
         // The third argument is true only when parseAlarmId finds an alarm id in the series.
         this.activity.returnResult(familyChore, archivedChore, CommonUtils.parseAlarmId(this.chore) != null, null);
      } else {
         this.activity.finish();
      }

   }
}
